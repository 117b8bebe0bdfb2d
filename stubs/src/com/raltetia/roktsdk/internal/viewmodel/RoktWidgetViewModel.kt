// Stand-ins for the Rokt SDK's view models that its factories build. The ad service is not
// rebuilt, so there is no placement for them to show.
package com.raltetia.roktsdk.internal.viewmodel

import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler
import com.raltetia.roktsdk.internal.requestutils.PlacementViewCallBack
import com.raltetia.roktsdk.internal.requestutils.WidgetEventHandler
import com.raltetia.roktsdk.internal.util.NavigationManager
import com.raltetia.roktsdk.internal.util.ViewErrorHandler
import com.raltetia.roktsdk.internal.viewdata.FooterViewData
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository

class RoktWidgetViewModel(
    placementViewData: PlacementViewData, applicationStateRepository: ApplicationStateRepository,
    footerViewModel: FooterViewModel, viewErrorHandler: ViewErrorHandler, eventHandler: WidgetEventHandler,
    diagnosticsRequestHandler: DiagnosticsRequestHandler, placementViewCallBack: PlacementViewCallBack,
    navigationManager: NavigationManager, roktEventCallback: Rokt.RoktEventCallback
)

class FooterViewModel(
    footerViewData: FooterViewData, navigationManager: NavigationManager, viewErrorHandler: ViewErrorHandler
)

class LinkViewModel(
    navigationManager: NavigationManager, diagnosticsRequestHandler: DiagnosticsRequestHandler, sessionId: String
)
