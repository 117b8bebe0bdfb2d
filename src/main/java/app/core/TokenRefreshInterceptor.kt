/*
 * Holds one mutable token shared by setToken, intercept and refresh. setToken replaces it from
 * outside, and refresh replaces it after a successful renewal. refresh is synchronized, so
 * concurrent 401s queue on it.
 */
package app.core

import com.brivobex.authentication.model.AuthEntity
import com.brivobex.authentication.model.RefreshTokenRequest
import com.brivobex.data.token.Token
import com.brivobex.data.token.TokenInterceptor
import com.google.gson.Gson
import config.BuildConfigHolder
import config.BuildConfigKey
import javax.inject.Inject
import logout.LogoutStream
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The session on the wire: every request carries the stored access token as a bearer token. A 401
 * answer gets one refresh of the token (POST auth/token with the refresh token) and one retry with
 * the new token; when the refresh fails too, the session has ended and the logout stream says so.
 */
class TokenRefreshInterceptor @Inject constructor(
    private val logoutStream: LogoutStream
) : Interceptor, TokenInterceptor {

    /**
     * Volatile, so a token set on one thread is seen by requests on network threads.
     */
    @Volatile
    private var token: Token? = null

    override fun setToken(token: Token?) {
        this.token = token
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // A request that brings its own credentials (the card gateway's) goes out as it is.
        if (chain.request().header(AUTHORIZATION) != null) return chain.proceed(chain.request())
        // With no token yet, requests go out without a header and a 401 is returned as it is.
        val sent = token ?: return chain.proceed(chain.request())
        val response = chain.proceed(authorised(chain.request(), sent))
        if (response.code != 401) {
            return response
        }
        // On a failed refresh, logout is signalled and the original 401 goes back to the caller.
        val refreshed = refresh(chain, sent) ?: return response.also { logoutStream.logout() }
        // Closed before proceeding again, so its connection is released before the retry.
        response.close()
        // The retry is returned unchecked, so a second 401 gets no further refresh.
        return chain.proceed(authorised(chain.request(), refreshed))
    }

    private fun authorised(request: Request, token: Token) =
        request.newBuilder().header(AUTHORIZATION, "Bearer ${token.token}").build()

    /**
     * One refresh for all the requests that failed with the same token; null when it fails.
     */
    @Synchronized
    private fun refresh(chain: Interceptor.Chain, sent: Token): Token? {
        // A thread that waited while another refreshed takes the newer token, and no second
        // refresh is sent.
        token?.takeIf { it != sent }?.let { return it }
        val body = Gson().toJson(RefreshTokenRequest(sent.refreshToken)).toRequestBody(JSON)
        // Resolves against the base URL: a base ending in /api/ gives /api/auth/token, while one
        // without the trailing slash loses its last segment.
        val url = BuildConfigHolder.getValue(BuildConfigKey.BASE_URL).toHttpUrl().resolve(REFRESH_PATH)!!
        val answer = try {
            chain.proceed(Request.Builder().url(url).post(body).build())
        } catch (e: java.io.IOException) {
            return null
        }
        val authEntity = answer.use {
            // A non-2xx answer or a missing body yields null, which counts as a failed refresh.
            if (it.isSuccessful) Gson().fromJson(it.body?.string(), AuthEntity::class.java) else null
        } ?: return null
        // The new token, with issuedAt multiplied by 1000, becomes current, so waiting threads and
        // later requests use it.
        return Token(authEntity.accessToken, authEntity.refreshToken, authEntity.expiresIn, authEntity.issuedAt * 1000)
            .also { token = it }
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val REFRESH_PATH = "auth/token"
        private val JSON = "application/json".toMediaType()
    }
}
