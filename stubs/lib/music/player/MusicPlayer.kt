// Stand-in for the music player library (not served by any registry here): init(app) gives its
// settings builder and apply() makes them the player's; it plays a song's URL with
// android.media.MediaPlayer after the interceptors, stops it, knows what is playing and tells the
// player callback of each change. Caching and the library's own notification are not rebuilt:
// their settings are kept.
package lib.music.player

import android.app.Application
import android.media.MediaPlayer
import android.util.Log
import com.lzx.starrysky.SongInfo
import lib.music.player.config.NotificationConfig
import lib.music.player.config.image.ImageLoader

object MusicPlayer {

    class Settings(val application: Application) {
        var debug = false
        var cacheDir = ""
        var cacheMaxBytes = 0L
        var imageLoader: ImageLoader? = null
        var openCache = false
        var notificationType = 0
        var notificationConfig: NotificationConfig? = null
        val interceptors = mutableListOf<SongInterceptor>()
        var playerCallback: OnPlayerStateListener? = null

        fun setDebug(value: Boolean) = apply { debug = value }
        fun setCacheDir(value: String) = apply { cacheDir = value }
        fun setCacheMaxBytes(value: Long) = apply { cacheMaxBytes = value }
        fun setImageLoader(value: ImageLoader) = apply { imageLoader = value }
        fun setOpenCache(value: Boolean) = apply { openCache = value }
        fun setNotificationType(value: Int) = apply { notificationType = value }
        fun setNotificationConfig(value: NotificationConfig) = apply { notificationConfig = value }
        fun addInterceptor(value: SongInterceptor) = apply { interceptors.add(value) }
        fun setPlayerCallback(value: OnPlayerStateListener) = apply { playerCallback = value }

        fun apply() {
            settings = this
        }
    }

    lateinit var application: Application
        private set

    /** The applied settings, or null before apply(). */
    var settings: Settings? = null
        private set

    private var mediaPlayer: MediaPlayer? = null

    /** The song now playing, or null. */
    @JvmStatic
    var playingSong: SongInfo? = null
        private set

    fun init(application: Application): Settings {
        this.application = application
        return Settings(application)
    }

    private fun notifyState(songInfo: SongInfo?, state: String) {
        settings?.playerCallback?.onPlayerStateChanged(songInfo, state)
    }

    /** Stops what plays, runs the interceptors, and starts the song's URL once it is prepared. */
    @JvmStatic
    fun play(songInfo: SongInfo) {
        stop()
        var song: SongInfo? = songInfo
        settings?.interceptors?.forEach { interceptor -> song = song?.let { interceptor.intercept(it) } }
        val accepted = song ?: return notifyState(songInfo, "REFUSED")
        val player = MediaPlayer()
        try {
            player.setDataSource(accepted.songUrl)
            player.setOnPreparedListener { it.start() }
            player.setOnCompletionListener { stop() }
            player.prepareAsync()
        } catch (e: Exception) {
            Log.w("MusicPlayer", "cannot play ${accepted.songUrl}", e)
            player.release()
            return notifyState(accepted, "ERROR")
        }
        mediaPlayer = player
        playingSong = accepted
        notifyState(accepted, "PLAYING")
    }

    @JvmStatic
    fun stop() {
        val song = playingSong ?: return
        mediaPlayer?.release()
        mediaPlayer = null
        playingSong = null
        notifyState(song, "STOPPED")
    }
}
