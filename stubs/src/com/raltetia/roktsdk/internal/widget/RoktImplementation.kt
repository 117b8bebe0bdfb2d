// Stand-in for the Rokt SDK's implementation behind Rokt and its per-placement state. init builds the
// SDK's own graph (DaggerAppComponent with AppModule) and takes its handlers from it; the ad service
// is not rebuilt, so no placement and no state bag ever arrives.
package com.raltetia.roktsdk.internal.widget

import android.app.Application
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.Widget
import com.raltetia.roktsdk.internal.dagger.singleton.AppModule
import com.raltetia.roktsdk.internal.dagger.singleton.DaggerAppComponent
import com.raltetia.roktsdk.internal.dagger.singleton.RoktAppConfig
import com.raltetia.roktsdk.internal.requestutils.CloseRequestHandler
import com.raltetia.roktsdk.internal.requestutils.ExecuteRequestHandler
import com.raltetia.roktsdk.internal.requestutils.InitRequestHandler
import com.raltetia.roktsdk.internal.requestutils.PlacementViewCallBack
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData
import java.lang.ref.WeakReference

class RoktImplementation {
    lateinit var activityObserver: ActivityObserver
    lateinit var initRequestHandler: InitRequestHandler
    lateinit var executeRequestHandler: ExecuteRequestHandler
    lateinit var closeRequestHandler: CloseRequestHandler
    lateinit var applicationStateRepository: ApplicationStateRepository

    fun init(roktTagId: String, appVersion: String, application: Application) {
        DaggerAppComponent.builder()
            .appModule(AppModule(BASE_URL, RoktAppConfig(application, appVersion, roktTagId)))
            .build()
            .inject(this)
        initRequestHandler.init()
    }

    fun execute(
        viewName: String,
        attributes: Map<String, String>,
        callback: Rokt.RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>
    ) {
        if (!::executeRequestHandler.isInitialized) {
            callback.onUnload(Rokt.UnloadReasons.INIT_FAILED)
            return
        }
        executeRequestHandler.execute(viewName, attributes, callback, placeholders)
    }

    private companion object {
        /** Retrofit needs a base URL; no request is ever sent to it. */
        const val BASE_URL = "http://localhost/"
    }
}

class ApplicationStateRepository {
    fun getPlacementStateBag(executeId: String): PlacementStateBag? = null
}

class ActivityObserver(applicationStateRepository: ApplicationStateRepository)

class PlacementStateBag(
    val placementViewData: PlacementViewData?,
    val roktEventCallback: Rokt.RoktEventCallback,
    val viewCallback: PlacementViewCallBack
)
