/*
 * Data class for one health item; toString prints all three fields.
 */
package com.zm.king.bean

data class HealthBean(
    var id: Int = 0,
    var title: String = "",
    var url_qcos: String = ""
) {
    override fun toString(): String {
        return "HealthBean(id=$id, title='$title', url_qcos='$url_qcos')"
    }
}
