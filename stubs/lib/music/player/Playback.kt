// Stand-in for the music player library's hooks (not served by any registry here).
package lib.music.player

import com.lzx.starrysky.SongInfo

/** Runs before a song plays: gives the song to play, or null to refuse it. */
interface SongInterceptor {
    fun intercept(songInfo: SongInfo): SongInfo?
}

/** Hears each playback change: playing, stopped, refused or error. */
interface OnPlayerStateListener {
    fun onPlayerStateChanged(songInfo: SongInfo?, state: String)
}
