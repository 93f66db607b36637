// Stand-in for the music player library's file helper (not served by any registry here).
package lib.music.player.utils

import java.io.File
import lib.music.player.MusicPlayer

object FileUtils {

    /** The folder name under the app's cache folder. */
    fun getCachePath(name: String): String = File(MusicPlayer.application.cacheDir, name).absolutePath
}
