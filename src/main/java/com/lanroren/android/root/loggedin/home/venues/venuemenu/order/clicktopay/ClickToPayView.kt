/*
 * A WebView screen for click-to-pay: loadUrl starts the page and, when a loading duration has been
 * set, shows a loader dialog that a delayed callback dismisses. Close requests flow through one
 * PublishSubject, fed by the toolbar's close button and by any page start whose URL matches the
 * order check, and are exposed read-only through close(). onFinishInflate must run before loadUrl,
 * since it creates the binding and sets up the toolbar, WebView settings and clients.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import core.getFormattedString
import core.toggleNotFocusable
import app.ui.binding.ClickToPayViewBinding
import com.lanroren.android.R
import com.lanroren.android.util.views.BrivoBexToolbar
import com.lanroren.android.util.views.InsetAwareConstraintLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class ClickToPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InsetAwareConstraintLayout(context, attrs, defStyleAttr),
    ClickToPayInteractor.ClickToPayViewContract {

    /**
     * Private companion members can reach the view's private loader and closeSubject, which is how
     * these helpers act on the instance passed in.
     */
    companion object ClickToPayViewCompanion {
        private fun onLoadDelayElapsed(originClickToPayView: ClickToPayView) {
            originClickToPayView.toggleNotFocusable(true)
            originClickToPayView.loader.dismiss()
        }

        private fun getCloseSubject(originClickToPayView: ClickToPayView): PublishSubject<Unit> {
            return originClickToPayView.closeSubject
        }

        private fun emitNavigateBack(originClickToPayView: ClickToPayView) {
            val CloseSubject = getCloseSubject(originClickToPayView)
            CloseSubject.onNext(Unit)
        }
    }

    private val loader = ClickToPayLoaderDialog(context)
    /**
     * Stays zero until setLoadingDuration stores a positive value, and at zero loadUrl shows no
     * loader.
     */
    private var loadingDurationMs = 0L

    private val closeSubject = PublishSubject.create<Unit>()

    lateinit var binding: ClickToPayViewBinding

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
        // The page starts loading before this check, so a zero duration still loads it, just
        // without the loader.
        if (loadingDurationMs <= 0L) return
        toggleNotFocusable(false)
        loader.show()
        // Runs on the view's thread after loadingDurationMs, reversing the focus toggle and
        // dismissing the loader, e.g. 2000 ms after the call for a 2-second setting.
        postDelayed(
            { onLoadDelayElapsed(this@ClickToPayView) },
            loadingDurationMs)
    }

    override fun close(): Observable<Unit> {
        // hide() returns an Observable without exposing the subject, so subscribers can't push
        // close events themselves.
        return closeSubject.hide()
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {

        // Only a non-zero top inset changes padding, and then left, right and bottom padding are
        // set to zero; a zero inset keeps the current padding.
        if (insets.systemWindowInsetTop != 0) {
            setPadding(0, insets.systemWindowInsetTop, 0, 0)
        }
        return super.onApplyWindowInsets(insets)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ClickToPayViewBinding.bind(this)

        binding.toolbar.apply {
            setNavigationType(BrivoBexToolbar.NavigationType.Close)
            setNavigationAction {ClickToPayViewCompanion.emitNavigateBack(this@ClickToPayView)}
            setToolbarTitle(getFormattedString(R.string.title_payments))
            setPrimaryVisible(false)
        }

        // JavaScript and DOM storage are on for the loaded pages; pinch zoom works without the
        // on-screen zoom buttons.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            loadWithOverviewMode = true
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            setEnableSmoothTransition(true)
        }
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?,
                                         request: WebResourceRequest?,
                                         error: WebResourceError?) {
                Timber.e(error.toString())
                super.onReceivedError(view, request, error)
            }
            override fun shouldOverrideUrlLoading(view: WebView?,
                request: WebResourceRequest?)
                = super.shouldOverrideUrlLoading(view, request)

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                CookieManager.getInstance().apply {
                    acceptCookie()
                    setAcceptCookie(true)
                    setAcceptThirdPartyCookies(view, true)
                    setCookie(url, url)
                    flush()
                }
                // Falls back to the WebView's current URL when the callback gives none; if both
                // are null the check runs against the text "null".
                val currentUrl = url ?: view?.url.toString()
                Timber.d("CURRENT_URL: $currentUrl")
                // Reaching an order page closes this screen.
                if (currentUrl.contains("staging.shop.example/order", ignoreCase = true)
                    || currentUrl.contains("shop.example/order", ignoreCase = true)
                ) {
                    // Fires on each matching page start, before that page finishes loading, so a
                    // redirect chain can emit more than once; the match is a case-insensitive
                    // substring anywhere in the URL.
                    emitNavigateBack(this@ClickToPayView)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                CookieManager.getInstance().apply {
                    acceptCookie()
                    setAcceptCookie(true)
                    setAcceptThirdPartyCookies(view, true)
                    setCookie(url, url)
                    flush()
                }
            }
        }
        binding.webView.setWebChromeClient(ClickToPayChromeClient())
    }

    override fun setLoadingDuration(durationInSeconds: Double) {
        // A zero or negative value returns early and keeps the earlier duration.
        if (durationInSeconds <= 0) return
        // Capped at three seconds and cut to whole seconds.
        val duration: Number = if (durationInSeconds <= 3) durationInSeconds else 3
        // toLong drops the fraction: 2.5 gives 2000 ms, 0.5 gives 0 so no loader shows, 7 is
        // capped to 3000 ms, and NaN fails both comparisons and ends as 3000 ms.
        loadingDurationMs = duration.toLong() * 1000
    }
}
