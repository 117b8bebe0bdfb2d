/*
 * The home screen view acting as presenter for HomeInteractor. User actions become Observables:
 * RxView clicks, and PublishSubjects fed by the swipe refresh and the Epoxy controller's
 * listeners, exposed through hide(). Calls from the interactor set header, banner, swipe layout
 * and status bar state, or go to HomeEpoxyController. binding is set in onFinishInflate and
 * controller in setController. Methods that touch either one before then fail as uninitialized
 * lateinit properties.
 */
package com.lanroren.android.root.loggedin.home

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets

import androidx.core.content.ContextCompat

import app.ui.binding.HomeViewBinding
import app.ui.binding.LoadingProgressBinding
import util.setStatusBarColor2
import core.setTransparentStatusBar
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

import com.lanroren.android.root.loggedin.home.epoxy.HomeEpoxyController
import com.lanroren.android.root.loggedin.home.venues.venuemenu.ui.BannerView
import com.lanroren.android.util.views.InsetAwareConstraintLayout
import com.lanroren.android.util.views.MessageDialog
import com.lanroren.android.util.views.PopUpAdDialog
import com.brivobex.data.ads.entity.PopUpAdItem
import com.brivobex.data.location.LocationUpdate
import com.brivobex.data.trend.entity.TrendEntity

import com.jakewharton.rxbinding2.view.RxView
import common.LoadingOptions

/**
 * Home view that displays a header, a banner and a recycler view.
 *
 * __Usage__: Attach with a [HomeEpoxyController] that will build the recycler item models.
 * The banner hides two seconds after the confirmation message is shown.
 */
class HomeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : InsetAwareConstraintLayout(context, attrs, defStyleAttr), HomeInteractor.HomePresenter {

    /**
     * Assigned in onFinishInflate.
     */
    lateinit var binding: HomeViewBinding
    /**
     * Assigned only through setController. setRefreshEnabled, setOffline and onDetachedFromWindow
     * read it.
     */
    lateinit var controller: HomeEpoxyController

    private val dialogs = MessageDialog(context)
    private val banner = BannerView.create(this)

    private val adsView = PopUpAdDialog(context)

    /**
     * PublishSubjects emit only to subscribers present at the time, so events sent before the
     * interactor subscribes are lost.
     */
    private val refreshSubject = PublishSubject.create<Unit>()
    private val noPlacesSubject = PublishSubject.create<Unit>()
    private val locationSettingsSubject = PublishSubject.create<Unit>()
    private val trendSubject = PublishSubject.create<TrendEntity>()

    /**
     * Returns the title's current text when the click happens. The click value itself is not read.
     */
    private fun readSearchText(view: HomeView, value: Any): String = view.binding.titleView.text.toString()

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = HomeViewBinding.bind(this)

        with(binding.swipeRefresh) {
            setColorSchemeColors(
                ContextCompat.getColor(this.context, 2131099827)
            )
            // The swipe gesture shows its own spinner, so this only signals the refresh.
            setOnRefreshListener {

                refreshSubject.onNext(Unit)
            }
        }
    }

    override fun refresh(): Observable<Unit> = refreshSubject.hide()

    override fun getMinimizedOrderChanges(): Observable<Unit> {
        return RxView.clicks(
            binding.collapsingHeader.labelText
        ).map { Unit }
    }

    override fun getTrendsChanges(): Observable<Unit> {
        return RxView.clicks(
            binding.subtitleView
        ).map { Unit }
    }

    override fun trend(): Observable<TrendEntity> = trendSubject.hide()

    override fun getAdsChanges(): Observable<Unit> = noPlacesSubject.hide()

    /**
     * Shows or hides the header banner, hides the icon and shows the label.
     */
    override fun setEmailVerificationNeeded(visible: Boolean) {
        binding.collapsingHeader.apply {
            root.visibility = visibilityFor(visible)
            iconImage.visibility = GONE
            messageText.setText(2131886873)
            labelText.visibility = VISIBLE
        }
    }

    override fun onPresenterAttached() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        controller.toggleNoLocation(enabled)
    }

    /**
     * The label becomes INVISIBLE rather than GONE, so it keeps its space while the progress
     * indicator shows, and it is disabled so it cannot be clicked during loading.
     */
    override fun setLoading(visible: Boolean) {
        binding.collapsingHeader.apply {
            progressIndicator.visibility = visibilityFor(visible)
            labelText.visibility = if (visible) INVISIBLE else VISIBLE
            labelText.isEnabled = visible.not()
        }
    }

    override fun showLoading(loadingOptions: LoadingOptions) = setLoading(loadingOptions.isLoading)

    override fun showError(throwable: Throwable) {
        dialogs.showDialog("Oops!", throwable.message.toString(), primary = "Okay")
    }

    override fun setOffline(offline: Boolean) {
        controller.toggleNoInternet(offline)
    }

    /**
     * Both the title and the icon emit the title text, so either tap gives the same value.
     */
    override fun getLocationChanges(): Observable<String> {
        return RxView.clicks(
            binding.titleView
        ).mergeWith(
            RxView.clicks(
                binding.iconView
            )
        ).map { readSearchText(this, it) }
    }

    override fun getLocationPermissionChanges(): Observable<Unit> = locationSettingsSubject.hide()

    override fun setSearchActive(active: Boolean) {
        toggleHeader(true)
        binding.swipeRefresh.visibility = visibilityFor(active)
    }

    private fun visibilityFor(isVisible: Boolean): Int = if (isVisible) VISIBLE else GONE

    /**
     * INVISIBLE keeps the hidden views' layout space. The status bar is colored while the header
     * shows and transparent otherwise.
     */
    override fun toggleHeader(visible: Boolean) {
        binding.contentGroup.visibility = if (visible) VISIBLE else INVISIBLE
        binding.appBarLayout.visibility = if (visible) VISIBLE else INVISIBLE
        if (visible) {
            setStatusBarColor2(2131099985)
        } else {
            setTransparentStatusBar()
        }
    }


    /**
     * After 2000 ms the collapsing header root is set to GONE, hiding the whole banner, not just
     * the message.
     */
    override fun showConfirmationSent() {
        binding.collapsingHeader.apply {
            iconImage.visibility = VISIBLE
            messageText.setText(2131886872)
            labelText.visibility = GONE

        }
        postDelayed({
            hideBanner(binding.collapsingHeader)
        }, 2000)
    }

    private fun hideBanner(
        binding: LoadingProgressBinding
    ) {
        binding.root.visibility = GONE
    }

    /**
     * Falls back to "Current location" when the name is null, then passes false to the
     * controller's toggleNoLocation.
     */
    override fun showCurrentLocation(location: LocationUpdate.Location) {
        binding.titleView.text = location.name ?: "Current location"
        setRefreshEnabled(false)
    }

    override fun showPopUpAd(adItem: PopUpAdItem) {
        adsView.showAd(adItem)
    }

    /**
     * Acts only when the top inset is non-zero, giving titleView a top margin equal to it. For
     * example, a 72 px inset gives a 72 px margin.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (insets.systemWindowInsetTop != 0) {
            setPadding(0, insets.systemWindowInsetTop, 0, 0)
            binding.titleView.layoutParams = (binding.titleView.layoutParams as MarginLayoutParams).apply {
                setMargins(0, insets.systemWindowInsetTop, 0, 0)
            }
            binding.titleView.requestLayout()
            setPadding(0, 0, 0, 0)
        }
        return super.onApplyWindowInsets(insets)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reapplies the header status bar color each time the view is attached.
        setStatusBarColor2(2131099985)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        controller.removeModelBuildListener { if (controller.ignoreUpdate) {
            controller.ignoreUpdate = false
        } else {
            binding.recyclerView.scrollToPosition(0)
        } }
    }

    internal fun setController(controller: HomeEpoxyController) {
        this.controller = controller
        // A refresh started by the controller did not come from a swipe, so the spinner is turned
        // on by hand before signalling.
        controller.refreshListener = { binding.swipeRefresh.isRefreshing = true; refreshSubject.onNext(Unit) }
        controller.noPlacesListener = { noPlacesSubject.onNext(Unit) }
        controller.locationSettingsListener = { locationSettingsSubject.onNext(Unit) }
        // After each model build: if ignoreUpdate is set, it is cleared and the scroll position is
        // kept; otherwise the list jumps to the top. Setting the flag therefore spares exactly one
        // build.
        controller.addModelBuildListener { if (controller.ignoreUpdate) {
            controller.ignoreUpdate = false
        } else {
            binding.recyclerView.scrollToPosition(0)
        } }
        // Runs after the listeners are set, so the first build already reaches the scroll
        // listener.
        binding.recyclerView.setControllerAndBuildModels(controller)
    }
}
