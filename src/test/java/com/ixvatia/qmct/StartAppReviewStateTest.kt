/*
 * Checks the start-up review-state request against a backend that is already answering when the
 * app starts. Class-level setup starts a MockWebServer that returns state 0 for every path and
 * publishes its URL in backend.url. Class teardown clears both. With state 0, the app must stay
 * out of HW mode, finish its init, store the entity JSON and show no dialog.
 */
package com.ixvatia.qmct

import com.zm.base.Kue
import configs.Constants
import configs.preferences
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testhost.TestHost

/** The start's review-state check, with a backend that answers before the app starts. */
@RunWith(RobolectricTestRunner::class)
class StartAppReviewStateTest {

    companion object {
        private val server = MockWebServer()

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // A dispatcher, unlike queued responses, answers any number of requests, to any path,
            // in any order.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    return MockResponse().setBody("{\"code\":0,\"data\":{\"state\":0}}")
                }
            }
            server.start()
            System.setProperty("backend.url", server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            System.clearProperty("backend.url")
            server.shutdown()
        }
    }

    @After
    fun tearDown() = TestHost.endProcess()

    @Test
    fun aStateOtherThanOneLaunchesNormally() {
        // The app start is awaited inside the test, after the server is up, and tearDown ends the
        // process after each test.
        TestHost.awaitStart()
        val app = RuntimeEnvironment.getApplication() as StartApp
        // takeRequest blocks until a request arrives, and the first one must be the switch-status
        // path.
        assertEquals("/huawei/switchStatus", server.takeRequest().path)
        assertFalse(Constants.IS_HW)
        assertTrue(app.isHasInit)
        // The stored hw_state_entity text is checked by substring, so field order and extra fields
        // do not matter.
        assertTrue(Kue.getInstance().preferences().getString("hw_state_entity", "")!!.contains("\"state\":0"))
        assertNull(ShadowDialog.getLatestDialog())
    }
}
