package app

import com.lzx.starrysky.SongInfo
import configs.BaseTokenApi
import lib.music.player.SongInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Before a song plays: a relative URL is resolved against the backend's base URL; a song with no URL
 * is refused.
 */
class RequestSongInterceptor : SongInterceptor {

    override fun intercept(songInfo: SongInfo): SongInfo? {
        if (songInfo.songUrl.isEmpty()) return null
        if (!songInfo.songUrl.contains("://")) {
            songInfo.songUrl = BaseTokenApi.getBaseUrl().toHttpUrl().resolve(songInfo.songUrl)?.toString() ?: return null
        }
        return songInfo
    }
}
