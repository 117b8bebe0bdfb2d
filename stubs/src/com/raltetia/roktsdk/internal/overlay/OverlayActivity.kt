// Stand-in for the Rokt SDK's overlay screen for a placement. The ad service is not rebuilt, so
// nothing opens it.
package com.raltetia.roktsdk.internal.overlay

import android.app.Activity
import com.raltetia.roktsdk.internal.util.WidgetAnimator
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel

open class OverlayActivity : Activity() {
    lateinit var roktWidgetViewModel: RoktWidgetViewModel
    lateinit var widgetAnimator: WidgetAnimator
}
