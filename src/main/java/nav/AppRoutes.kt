package nav

/**
 * The path is used as a route, so it must match the main page's route exactly.
 */
object AppRoutes {
    /** Where the app goes once the info-collect screen is done: the main page. */
    fun afterInfoCollect(): String = "/main/mainActivity"
}
