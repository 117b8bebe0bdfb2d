/*
 * Defines the per-widget Dagger component, bound to WidgetScope. It draws app-wide bindings from
 * AppComponent and widget bindings from WidgetModule to inject a Widget and the two activities
 * that display it.
 */
package com.raltetia.roktsdk.internal.dagger.widget

import com.raltetia.roktsdk.Widget
import com.raltetia.roktsdk.internal.dagger.singleton.AppComponent
import com.raltetia.roktsdk.internal.dagger.singleton.GlobalSharedComponent
import com.raltetia.roktsdk.internal.overlay.OverlayActivity
import com.raltetia.roktsdk.internal.overlay.bottomsheet.BottomSheetActivity
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [WidgetModule::class])
@WidgetScope
interface WidgetComponent : GlobalSharedComponent {

    fun inject(widget: Widget)

    fun inject(bottomSheetActivity: BottomSheetActivity)

    fun inject(overlayActivity: OverlayActivity)
}
