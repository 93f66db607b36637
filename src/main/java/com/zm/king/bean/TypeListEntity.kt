package com.zm.king.bean

/**
 * One voice of a category; isplay is 1 while it plays.
 */
class TypeListEntity {
    /**
     * Field names must equal the JSON keys, since Gson maps fields by name.
     */
    var id = 0
    var name = ""
    var image = ""
    var voice = ""
    var author = ""
    var tag = ""
    var isplay = 0
}
