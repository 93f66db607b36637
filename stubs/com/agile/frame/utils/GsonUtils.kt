// Stand-in for the agile frame's Gson holder (not served by any registry here): hands on to Gson.
package com.agile.frame.utils

import com.google.gson.Gson

object GsonUtils {
    val gson = Gson()
}
