/*
 * Returns the fixed app key and app id strings that CustomTokenInterceptor sends as headers.
 */
package common

object AppConstants {

    fun getAppKey(): String = "qmct_app_key"

    fun getAppId(): String = "10086"
}
