// Stand-in for the music player library (not served by any registry here): plays a song's URL
// with android.media.MediaPlayer, stops it and knows what is playing.
package lib.music.player

import android.media.MediaPlayer
import android.util.Log
import com.lzx.starrysky.SongInfo

object MusicPlayer {

    private var mediaPlayer: MediaPlayer? = null

    /** The song now playing, or null. */
    @JvmStatic
    var playingSong: SongInfo? = null
        private set

    /** Stops what plays and starts songInfo's URL once it is prepared. */
    @JvmStatic
    fun play(songInfo: SongInfo) {
        stop()
        val player = MediaPlayer()
        try {
            player.setDataSource(songInfo.songUrl)
            player.setOnPreparedListener { it.start() }
            player.setOnCompletionListener { stop() }
            player.prepareAsync()
        } catch (e: Exception) {
            Log.w("MusicPlayer", "cannot play ${songInfo.songUrl}", e)
            player.release()
            return
        }
        mediaPlayer = player
        playingSong = songInfo
    }

    @JvmStatic
    fun stop() {
        mediaPlayer?.release()
        mediaPlayer = null
        playingSong = null
    }
}
