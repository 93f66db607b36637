package com.ixvatia.qmct.component

/** One interest category of the info-collect screen. */
class InfoCategory {
    var id = 0
    var name = ""
    /**
     * Flipped by InfoCategoryAdapter.toggleSelect and shown as the row view's selected state.
     */
    var isSelected = false
}
