package com.zm.base

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File

/**
 * Base of the app's Application: main process name, app context, routing, and the private SDK hook.
 */
abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        // Uses the manifest's process name, or else the package name, which is the default process
        // name.
        mainProcessName = applicationInfo.processName ?: packageName
        // Kue's context must be set before anything reads preferences through it.
        Kue.get().context = this
        ARouter.init(this)
    }

    /**
     * The process name as /proc/<pid>/cmdline gives it, or null when it cannot be read.
     */
    fun getFileProcessName(pid: Int): String? = try {
        // cmdline ends in NUL bytes, and trim drops them because they sort below ' '.
        File("/proc/$pid/cmdline").readText().trim { it <= ' ' }
    } catch (e: Exception) {
        null
    }

    /**
     * Sets up the SDKs that may run only once the user accepted the user agreement.
     */
    abstract fun initChildPrivateSDK()

    companion object {
        private lateinit var appContext: Context
        private lateinit var mainProcessName: String

        @JvmStatic
        fun getAppContext(): Context = appContext

        @JvmStatic
        fun getMainProcessName(): String = mainProcessName
    }
}
