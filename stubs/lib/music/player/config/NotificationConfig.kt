// Stand-in for the music player library's notification settings (not served by any registry
// here): the settings are kept; the library's playback notification is not rebuilt.
package lib.music.player.config

import android.os.Bundle

class NotificationConfig private constructor(
    val receiverClass: String?,
    val receiverBundle: Bundle?,
    val notificationMode: Int
) {
    class Builder {
        private var receiverClass: String? = null
        private var receiverBundle: Bundle? = null
        private var notificationMode = 0

        fun receiverClass(value: () -> String?) {
            receiverClass = value()
        }

        fun receiverBundle(value: () -> Bundle?) {
            receiverBundle = value()
        }

        fun notificationMode(value: () -> Int) {
            notificationMode = value()
        }

        fun build() = NotificationConfig(receiverClass, receiverBundle, notificationMode)
    }

    companion object {
        fun create(init: Builder.() -> Unit): NotificationConfig = Builder().apply(init).build()
    }
}
