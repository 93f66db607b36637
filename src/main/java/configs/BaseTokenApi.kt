package configs

/**
 * Where the backend is: the system property backend.url, else the backend on this machine.
 */
object BaseTokenApi {

    private const val DEFAULT_BASE_URL = "http://127.0.0.1:8765/"

    /**
     * Read on each call, so setting the property later still takes effect.
     */
    fun getBaseUrl(): String = System.getProperty("backend.url") ?: DEFAULT_BASE_URL

    /** The backend's address of a path such as "/user/guest". */
    fun url(path: String): String = getBaseUrl().trimEnd('/') + path
}
