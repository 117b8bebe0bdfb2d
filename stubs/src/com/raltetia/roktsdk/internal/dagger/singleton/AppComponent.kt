// Stand-in for the Rokt SDK's component interfaces, as DaggerAppComponent and DaggerWidgetComponent
// implement them, and the binding module that AppModule includes.
package com.raltetia.roktsdk.internal.dagger.singleton

import android.content.Context
import com.raltetia.roktsdk.internal.api.RoktAPI
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler
import com.raltetia.roktsdk.internal.requestutils.EventRequestHandler
import com.raltetia.roktsdk.internal.requestutils.SchedulerProvider
import com.raltetia.roktsdk.internal.util.DebugUtils
import com.raltetia.roktsdk.internal.util.DebugUtilsImpl
import com.raltetia.roktsdk.internal.util.Logger
import com.raltetia.roktsdk.internal.util.PreferenceUtil
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository
import com.raltetia.roktsdk.internal.widget.RoktImplementation
import dagger.Binds
import dagger.Module

interface GlobalSharedComponent {
    fun context(): Context
    fun getSchedulerProvider(): SchedulerProvider
    fun roktApi(): RoktAPI
    fun getRoktAppConfig(): RoktAppConfig
    fun getLogger(): Logger
    fun getPreferenceUtil(): PreferenceUtil
    fun getEventRequestHandler(): EventRequestHandler
    fun getDiagnosticRequestHandler(): DiagnosticsRequestHandler
    fun getApplicationStateBagRepository(): ApplicationStateRepository
}

interface AppComponent : GlobalSharedComponent {
    fun inject(roktImplementation: RoktImplementation)
}

/** DaggerAppComponent hands DebugUtilsImpl where DebugUtils is asked for. */
@Module
abstract class BindingModule {
    @Binds
    abstract fun bindDebugUtils(debugUtils: DebugUtilsImpl): DebugUtils
}
