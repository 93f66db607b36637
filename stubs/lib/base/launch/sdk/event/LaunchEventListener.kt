// Stand-in for the launch SDK's event listener (not served by any registry here): every event has
// an empty default.
package lib.base.launch.sdk.event

interface LaunchEventListener {
    fun onInitStart() {}
    fun onStatusChanged(status: Boolean) {}
    fun onProgress(value: Float) {}
    fun onActivated() {}
    fun onInitFailed() {}
    fun onChannelChanged(oldChannel: String, newChannel: String) {}
    fun onUdiReady(UDI: String) {}
    fun onInitSuccess() {}
    fun onFinished() {}
}
