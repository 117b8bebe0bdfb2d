/*
 * Constraint layout that implements the GroupOrderPresenter contract for the venues screen. It
 * exposes clicks on two text options that act as a selector, shows and hides a loading overlay,
 * and displays errors and emoji dialogs through views it creates itself.
 */
package com.lanroren.android.root.loggedin.home.venues

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lanroren.android.R
import com.lanroren.android.util.views.EmojiDialog
import com.lanroren.android.util.views.LoadingOverlay
import com.jakewharton.rxbinding3.view.clicks
import common.ErrorMapper
import common.LoadingOptions
import app.core.ComponentFactory
import extensions.inflateView
import core.toggleNotFocusable
import app.ui.binding.VenuesBinding
import io.reactivex.Observable

class VenuesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle), VenuesInteractor.GroupOrderPresenter {

    private val messageDisplay = ComponentFactory.createProgressView(context)
    private val emptyStateView = EmojiDialog(context)

    /**
     * Set in onFinishInflate; reading it earlier, including requesting either click stream, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VenuesBinding
    private val loadingOverlay = inflateView(R.layout.loading_overlay) as LoadingOverlay

    /**
     * Each click colours the primary text green and the secondary default white; the recolouring
     * only happens while the stream is subscribed.
     */
    override fun primaryTextClicks(): Observable<Unit> {
        return binding.primaryText.clicks()
            .map { Unit }
            .doOnNext {
                binding.primaryText.setTextColor(ContextCompat.getColor(context, R.color.green))
                binding.secondaryText.setTextColor(ContextCompat.getColor(context, R.color.white_defaulttext))
            }
    }

    override fun secondaryTextClicks(): Observable<Unit> {
        return binding.secondaryText.clicks()
            .map { Unit }
            .doOnNext {
                binding.primaryText.setTextColor(ContextCompat.getColor(context, R.color.white_defaulttext))
                binding.secondaryText.setTextColor(ContextCompat.getColor(context, R.color.green))
            }
    }

    override fun showLoading(loadingOptions: LoadingOptions) {
        // Posting runs the overlay change and the focus toggle on the UI thread, whichever thread
        // calls this.
        post {
            if (loadingOptions.isLoading) {
                // The overlay goes into the root view rather than this layout, with the message
                // and blocking flag passed through from the options.
                loadingOverlay.show(
                    rootView as ViewGroup,
                    loadingOptions.message,
                    loadingOptions.blocking
                )
            } else {
                loadingOverlay.hide()
            }
            // set interactivity to opposite of isLoading
            toggleNotFocusable(!loadingOptions.isLoading)
        }
    }

    override fun showError(throwable: Throwable) {
        // ErrorMapper turns the throwable into a displayable message before the progress view
        // shows it.
        messageDisplay.showError(ErrorMapper.map(throwable))
    }

    override fun showDialog(emoji: String, title: String, message: String, primary: String?, secondary: String?, primaryAction: () -> Unit) {
        // A null primary label becomes an empty string, while a null secondary label is passed on
        // as is.
        emptyStateView.show(emoji, title, message, primary ?: "", secondary, primaryAction = primaryAction)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VenuesBinding.bind(this)
    }

}
