// Stand-ins for the Rokt SDK's request handlers. The ad service is not rebuilt: init marks the SDK
// ready without a request, and execute answers that there is no offer.
package com.raltetia.roktsdk.internal.requestutils

import android.content.Context
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.Widget
import com.raltetia.roktsdk.internal.api.RoktAPI
import com.raltetia.roktsdk.internal.util.FontManager
import com.raltetia.roktsdk.internal.util.Logger
import com.raltetia.roktsdk.internal.util.PreferenceUtil
import com.raltetia.roktsdk.internal.util.TimeProvider
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository
import java.lang.ref.WeakReference

class SchedulerProvider

class InitStatus {
    @Volatile
    var isInitialized = false
}

class InitRequestHandler(
    api: RoktAPI, schedulers: SchedulerProvider, preferenceUtil: PreferenceUtil, private val logger: Logger,
    context: Context, diagnosticsRequestHandler: DiagnosticsRequestHandler, fontManager: FontManager,
    private val initStatus: InitStatus
) {
    fun init() {
        logger.log("INIT", "READY")
        initStatus.isInitialized = true
    }
}

class ExecuteRequestHandler(
    api: RoktAPI, schedulers: SchedulerProvider, private val initStatus: InitStatus,
    applicationStateRepository: ApplicationStateRepository, private val logger: Logger, context: Context,
    preferenceUtil: PreferenceUtil, diagnosticsHandler: DiagnosticsRequestHandler,
    eventRequestHandler: EventRequestHandler, sessionHandler: SessionHandler
) {
    fun execute(
        viewName: String,
        attributes: Map<String, String>,
        callback: Rokt.RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>
    ) {
        if (!initStatus.isInitialized) {
            callback.onUnload(Rokt.UnloadReasons.INIT_FAILED)
            return
        }
        logger.log("EXECUTE", viewName)
        // Here no loading-indicator or onLoad callback ever fires, and the attributes and
        // placeholders go unused. The callback hears onUnload at once, on the caller's thread.
        callback.onUnload(Rokt.UnloadReasons.NO_OFFERS)
    }
}

class CloseRequestHandler(
    initStatus: InitStatus, applicationStateRepository: ApplicationStateRepository, logger: Logger, context: Context
)

class SessionHandler(preferenceUtil: PreferenceUtil, timeProvider: TimeProvider)

class DiagnosticsRequestHandler(
    api: RoktAPI, schedulers: SchedulerProvider, requestTimeoutMillis: Long, logger: Logger,
    sessionHandler: SessionHandler
)

class EventRequestHandler(
    api: RoktAPI, schedulers: SchedulerProvider, requestTimeoutMillis: Long, logger: Logger,
    diagnosticsHandler: DiagnosticsRequestHandler, sessionHandler: SessionHandler
)

class WidgetEventHandler(sessionId: String, eventRequestHandler: EventRequestHandler)

interface PlacementViewCallBack
