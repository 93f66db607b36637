/*
 * Checks MyApplication's start-up wiring under Robolectric against a local backend. It covers the
 * launch-SDK settings from attachBaseContext and the player, HTTP, keep-alive notification and
 * event setup from onCreate. It also covers the one-time init with its half-hourly online report,
 * the cold-start flag, guest sign-in, channel-change posts, the interceptor chain and the Glide
 * image loader. Each test gets a fresh backend, whose URL is in backend.url. tearDown stops the
 * backend, then the player, then the process.
 */
package app

import android.Manifest
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Looper
import androidx.lifecycle.Observer
import backend.BackendStandIn
import callback.AppLifecycleCallbacks
import callback.PlayerCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzx.starrysky.SongInfo
import com.zm.base.Kue
import com.zm.sdk.launcher.LauncherActivity
import com.zm.sdk.launcher.LauncherPermission
import com.zm.sdk.launcher.events.EventCenter
import common.AppConstants
import common.TokenStore
import configs.Constants
import configs.okHttp
import configs.resultCode
import java.io.File
import java.time.Duration
import lib.base.core.network.http.NetworkInitializer
import lib.base.launch.sdk.LaunchSdk
import lib.music.player.MusicPlayer
import notification.KeepLiveNotificationClickReceiver
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import pay.sdk.core.PaySdk
import selviria.web.http.JsHttp
import testhost.TestHost
import testhost.TestHost.waitFor
import utils.ReportUtils

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {

    private lateinit var backend: BackendStandIn
    /**
     * The getter is read on each use, so each test sees the application instance Robolectric
     * created for it.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun setUp() {
        TestHost.awaitStart()
        backend = BackendStandIn.start()
        System.setProperty("backend.url", backend.baseUrl)
        // Every data source gets a default MediaInfo, so the shadow player can prepare any URL
        // without per-test setup.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("backend.url")
        // The player is stopped before the process ends, so playback state does not carry into the
        // next test.
        MusicPlayer.stop()
        TestHost.endProcess()
    }

    @Test
    fun attachBaseContextHandsTheLaunchSettingsToTheSdk() {
        val config = LaunchSdk.config
        assertEquals(AppConstants.getAppKey(), config.appKey)
        assertEquals(AppConstants.getAppId(), config.appId)
        assertTrue(config.isEnableToken)
        assertEquals(13, config.adConfig.size)
        assertEquals(ReportUtils.syhIsDyncSdk, config.adChannel)
        val permission = LauncherPermission.permissions.single()
        assertEquals(Manifest.permission.READ_PHONE_STATE, permission.permission)
        assertEquals("设备权限使用说明", permission.title)
    }

    @Test
    fun onCreateSetsUpPlayerHttpKeepAliveAndEvents() {
        assertTrue(app.isMainProcess())
        val player = MusicPlayer.settings!!
        assertEquals(1024 * 1024 * 1024L, player.cacheMaxBytes)
        assertTrue(player.cacheDir.endsWith("000StarrySkyCache"))
        assertTrue(player.imageLoader is MyApplication.GlideImageLoader)
        assertEquals("broadcast.ListenerNotificationReceiver", player.notificationConfig!!.receiverClass)
        assertTrue(player.playerCallback is PlayerCallback)

        // A relative song URL is joined to the backend base URL. "/voice/1.mp3" on a base ending
        // in a slash plays base plus "voice/1.mp3", with no doubled slash.
        MusicPlayer.play(SongInfo().apply { songId = "1"; songUrl = "/voice/1.mp3" })
        assertEquals(backend.baseUrl + "voice/1.mp3", MusicPlayer.playingSong!!.songUrl)
        // A song with no URL is not played, and the current song is then null.
        MusicPlayer.play(SongInfo().apply { songId = "2" })
        assertNull(MusicPlayer.playingSong)

        assertEquals(6, NetworkInitializer.interceptors.size)
        // assertSame requires the HTTP client's list and Kue's list to be the same instance, not
        // just equal.
        assertSame(NetworkInitializer.interceptors, Kue.get().interceptors)

        // Looks up the notification posted with id 39321 and inspects its tap intent.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(39321)
        val tap = shadowOf(notification.contentIntent)
        assertTrue(tap.isBroadcast)
        assertEquals(KeepLiveNotificationClickReceiver::class.java.name, tap.savedIntent.component!!.className)
        // The shadow only records the broadcast, so the receiver is invoked directly with the
        // saved intent. The launch intent it starts resolves to LauncherActivity.
        KeepLiveNotificationClickReceiver().onReceive(app, tap.savedIntent)
        assertEquals(LauncherActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The app's listener must be the last one registered with EventCenter.
        assertTrue(EventCenter.listeners.last() is MyApplication.SdkEventListener)
        val activity = Robolectric.buildActivity(com.ixvatia.qmct.MainActivity::class.java).setup().get()
        // A freshly set-up MainActivity must be reported as the top activity.
        assertSame(activity, AppLifecycleCallbacks.topActivity)
    }

    @Test
    fun initRunsOnceAndReportsOnlineEveryHalfHour() {
        // init runs twice. The rest of the test shows that only one report timer results, with one
        // report per 30 minutes.
        app.init()
        app.init()
        assertEquals(3, JsHttp.client.interceptors.size)
        assertEquals("album/order/submit", PaySdk.config!!.orderPath)
        assertEquals(backend.baseUrl, PaySdk.baseUrl)

        // Advancing the main looper by 30 simulated minutes fires the timer. The report reaches
        // the backend over a real connection, hence waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        waitFor { backend.reports.size == 1 }
        // Waiting 200 ms more gives a second timer time to send a duplicate report, which the next
        // assertion would catch.
        Thread.sleep(200)
        assertEquals(1, backend.reports.size)
        val report = backend.reports[0]
        assertEquals("/report/online", report.first)
        assertEquals("4", report.second.get("type").asString)
        // The interval is in milliseconds: 30 × 60 × 1000 = 1800000.
        assertEquals("1800000", report.second.get("interval").asString)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        waitFor { backend.reports.size == 2 }
    }

    @Test
    fun coldStartIsConsumedOnce() {
        // isColdStart only reads the flag, so repeated calls keep returning true. consumeColdStart
        // returns true once and clears the flag.
        assertTrue(MyApplication.isColdStart())
        assertTrue(MyApplication.isColdStart())
        assertTrue(MyApplication.consumeColdStart())
        assertFalse(MyApplication.isColdStart())
        assertFalse(MyApplication.consumeColdStart())
    }

    @Test
    fun guestSignInOnlyWithoutAToken() {
        // Before sign-in, the user id comes back as the text "null".
        assertEquals("null", LaunchSdk.callback.getUserId())
        LaunchSdk.callback.initTempUser()
        waitFor { TokenStore.getToken(app).isNotEmpty() }
        val token = LaunchSdk.callback.getToken()
        assertEquals(backend.users[token], Constants.getUserId())

        // With a token already stored, a second initTempUser must not sign in again. After 300 ms
        // the backend still has one user, and the token is unchanged.
        LaunchSdk.callback.initTempUser()
        Thread.sleep(300)
        assertEquals(1, backend.users.size)
        assertEquals(token, TokenStore.getToken(app))
    }

    @Test
    fun channelChangeIsPostedOnlyWhenTheChannelChanges() {
        var posts = 0
        // Counts posts on the qid-change key. Idling the looper lets LiveEventBus deliver. An
        // unchanged channel posts nothing, and a changed one posts once.
        LiveEventBus.get("key_myapplication_qid_change", java.lang.Boolean.TYPE)
            .observeForever(Observer { posts++ })
        MyApplication.SdkEventListener().onChannelChanged("hw", "hw")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, posts)
        MyApplication.SdkEventListener().onChannelChanged("hw", "xm")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, posts)
    }

    @Test
    fun interceptorChainAddsHeadersRewritesTheHostRetriesAndReportsUnexpectedAnswers() {
        // Three answers are queued in order: a dropped connection, a code-0 body, then HTTP 500.
        MockWebServer().use { server ->
            System.setProperty("backend.url", server.url("/").toString())
            TokenStore.saveToken(app, "token-1")
            server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
            server.enqueue(MockResponse().setBody("{\"code\":0}"))
            server.enqueue(MockResponse().setResponseCode(500))

            // The request names backend.invalid, yet it reaches the mock server from backend.url.
            // The dropped first attempt is retried, so the call ends with 200.
            val request = Request.Builder().url("http://backend.invalid/user/info").build()
            NetworkInitializer.client.newCall(request).execute().use { assertEquals(200, it.code) }
            var recorded = server.takeRequest()
            // The dropped attempt can be recorded with no path. In that case the retry is the next
            // recorded request.
            if (recorded.path == null) recorded = server.takeRequest()
            assertEquals("/user/info", recorded.path)
            assertEquals("token-1", recorded.getHeader("token"))
            assertEquals(AppConstants.getAppKey(), recorded.getHeader("app-key"))

            // The third answer, HTTP 500, comes back as a 200 envelope whose code field is 500.
            // resultCode returns that code.
            assertEquals(500, Kue.get().okHttp().request { url = "/user/info"; synch = true }!!.resultCode())
        }
    }

    @Test
    fun glideImageLoaderReportsSuccessAndFailure() {
        // An 8×8 PNG in the cache dir gives a real file to decode. A path to a file that does not
        // exist must then report failure, in that order.
        val image = File(app.cacheDir, "cover.png")
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val outcomes = mutableListOf<String>()
        val callback = object : lib.music.player.config.image.ImageLoaderCallback {
            override fun onSuccess(bitmap: Bitmap?) { outcomes.add("success") }
            override fun onFailed(errorDrawable: Drawable?) { outcomes.add("failed") }
        }
        MyApplication.GlideImageLoader().loadImage(app, image.path, callback)
        waitFor { outcomes == listOf("success") }
        MyApplication.GlideImageLoader().loadImage(app, File(app.cacheDir, "missing.png").path, callback)
        waitFor { outcomes == listOf("success", "failed") }
    }
}
