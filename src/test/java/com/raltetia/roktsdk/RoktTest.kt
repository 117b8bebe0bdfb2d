/*
 * Tests the SDK's Rokt entry point and its network client. The first test initialises Rokt with a
 * tag and a version on the Robolectric application, then executes a placement with one attribute
 * and a callback, and expects a single NO_OFFERS unload. The second builds the client from
 * AppModule and adds an interceptor that records the request and answers with an empty 204 itself,
 * so nothing goes to the network. It then checks the SDK's headers on the recorded request.
 */
package com.raltetia.roktsdk

import com.raltetia.roktsdk.internal.dagger.singleton.AppModule
import com.raltetia.roktsdk.internal.dagger.singleton.RoktAppConfig
import com.raltetia.roktsdk.internal.util.DebugUtilsImpl
import com.raltetia.roktsdk.internal.util.Logger
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoktTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aPlacementAfterInitIsAnsweredThroughTheSdkGraph() {
        Rokt.init("tag-7", "2.1", app)
        val reasons = mutableListOf<Rokt.UnloadReasons>()
        val callback = object : Rokt.RoktCallback {
            override fun onLoad() {}
            override fun onUnload(reason: Rokt.UnloadReasons) { reasons += reason }
            override fun onShouldShowLoadingIndicator() {}
            override fun onShouldHideLoadingIndicator() {}
        }

        Rokt.execute("RoktAndrExperience", mapOf("amount" to "12.50"), callback, emptyMap())

        // By the time execute returns, onUnload has been called exactly once, with NO_OFFERS.
        assertEquals(listOf(Rokt.UnloadReasons.NO_OFFERS), reasons)
    }

    @Test
    fun everySdkRequestCarriesTheAppsTagPackageAndVersion() {
        val client = AppModule("http://localhost/", RoktAppConfig(app, "2.1", "tag-7"))
            .provideNetworkClient(DebugUtilsImpl(), Logger(false))
        var sent: Request? = null
        // Interceptors run in the order they are added, so this one, added last, sees the headers
        // the client's own interceptors set. Because it returns a response instead of calling
        // proceed, the request never leaves.
        val recording = client.newBuilder().addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("")
                .body("".toResponseBody()).build()
        }.build()

        // close releases the response and its body.
        recording.newCall(Request.Builder().url("http://localhost/v1/init").build()).execute().close()

        assertEquals("tag-7", sent!!.header("rokt-tag-id"))
        assertEquals("2.1", sent!!.header("rokt-package-version"))
        assertEquals(app.packageName, sent!!.header("rokt-package-name"))
    }
}
