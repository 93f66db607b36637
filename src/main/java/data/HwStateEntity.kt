package data

/** The backend's review state: 1 means HW mode. */
class HwStateEntity {
    /**
     * Defaults to 0, which is not HW mode.
     */
    var state = 0
}
