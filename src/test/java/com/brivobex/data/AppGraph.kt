/*
 * Wires the app's HTTP and storage classes through their generated factories for tests. Kotlin
 * runs property initializers and init blocks from top to bottom, so the server starts, the build
 * config is pointed at it and the store is cleared before any client or repository is made. Keep
 * that order when adding members. One session interceptor is shared by the token repository and
 * the HTTP client, so a token set on it is the one requests carry.
 */
package com.brivobex.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.TokenRefreshInterceptor_Factory
import com.brivobex.authentication.BrivoBexAuthenticatorImpl_Factory
import com.brivobex.authentication.di.AuthenticationModule_AuthApiFactory
import com.brivobex.authentication.provider.EmailLoginProvider
import com.brivobex.data.menu.entity.MenuRevision
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.OrderDataRepository_Factory
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.token.TokenDataRepository_Factory
import com.brivobex.local.Local
import com.brivobex.local.order.OrderLocalSourceImpl_Factory
import com.brivobex.local.token.TokenLocalSourceImpl_Factory
import com.brivobex.remote.ApiClientImpl_Factory
import com.brivobex.remote.LocationInterceptor_Factory
import com.brivobex.remote.PushTokenInterceptor_Factory
import com.brivobex.remote.PushTokenProvider
import com.brivobex.remote.menu.MenuRemoteSourceImpl
import com.brivobex.remote.order.OrderRemoteSourceImpl_Factory
import com.lanroren.android.di.ClientIdInterceptorFactory
import com.lanroren.android.di.GsonFactory
import com.lanroren.android.di.HttpLoggingInterceptorFactory
import com.lanroren.android.di.OkHttpClientFactory
import com.lanroren.android.di.RetrofitFactory
import com.lanroren.android.di.ServiceFactory
import config.BuildConfigHolder
import config.BuildConfigKey
import logout.LogoutStream
import okhttp3.Request
import server.Server

/**
 * The app's network and data graph, joined as DaggerRootComponent joins it, against the replacement
 * server started in-process (fresh state) and an empty local store.
 */
class AppGraph {
    val context: Context = ApplicationProvider.getApplicationContext()
    val baseUrl = Server.start()

    init {
        // Each server setting name must match a BuildConfigKey constant, or valueOf throws
        // IllegalArgumentException.
        BuildConfigHolder.setConfig(Server.settings(baseUrl).mapKeys { BuildConfigKey.valueOf(it.key) })
        Local.initDb(context)
        // Clearing right after init gives each graph an empty store, even when an earlier test
        // left data behind.
        Local.clear()
    }

    val logoutStream = LogoutStream()
    /**
     * Holds the session token that the repository writes and the client sends, and reports logouts
     * to logoutStream.
     */
    val session = TokenRefreshInterceptor_Factory.newInstance(logoutStream)
    /**
     * The token source uses the same preferences file that LocalCachesTest reads older tokens
     * from; mode 0 is MODE_PRIVATE.
     */
    val tokenRepository = TokenDataRepository_Factory.newInstance(
        session, TokenLocalSourceImpl_Factory.newInstance(context.getSharedPreferences("hey_you_preference", 0))
    )
    val push = object : PushTokenProvider {
        override fun getPushToken(): String? = null
        override fun getChannelId(): String? = null
    }
    /**
     * The client gets the same session instance as the repository, so a token stored through
     * either one appears in requests.
     */
    val okHttp = OkHttpClientFactory.provideOkHttpClient(
        HttpLoggingInterceptorFactory.provideLoggingInterceptor(), ClientIdInterceptorFactory.provideClientIdInterceptor(),
        session, LocationInterceptor_Factory.newInstance(), PushTokenInterceptor_Factory.newInstance(push), context
    )
    val gson = GsonFactory.provideGson()
    val retrofit = RetrofitFactory.provideRetrofit(okHttp, gson)
    val authApi = AuthenticationModule_AuthApiFactory.authApi(retrofit)
    val authenticator = BrivoBexAuthenticatorImpl_Factory.newInstance(ServiceFactory.provideService(), tokenRepository, authApi)

    fun signIn(email: String = "demo@example.com", password: String = "password1") {
        val provider = EmailLoginProvider.Builder(authApi).setEmailPassword(email, password).build()
        // blockingGet throws if the flow fails; commitAuthentication must follow it before the
        // session counts as signed in.
        authenticator.startAuthenticationFlow(provider).blockingGet()
        authenticator.commitAuthentication()
    }

    /** Places an order of the venue's first available item without options, through the app's order API; gives its id. */
    fun placeOrder(venueId: Int = 1): String {
        val api = ApiClientImpl_Factory.newInstance(retrofit)
        // Takes the menu's first emission and casts it to RevisedMenuItem; any other revision type
        // throws ClassCastException.
        val menu = (MenuRemoteSourceImpl(api.menu()).fetchRevisedMenu(venueId).blockingFirst() as MenuRevision.RevisedMenuItem).menuEntity
        // first throws NoSuchElementException when no available item is free of option groups.
        val item = menu.categories.flatMap { it.items }.first { it.status == "AVAILABLE" && it.optionGroups.isEmpty() }
        val orders = OrderDataRepository_Factory.newInstance(OrderLocalSourceImpl_Factory.newInstance(), OrderRemoteSourceImpl_Factory.newInstance(api.order(), gson, push))
        // Orders one of that item; the !! throws if the server's reply has no order id.
        return orders.placeOrder(OrderEntity(menuItems = listOf(RefinedMenuItem(quantity = 1, item = item)), venueId = venueId)).blockingGet().order.id!!
    }

    /** The HTTP status of a GET through the app's client. */
    fun status(path: String) = okHttp.newCall(Request.Builder().url(baseUrl + path).build()).execute().use { it.code }
}
