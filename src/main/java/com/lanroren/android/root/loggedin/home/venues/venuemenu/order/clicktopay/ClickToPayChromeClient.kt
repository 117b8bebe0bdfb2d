/*
 * Chrome client set on the click-to-pay WebView; its progress hook just passes through to
 * WebChromeClient's default.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay

import android.webkit.WebChromeClient
import android.webkit.WebView

internal class ClickToPayChromeClient : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }
}
