/*
 * Mutable holder for one voice entry, every field defaulting to zero or empty.
 */
package com.zm.king.bean

class HWVoiceBean {
    var id = 0
    var open = 0
    var name = ""
    var image = ""
    var voice = ""
}
