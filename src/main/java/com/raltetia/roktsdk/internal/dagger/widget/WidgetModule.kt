/*
 * Supplies the bindings for one widget display, keyed by an activity and an execute id. The
 * execute id selects a PlacementStateBag from ApplicationStateRepository. The view data, both
 * callbacks, the footer data and the session id are all read from that bag, and each is cached
 * once per component. The request timeout comes from stored preferences.
 */
package com.raltetia.roktsdk.internal.dagger.widget

import android.app.Activity
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.internal.requestutils.PlacementViewCallBack
import com.raltetia.roktsdk.internal.util.PreferenceUtil
import com.raltetia.roktsdk.internal.viewdata.FooterViewData
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository
import com.raltetia.roktsdk.internal.widget.PlacementStateBag
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
open class WidgetModule(private val activity: Activity, private val executeId: String) {

    @WidgetScope
    @Provides
    fun provideWidgetData(
        placementStateBag: PlacementStateBag
    ): PlacementViewData {
        // Throws IllegalArgumentException if the bag has no view data yet, so the bag must be
        // filled before injection.
        return requireNotNull(placementStateBag.placementViewData)
    }

    @WidgetScope
    @Provides
    fun provideRoktEventCallback(placementStateBag: PlacementStateBag): Rokt.RoktEventCallback {
        return placementStateBag.roktEventCallback
    }

    @WidgetScope
    @Provides
    fun provideActivity(): Activity {
        return activity
    }

    @WidgetScope
    @Named("ExecuteId")
    @Provides
    fun provideExecuteId(): String {
        return executeId
    }

    @WidgetScope
    @Provides
    fun provideExecuteStateBag(
        applicationStateRepository: ApplicationStateRepository
    ): PlacementStateBag {
        // Throws if no bag is registered for this execute id, so the bag must be stored before
        // injection.
        return requireNotNull(applicationStateRepository.getPlacementStateBag(executeId))
    }

    @WidgetScope
    @Provides
    fun provideFooterViewData(placementViewData: PlacementViewData): FooterViewData {
        return placementViewData.footerViewData
    }

    @WidgetScope
    @Provides
    fun providePlacementViewCallback(placementStateBag: PlacementStateBag): PlacementViewCallBack {
        return placementStateBag.viewCallback
    }

    @WidgetScope
    @Named("SessionId")
    @Provides
    fun provideSessionId(placementViewData: PlacementViewData): String {
        return placementViewData.sessionId
    }

    @Provides
    @Named("RequestTimeoutMillis")
    fun provideRequestTimeoutMillis(preferenceUtil: PreferenceUtil): Long {
        return preferenceUtil.getLong("clientTimeoutMilliseconds", 9000L)
    }
}
