package utils

import android.media.AudioManager
import android.media.ToneGenerator

/**
 * The short click sound of the app's buttons.
 */
object RingUtils {

    /**
     * Built on the first click; volume 60 of 100 on the system stream.
     */
    private val toneGenerator by lazy { ToneGenerator(AudioManager.STREAM_SYSTEM, 60) }

    fun startBtnRing() {
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 80)
    }
}
