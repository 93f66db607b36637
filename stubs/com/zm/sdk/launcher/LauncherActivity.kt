// Stand-in for the launch SDK's launcher activity (not served by any registry here). Its launch
// flow: tells the listeners its events, explains and asks for the registered permissions that are
// not granted, asks the app's LaunchCallback for the user, token and cold start, signs in a guest
// when there is no token, reports a channel change, then opens the main page and closes.
package com.zm.sdk.launcher

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.zm.sdk.launcher.events.EventCenter
import lib.base.launch.sdk.LaunchSdk
import lib.channel.core.helper.ChannelHelper

class LauncherActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventCenter.dispatch { it.onInitStart() }
        EventCenter.dispatch { it.onProgress(0.3f) }
        val missing = LauncherPermission.permissions.filter {
            checkSelfPermission(it.permission) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            finishLaunch()
        } else {
            AlertDialog.Builder(this)
                .setTitle(missing.first().title)
                .setMessage(missing.joinToString("\n") { it.description })
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    requestPermissions(missing.map { it.permission }.toTypedArray(), REQUEST_PERMISSIONS)
                }
                .show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSIONS) finishLaunch()
    }

    private fun finishLaunch() {
        val callback = LaunchSdk.callback
        EventCenter.dispatch { it.onProgress(0.6f) }
        callback.getUserId()
        callback.isColdStart()
        if (callback.getToken().isEmpty()) callback.initTempUser()
        val prefs = getSharedPreferences("launch_sdk", Context.MODE_PRIVATE)
        val channel = ChannelHelper.getChannel(this) ?: ""
        val oldChannel = prefs.getString("channel", channel) ?: channel
        prefs.edit().putString("channel", channel).apply()
        EventCenter.dispatch { it.onChannelChanged(oldChannel, channel) }
        EventCenter.dispatch { it.onInitSuccess() }
        callback.openMainPage(this, intent)
        EventCenter.dispatch { it.onFinished() }
        finish()
    }

    companion object {
        private const val REQUEST_PERMISSIONS = 7
    }
}
