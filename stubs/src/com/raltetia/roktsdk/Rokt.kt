// Stand-in for the Rokt ad SDK's entry points (Rokt, Widget). The SDK's own Dagger modules and
// factories are the app's sources under com.raltetia.roktsdk.internal; the classes that they build
// are stand-ins beside this file. The ad service is not rebuilt: nothing is sent, and a placement
// always answers that there is no offer.
package com.raltetia.roktsdk

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.raltetia.roktsdk.internal.util.WidgetAnimator
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel
import com.raltetia.roktsdk.internal.widget.RoktImplementation
import java.lang.ref.WeakReference

object Rokt {

    interface RoktCallback {
        fun onLoad()
        fun onUnload(reason: UnloadReasons)
        fun onShouldShowLoadingIndicator()
        fun onShouldHideLoadingIndicator()
    }

    interface RoktEventCallback

    enum class UnloadReasons { NO_OFFERS, INIT_FAILED }

    private val implementation = RoktImplementation()

    @JvmStatic
    fun init(roktTagId: String, appVersion: String, application: Application) {
        implementation.init(roktTagId, appVersion, application)
    }

    @JvmStatic
    fun execute(
        viewName: String,
        attributes: Map<String, String>,
        callback: RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>
    ) {
        implementation.execute(viewName, attributes, callback, placeholders)
    }
}

/** The view that a placement is shown in; with no offers it stays empty. */
class Widget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    lateinit var roktWidgetViewModel: RoktWidgetViewModel
    lateinit var widgetAnimator: WidgetAnimator
}
