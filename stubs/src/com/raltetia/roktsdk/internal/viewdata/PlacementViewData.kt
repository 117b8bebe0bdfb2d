// Stand-in for the Rokt SDK's placement view data, as WidgetModule reads it.
package com.raltetia.roktsdk.internal.viewdata

class PlacementViewData(val sessionId: String, val footerViewData: FooterViewData)

class FooterViewData
