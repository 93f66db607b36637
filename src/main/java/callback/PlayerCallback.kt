package callback

import com.lzx.starrysky.SongInfo
import lib.base.core.log.TagLogger
import lib.music.player.OnPlayerStateListener

/**
 * Hears each playback change of the music player.
 */
class PlayerCallback : OnPlayerStateListener {

    /**
     * This only logs. songInfo may be null, in which case the id logs as "null".
     */
    override fun onPlayerStateChanged(songInfo: SongInfo?, state: String) {
        TagLogger.d("PlayerCallback", "$state ${songInfo?.songId}")
    }
}
