// Stand-in for the music player library's image loading hooks (not served by any registry here).
package lib.music.player.config.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface ImageLoaderCallback {
    fun onSuccess(bitmap: Bitmap?)
    fun onFailed(errorDrawable: Drawable?)
}

interface ImageLoader {
    fun loadImage(context: Context, url: String?, callBack: ImageLoaderCallback)
}
