// Stand-ins for the Rokt SDK's helpers that its factories build (logger, preferences, debug
// interceptors, device name, assets, fonts, navigation, time, view errors, animation). The ad
// service is not rebuilt, so the ones that would only serve a received placement hold nothing.
package com.raltetia.roktsdk.internal.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import com.raltetia.roktsdk.internal.api.RoktAPI
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler
import com.raltetia.roktsdk.internal.requestutils.InitStatus
import com.raltetia.roktsdk.internal.requestutils.SchedulerProvider
import okhttp3.Interceptor

/** Logs only in a debug build of the SDK. */
class Logger(private val debugBuild: Boolean) {
    fun log(tag: String, message: String) {
        if (debugBuild) Log.d(tag, message)
    }
}

interface DebugUtils {
    val networkInterceptors: List<Interceptor>
}

/** A release build adds no interceptors. */
class DebugUtilsImpl : DebugUtils {
    override val networkInterceptors: List<Interceptor> = emptyList()
}

object Utils {
    val deviceName: String? get() = Build.MODEL
}

/** The SDK's settings, kept in the app's shared preferences. */
class PreferenceUtil(context: Context) {
    private val preferences = context.getSharedPreferences("rokt_sdk", Context.MODE_PRIVATE)

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)
}

class TimeProvider

class AssetUtil(context: Context)

class FontManager(
    api: RoktAPI, diagnosticsRequestHandler: DiagnosticsRequestHandler, schedulers: SchedulerProvider,
    context: Context, assetUtil: AssetUtil, preference: PreferenceUtil, timeProvider: TimeProvider,
    logger: Logger, initStatus: InitStatus
)

class NavigationManager(activity: Activity, logger: Logger, executeId: String)

class ViewErrorHandler(diagnosticsRequestHandler: DiagnosticsRequestHandler, sessionId: String)

class WidgetAnimator
