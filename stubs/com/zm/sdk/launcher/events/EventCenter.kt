// Stand-in for the launch SDK's event center (not served by any registry here).
package com.zm.sdk.launcher.events

import lib.base.launch.sdk.event.LaunchEventListener

object EventCenter {
    val listeners = mutableListOf<LaunchEventListener>()

    fun addEventListener(listener: LaunchEventListener) {
        listeners.add(listener)
    }

    fun dispatch(event: (LaunchEventListener) -> Unit) {
        listeners.toList().forEach(event)
    }
}
