/*
 * Runs the real authenticator, token store and HTTP client from AppGraph against the test server.
 * It covers email sign-in and sign-out, renewing a stored token on start, refreshing once when the
 * access token is refused, mapping error bodies to the app's exceptions, and signing in with a
 * linked Facebook account.
 */
package com.brivobex.authentication

import android.app.Application
import android.os.Looper
import com.brivobex.authentication.exception.AuthException
import com.brivobex.authentication.exception.InvalidTokenException
import com.brivobex.authentication.model.AuthEntity
import com.brivobex.authentication.model.AuthRequest
import com.brivobex.authentication.provider.EmailLoginProvider
import com.brivobex.authentication.provider.FacebookLoginProvider
import com.brivobex.data.AppGraph
import com.brivobex.data.exception.DormantAccountException
import com.brivobex.data.token.Token
import com.facebook.login.LoginManager
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticationTest {

    /**
     * JUnit creates a new instance for each test, so every test gets its own graph, server and
     * empty store.
     */
    private val graph = AppGraph()
    private val authenticator = graph.authenticator

    /**
     * Clears the Facebook test token so that no later test starts with it.
     */
    @After
    fun noTestToken() = LoginManager.setTestAccessToken(null)

    /**
     * Gets tokens straight from the auth API without the authenticator, so nothing is stored until
     * a test saves them.
     */
    private fun exchange(): AuthEntity = graph.authApi
        .exchangeToken(AuthRequest(password = "password1", username = "demo@example.com")).handleErrorResponse().blockingGet()

    @Test
    fun signingInWithEmailKeepsTheSessionAndSigningOutEndsIt() {
        assertFalse(authenticator.isAuthenticated().blockingGet())

        graph.signIn()
        assertTrue(authenticator.isAuthenticated().blockingGet())
        assertEquals(200, graph.status("customers/me"))

        authenticator.logout().blockingAwait()
        assertFalse(authenticator.isAuthenticated().blockingGet())
        // The same request that succeeded while signed in is refused once the session has ended.
        assertEquals(401, graph.status("customers/me"))
    }

    @Test
    fun anExpiredTokenIsRefreshedOnStartUnlessItIsPastTheRefreshWindow() {
        val signedIn = exchange()
        // 3_601_000 ms is one hour and one second, so a token with a lifetime of 3600 seconds
        // expired one second ago.
        val anHourAgo = System.currentTimeMillis() - 3_601_000
        graph.tokenRepository.saveToken(Token(signedIn.accessToken, signedIn.refreshToken, 3600, anHourAgo)).blockingGet()

        // isAuthenticated renews the expired token, so the stored access token differs afterwards.
        assertTrue(authenticator.isAuthenticated().blockingGet())
        val refreshed = graph.tokenRepository.getToken().blockingGet()
        assertNotEquals(signedIn.accessToken, refreshed.token)
        assertEquals(200, graph.status("customers/me"))

        // Issued at 1 ms after the epoch with 60 seconds to live, this token is past the refresh
        // window and is not renewed.
        graph.tokenRepository.saveToken(refreshed.copy(expiresIn = 60, issuedAt = 1)).blockingGet()
        assertFalse(authenticator.isAuthenticated().blockingGet())
    }

    @Test
    fun aRefusedTokenIsRefreshedOnceAndARefusedRefreshEndsTheSession() {
        val logouts = graph.logoutStream.logoutEvents().test()
        val now = System.currentTimeMillis()

        // Here the access token is refused but the refresh token is valid, so the client refreshes
        // and retries, the caller sees 200 and no logout is sent.
        graph.session.setToken(Token("stale", exchange().refreshToken, 3600, now))
        assertEquals(200, graph.status("customers/me"))
        logouts.assertNoValues()

        // With an unknown refresh token the refresh also fails, so the 401 reaches the caller and
        // exactly one logout event, true, is emitted.
        graph.session.setToken(Token("stale", "unknown", 3600, now))
        assertEquals(401, graph.status("customers/me"))
        logouts.assertValue(true)
    }

    @Test
    fun errorBodiesBecomeTheAppsExceptions() {
        val provider = EmailLoginProvider.Builder(graph.authApi).setEmailPassword("demo@example.com", "wrong").build()
        val failed = authenticator.startAuthenticationFlow(provider).test().await()
        failed.assertError { it is AuthException && it.message == "The email or password is incorrect." }
        assertFalse(authenticator.isAuthenticating())

        // Builds a 400 response whose body carries the given status code, and returns the single
        // error that handleErrorResponse maps it to.
        fun mapped(code: Int) = Single.just(
            Response.error<AuthEntity>(400, """{"status":{"code":$code,"message":"m"}}""".toResponseBody())
        ).handleErrorResponse().test().errors().single()
        assertTrue(mapped(150200) is InvalidTokenException)
        assertTrue(mapped(240010) is DormantAccountException)
        assertTrue(mapped(150101) is AuthException)
    }

    @Test
    fun aLinkedFacebookAccountSignsIn() {
        graph.signIn()
        LoginManager.setTestAccessToken("facebook-user")
        val facebook = FacebookLoginProvider(graph.context, graph.authApi)
        answerFacebook(facebook.linkAccount().test()).assertValueCount(1)

        authenticator.logout().blockingAwait()
        answerFacebook(authenticator.startAuthenticationFlow(facebook).test()).assertValueCount(1)
        // As in AppGraph.signIn, the session counts only after commitAuthentication.
        authenticator.commitAuthentication()
        assertTrue(authenticator.isAuthenticated().blockingGet())
    }

    /** Runs the sign-in screen that the provider started, as the system would. */
    private fun answerFacebook(flow: TestObserver<AuthEntity>): TestObserver<AuthEntity> {
        val application = shadowOf(graph.context as Application)
        // Checks up to 500 times, 10 ms apart (about five seconds), for the provider to start an
        // activity, and then goes on either way.
        repeat(500) { if (application.peekNextStartedActivity() == null) Thread.sleep(10) }
        Robolectric.buildActivity(AuthResultHandler::class.java, application.nextStartedActivity).create()
        // Runs the main looper's queued work so the result reaches the flow before await.
        shadowOf(Looper.getMainLooper()).idle()
        return flow.await()
    }
}
