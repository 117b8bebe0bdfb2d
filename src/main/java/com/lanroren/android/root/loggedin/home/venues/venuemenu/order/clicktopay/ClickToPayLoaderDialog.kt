/*
 * Shows a borderless, title-less dialog whose only content is a WebView that loads a bundled HTML
 * loader page. The init block builds and configures the dialog once per instance, so later show
 * and dismiss calls reuse the same WebView and the page it has already loaded.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay

import app.ui.binding.WebPageBinding
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 *  Dialog that shows the Click To Pay loader page in a WebView.
 */

class ClickToPayLoaderDialog(context: Context) {

    companion object {
        private const val CLICK_TO_PAY_LOADER_URI = "file:///android_asset/click-to-pay-loader.html"
    }

    private val dialog = Dialog(context)

    fun show(cancelable: Boolean = false) {
        // Returning early means a second show() while the dialog is visible changes nothing,
        // including the cancelable flag.
        if (dialog.isShowing) return
        dialog.apply {
            setCancelable(cancelable)
            // Touching outside the dialog never dismisses it, so when cancelable is true only the
            // back key can cancel it.
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    fun dismiss() {
        dialog.dismiss()
        dialog.hide()
    }

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The view is inflated with no parent and attachToRoot false; setContentView below is what
        // places it in the dialog.
        val webPageBinding = WebPageBinding.inflate(LayoutInflater.from(context), null, false)
        with(webPageBinding.webView) {
            // Enabling JavaScript and configuring various WebView settings
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            // LOAD_CACHE_ELSE_NETWORK uses a cached copy even if it has expired, and goes to the
            // network only when no cached copy exists.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            settings.setEnableSmoothTransition(true)

            // Disabling scrollbars in the WebView
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false

            // Setting a custom WebViewClient for the WebView
            webViewClient = LoaderWebViewClient()

            // Loading the initial URL in the WebView
            loadUrl(CLICK_TO_PAY_LOADER_URI)
        }
        dialog.setContentView(webPageBinding.root)
        dialog.window?.let { window ->
            // Calculating and setting the layout parameters for the dialog
            val width = (context.resources.displayMetrics.widthPixels * 0.8f).toInt()
            window.setLayout(width, window.attributes.height)
            // A transparent window background leaves only the page itself visible, with no default
            // dialog frame around it.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Because a client is set and this returns the default result (false), navigations load inside
     * this WebView instead of being passed to another app.
     */
    private class LoaderWebViewClient : WebViewClient() {
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
