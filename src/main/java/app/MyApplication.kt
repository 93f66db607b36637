/*
 * Sets up the application process: before the base context attaches, it configures and starts the
 * launch SDK with app keys, ad settings and callbacks, and registers a permission explanation. In
 * onCreate, only the main process gets the music player, a shared interceptor list for the network
 * layers, a foreground keep-alive notification and an SDK event listener, while every process
 * configures LiveEventBus. A later init call, reached through initChildPrivateSDK, runs at most
 * once per instance; in the main process it starts a self-repeating online report every 30 minutes
 * and initializes the JS HTTP client and the payment SDK. The companion holds the application
 * instance and a one-shot cold-start flag that the SDK callback reads.
 */
package app

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Process
import callback.AppLifecycleCallbacks
import callback.PlayerCallback
import com.agile.frame.network.interceptor.log.LogInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zm.base.BaseApplication
import com.zm.base.Kue
import com.zm.base.repository.http.RetryInterceptor
import com.zm.sdk.launcher.LauncherPermission
import com.zm.sdk.launcher.PermissionEntity
import com.zm.sdk.launcher.events.EventCenter
import common.AppConstants
import common.CustomTokenInterceptor
import common.HostInterceptor
import common.TokenStore
import configs.BaseTokenApi
import configs.Constants
import configs.ResponseUnExceptedInterceptor
import configs.networkConfig
import java.util.concurrent.atomic.AtomicBoolean
import keepalive.NotificationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.base.core.log.TagLogger
import lib.base.core.network.http.LogCollectInterceptor
import lib.base.core.network.http.NetworkInitializer
import lib.base.core.network.http.TokenInterceptor
import lib.base.core.router.Router
import lib.base.launch.sdk.LaunchBootstrap
import lib.base.launch.sdk.LaunchConfig
import lib.base.launch.sdk.LaunchSdk
import lib.base.launch.sdk.callback.LaunchCallback
import lib.base.launch.sdk.event.LaunchEventListener
import lib.music.player.MusicPlayer
import lib.music.player.config.NotificationConfig
import lib.music.player.config.image.ImageLoader
import lib.music.player.config.image.ImageLoaderCallback
import lib.music.player.utils.FileUtils
import selviria.web.http.JsHttp
import notification.KeepLiveNotificationClickReceiver
import okhttp3.Interceptor
import pay.sdk.core.PayConfig
import pay.sdk.core.PaySdk
import service.IMineService
import utils.ReportUtils

open class MyApplication : BaseApplication() {

    /**
     * 用来判断是否初始化
     */
    var isHasInit = false

    /**
     * The instance is assigned first because the SDK callbacks below read it for getToken and
     * initTempUser. super.attachBaseContext runs only after the SDK and the permission entry are
     * registered.
     */
    override fun attachBaseContext(base: Context?) {
        instance = this
        LaunchBootstrap.preInit()
        LaunchBootstrap.preAttach()

        // 初始化SDK
        val data = LaunchConfig().apply {
            appKey = AppConstants.getAppKey()
            appSecret = ""
            appId = AppConstants.getAppId()
            encryptKey = "YOUR_ENCRYPT_KEY"
            //开启token加密
            isEnableToken = true
            configContent = "YOUR_CONFIG_CONTENT"
        }
        // 设置广告配置
        val hashMap = HashMap<String, String>()
        hashMap["gdt_app_id"] = "YOUR_GDT_APP_ID"
        hashMap["tt_app_id"] = "YOUR_TT_APP_ID"
        hashMap["ks_app_id"] = "YOUR_KS_APP_ID"
        hashMap["tt_m_app_id"] = "YOUR_TT_APP_ID"
        hashMap["tuia_host"] = "https://engine.tuifish.com"
        hashMap["tuia_appkey"] = "YOUR_TUIA_APP_KEY"
        hashMap["tuia_appsecret"] = "YOUR_TUIA_APP_SECRET"
        hashMap["baidu_app_id"] = "YOUR_BAIDU_APP_ID"
        hashMap["um_app_key"] = "YOUR_UM_APP_KEY"
        hashMap["dsp_app_id"] = "YOUR_DSP_APP_ID"
        hashMap["dsp_app_key"] = "YOUR_DSP_APP_KEY"
        hashMap["top_on_app_id"] = "YOUR_TOP_ON_APP_ID"
        hashMap["top_on_app_key"] = "YOUR_TOP_ON_APP_KEY"
        // The ad settings travel inside the launch config as one string map, keyed by the names
        // the SDK reads.
        data.adConfig = hashMap

        data.adChannel = ReportUtils.syhIsDyncSdk

        // The callback bridges the SDK to app state. isColdStart only reads the companion flag and
        // never consumes it. openMainPage ignores the given context and intent and navigates by
        // ARouter path instead.
        LaunchSdk.init(data, object : LaunchCallback {

            override fun getUserId(): String? {
                return Constants.getUserId().toString()
            }

            override fun isColdStart(): Boolean {
                return MyApplication.isColdStart()
            }

            override fun getToken(): String {
                return TokenStore.getToken(instance)
            }

            override fun initTempUser() {
                this@MyApplication.initTempUser(instance)
            }

            override fun openMainPage(context: Context, intent: Intent) {
                ARouter.getInstance()
                        .build("/main/mainActivity")
                        .navigation()
            }

        })

        // Registers READ_PHONE_STATE together with a title and an explanation, for the launcher to
        // show when it asks for the permission.
        LauncherPermission.addPermission(
                PermissionEntity(
                        Manifest.permission.READ_PHONE_STATE,
                        "设备权限使用说明",
                        "为了保证声音的正常播放及您的账号安全，需要您授权。"
                )
        )
        super.attachBaseContext(base)
    }

    /**
     * 在线上报检测
     */
    private val onlineReportHandler = OnlineReportHandler()

    /**
     * Each message carries the start timestamp in obj. Handling one reports the time elapsed since
     * that start, then reposts the same timestamp after the interval. Because the timestamp is
     * reused, the reported elapsed value grows: about 1,800,000 ms on the first report, then about
     * 3,600,000 ms on the next.
     */
    class OnlineReportHandler : Handler() {
        override fun handleMessage(msg: Message) {
            TagLogger.withTag("HandlerTag").log("initNotification1")
            // obj holds the Long passed to obtainMessage, so toString gives a plain digit string
            // that parseLong accepts.
            val tempTime = java.lang.Long.parseLong(msg.obj.toString())
            ReportUtils.reportOnline(
                    "4",
                    Process.myPid().toString(),
                    (System.currentTimeMillis() - tempTime).toString(),
                    "",
                    INIT_DELAY_MILLIS.toString(),
                    ""
            )
            sendMessageDelayed(obtainMessage(0, tempTime), INIT_DELAY_MILLIS)
        }
    }

    /**
     * The flag is set before the process check, so a call made in a non-main process still marks
     * init as done, and any later call returns at once.
     */
    fun init() {
        if (isHasInit) return
        TagLogger.d("LAUNCHSDK", "执行init初始化")
        isHasInit = true
        if (isMainProcess()) {
            onlineReportHandler.run {
                sendMessageDelayed(
                        obtainMessage(0, System.currentTimeMillis()),
                        INIT_DELAY_MILLIS
                )
            }
            JsHttp.init(
                    listOf<Interceptor>(
                            CustomTokenInterceptor(),
                            LogInterceptor(),
                            HostInterceptor()
                    ),
                    listOf()
            )
            PaySdk.init(
                    this,
                    "YOUR_PAY_APP_ID",
                    BaseTokenApi.getBaseUrl(),
                    AppConstants.getAppKey(),
                    PayConfig("album/order/submit")
            )
        }
    }

    /**
     * Three checks run in order, and any match with BaseApplication.getMainProcessName counts as
     * the main process. The first finds this pid among ActivityManager's running processes. The
     * second reads the name from a file by pid. The third, on API 28 and above only, uses
     * Application.getProcessName. A match in the first check returns early.
     */
    fun isMainProcess(): Boolean {
        var retVal = false
        val runningApp = Process.myPid()
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if ((manager.runningAppProcesses?.size ?: 0) > 0) {
            val processInfo = manager.runningAppProcesses.firstOrNull {
                it.pid == runningApp
            }
            processInfo?.let {
                if (BaseApplication.getMainProcessName() == processInfo.processName) {
                    return true
                }
            }
        }

        val processNameByFile = getFileProcessName(Process.myPid())
        TagLogger.withTag("processCheck").log("process from file = $processNameByFile")
        if (!retVal && BaseApplication.getMainProcessName() == processNameByFile) {
            retVal = true
        }

        /***
         * Returns the name of the current process.
         */
        if (!retVal && Build.VERSION.SDK_INT >= 28) {
            val processName = Application.getProcessName()
            TagLogger.withTag("processCheck").log("process from system = $processName")
            if (processName == BaseApplication.getMainProcessName()) {
                retVal = true
            }
        }
        return retVal;
    }

    /**
     * Lifecycle callbacks are registered in every process; only the block below is limited to the
     * main process.
     */
    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks())

        if (isMainProcess()) {
            initMusic()
            // The same list instance, in this order, is given to both NetworkInitializer and
            // networkConfig, so both stacks run the interceptors in the same sequence. The retry
            // interceptor waits 1000 ms between attempts, with an execution count of 2.
            val listDefault = listOf<Interceptor>(
                    TokenInterceptor(false),
                    CustomTokenInterceptor(),
                    RetryInterceptor.Builder().retryInterval(1000L).executionCount(2).build(BaseApplication.getAppContext()),
                    ResponseUnExceptedInterceptor(),
                    LogCollectInterceptor(BaseApplication.getAppContext()),
                    HostInterceptor(),
            )
            NetworkInitializer.init(this@MyApplication, listDefault)
            networkConfig(Kue.get()).setInterceptors(listDefault)
            startKeepLive()
            EventCenter.addEventListener(SdkEventListener())
        }
        // Runs in every process. Observers are treated as always active, so they receive events
        // even when their lifecycle is not started, and autoClear(false) keeps entries for the
        // bus.
        LiveEventBus
                .config()
                .setContext(instance)
                .enableLogger(false)
                .lifecycleObserverAlwaysActive(true)
                .autoClear(false)

    }

    /**
     * 使用 Glide 加载图片
     */
    class GlideImageLoader : ImageLoader {
        /**
         * Adapts Glide's target callbacks to the player's ImageLoaderCallback. A failure forwards
         * the error drawable, which may be null, and a success forwards the bitmap while ignoring
         * the transition.
         */
        class BitmapTarget : SimpleTarget<Bitmap> {
            constructor(callBack: ImageLoaderCallback) : super() {
                this.callBack = callBack;
            }

            private var callBack: ImageLoaderCallback;


            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                callBack.onFailed(errorDrawable);
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callBack.onSuccess(resource);
            }
        }

        /**
         * The nullable url is handed to Glide unchanged, and a fresh target is built for each
         * call.
         */
        override fun loadImage(context: Context, url: String?, callBack: ImageLoaderCallback) {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(BitmapTarget(callBack))
        }
    }

    /**
     * SDK 事件回调
     */
    class SdkEventListener : LaunchEventListener {
        /**
         * Apart from onProgress, which also logs the value, and onChannelChanged, the overrides
         * only delegate to the interface defaults.
         */
        override fun onInitStart() {
            super.onInitStart()
        }

        override fun onStatusChanged(status: Boolean) {
            super.onStatusChanged(status)
        }

        override fun onProgress(value: Float) {
            super.onProgress(value)
            TagLogger.d("LAUNCHTag", "value=${value}")
        }

        override fun onActivated() {
            super.onActivated()
        }

        override fun onInitFailed() {
            super.onInitFailed()
        }

        /**
         * A true event is posted on the qid-change key only when the channel really differs. An
         * unchanged channel posts nothing, and this override does not call super.
         */
        override fun onChannelChanged(oldChannel: String, newChannel: String) {
            if (oldChannel != newChannel) {
                LiveEventBus
                        .get(
                                "key_myapplication_qid_change",
                                java.lang.Boolean.TYPE
                        )
                        .post(true)
            }

        }

        override fun onUdiReady(UDI: String) {
            super.onUdiReady(UDI)
        }

        override fun onInitSuccess() {
            super.onInitSuccess()
        }

        override fun onFinished() {
            super.onFinished()
        }
    }

    /**
     * Hook from BaseApplication that simply routes to init, so it inherits the once-only guard.
     */
    override fun initChildPrivateSDK() {
        init()
    }

    /**
     * 初始化背景音乐封装API
     */
    private fun initMusic() {
        // Clicks on the player notification go to the receiver named by class string, with an
        // empty extras bundle.
        val notificationConfig = NotificationConfig.create {
            receiverClass {
                "broadcast.ListenerNotificationReceiver"
            }
            receiverBundle {
                Bundle()
            }
            notificationMode { 1 }
        }
        // apply() comes last so that all the settings above take effect together. The cache cap is
        // 1024 * 1024 * 1024 = 1,073,741,824 bytes, stored under the named folder in the cache
        // path.
        MusicPlayer.init(this)
                //是否打印Debug日志
                .setDebug(true)
                //设置缓存路径
                .setCacheDir(FileUtils.getCachePath("000StarrySkyCache/"))
                .setCacheMaxBytes(1024 * 1024 * 1024L)
                //设置图片加载方式
                .setImageLoader(GlideImageLoader())
                .setOpenCache(true)
                .setNotificationType(1)
                .setNotificationConfig(notificationConfig)
                //设置对歌曲的拦截器
                .addInterceptor(RequestSongInterceptor())
                .setPlayerCallback(PlayerCallback())
                .apply()
    }

    /**
     *keeplive打开
     */
    private fun startKeepLive() {
        // FLAG_UPDATE_CURRENT makes a repeated call reuse the existing PendingIntent and refresh
        // its extras instead of creating a second one. The helper builds the notification around
        // this intent, and LaunchSdk shows it as the foreground notification under a fixed id.
        val intent = Intent(applicationContext, KeepLiveNotificationClickReceiver::class.java)
        val pendingIntent =
                PendingIntent.getBroadcast(applicationContext, -1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        //通知
        val notificationBuilder =
                NotificationHelper.create(this, pendingIntent, true)
        LaunchSdk.setForegroundNotification(
                notificationBuilder.build(),
                39321
        )
    }

    /**
     * Does nothing when a token is already stored. Otherwise it preloads the mine service route,
     * then calls initGuestUser on an IO coroutine and only logs the outcome, so callers are not
     * told whether it succeeded.
     */
    private fun initTempUser(context: Context) {
        val token = TokenStore.getToken(context)
        if (token.isEmpty()) {
            Router.preloadService("/module_mine/service")
            GlobalScope.launch(Dispatchers.IO) {
                val result = (Router.getService("/module_mine/service") as IMineService).initGuestUser()
                if(!result){
                    TagLogger.d("LAUNCHSDK", "初始化游客信息失败")
                }else{
                    TagLogger.d("LAUNCHSDK", "初始化游客信息成功")
                }
            }
        }
    }

    /**
     * The cold-start flag starts true. consumeColdStart uses getAndSet, so only its first call
     * returns true, and every later call, and every isColdStart after that, sees false. For
     * example: isColdStart gives true, consumeColdStart gives true, then isColdStart gives false.
     */
    companion object{
        // 冷启动标记，只能被消费一次
        private var coldStartOneTimeCase: AtomicBoolean = AtomicBoolean(true)

        /**
         * Assigned in attachBaseContext. Reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication

        /**
         * 30 * 60 * 1000 = 1,800,000 ms. It is both the first delay and the repeat interval of the
         * online report, and it is also sent in the report.
         */
        private const val INIT_DELAY_MILLIS = 30 * 60 * 1000L

        fun consumeColdStart() = coldStartOneTimeCase.getAndSet(false)

        fun isColdStart() = coldStartOneTimeCase.get()
    }
}
