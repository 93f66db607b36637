/*
 * Wraps a list of HealthBean items with an error code and message; toString prints all three.
 */
package com.zm.king.bean

data class HealthDataEntity(
    val data: List<HealthBean>,
    val error_code: Int,
    val error_message: String
) {
    override fun toString(): String {
        return "HealthDataEntity(data=$data, error_code=$error_code, error_message='$error_message')"
    }
}
