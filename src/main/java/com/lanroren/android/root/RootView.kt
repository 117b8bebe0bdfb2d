/*
 * Acts as the root screen's layout, as the presenter `RootInteractor` talks to, and as the
 * `FullScreenView` other screens are given. On construction it inflates a loading overlay and a
 * maintenance overlay into itself and creates one message dialog helper. The maintenance overlay
 * is shown after a delay that a hide call can cancel. The loading overlay follows
 * `LoadingOptions`, and errors and session clearing appear through the dialog helper. The view
 * binding becomes usable only after inflation finishes.
 */
package com.lanroren.android.root

import android.content.Context
import android.util.AttributeSet
import app.ui.binding.RootViewBinding
import com.lanroren.android.R
import com.lanroren.android.util.views.FullScreenView
import com.lanroren.android.util.views.InsetsFrameLayout
import com.lanroren.android.util.views.LoadingOverlay
import com.lanroren.android.util.views.MaintenanceOverlay
import com.lanroren.android.util.views.MessageDialog
import extensions.inflateView
import common.LoadingOptions
import common.ErrorMapper

class RootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : InsetsFrameLayout(context, attrs, defStyle), RootInteractor.RootPresenter,
    FullScreenView {

    // Both overlays are inflated from their own layouts into this view
    private val loadingOverlay = inflateView(R.layout.loading_overlay) as LoadingOverlay
    private val maintenanceOverlay = inflateView(R.layout.maintenance_overlay) as MaintenanceOverlay
    /**
     * This single helper serves both `clearSession` and `showError`.
     */
    private val dialogHelper = MessageDialog(context)

    /**
     * Only informs the user, through a non-cancelable dialog whose button does nothing; no stored
     * data is cleared here.
     */
    override fun clearSession() {
        dialogHelper.showDialog(
            title = "Oops!",
            message = "You have been logout, Please try \nto login again.",
            primary = "Got it",
            cancelable = false,
            primaryAction = {})
    }

    /**
     * Kept as a field so the same `Runnable` can be passed to `removeCallbacks`; a new lambda at
     * each call could not be cancelled.
     */
    private val showMaintenance = Runnable { maintenanceOverlay.show(this) }

    override fun setMaintenanceEnabled(shouldShow: Boolean) {
        if (shouldShow) {
            // The overlay appears 2000 ms after the request. A hide call within that window
            // cancels the posted show, so the overlay does not appear afterwards.
            postDelayed(showMaintenance, 2000L)
        } else {
            // This removes a pending show, so a hide within 2000 ms leaves the overlay unshown.
            removeCallbacks(showMaintenance)
            // Hiding runs even if the overlay was never shown.
            maintenanceOverlay.hide()
        }
    }

    override fun showLoading(loadingOptions: LoadingOptions) {
        // `blocking` maps to the overlay background, so non-blocking loading shows a message
        // without a backdrop.
        if (loadingOptions.isLoading) {
            loadingOverlay.show(
                parent = this,
                message = loadingOptions.message,
                showBackground = loadingOptions.blocking
            )
        } else {
            loadingOverlay.hide()
        }
    }

    override fun showError(throwable: Throwable) {
        val error = ErrorMapper.map(throwable)
        // Missing title or message become empty strings, so a mapped error with neither shows a
        // dialog holding only the button.
        dialogHelper.showDialog(title = error.title.orEmpty(), message = error.message.orEmpty(), primary = "Got it")
    }

    /**
     * Reading `binding` before `onFinishInflate` has run throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: RootViewBinding
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding waits until the children from the XML exist, which is why it is done here and
        // not in the constructor.
        binding = RootViewBinding.bind(this)
    }
}
