// Stand-in for the music player library's song description (not served by any registry here):
// the two fields this app fills.
package com.lzx.starrysky

class SongInfo {
    var songId = ""
    var songUrl = ""
}
