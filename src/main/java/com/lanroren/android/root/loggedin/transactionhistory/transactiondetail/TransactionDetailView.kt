/*
 * Shows one transaction's details in a bottom sheet that slides up over the screen, and acts as
 * the presenter for TransactionDetailActivity. The interactor pushes data in through the show
 * methods, which feed the Epoxy controller, the toolbar title and the overlays. It reads user
 * intent from Observables built on row clicks or on private PublishSubjects. onFinishInflate must
 * run first because it creates the binding every other method uses; onAttachedToWindow then saves
 * the status bar, expands the sheet and plays the entry animations. The toolbar close, the third
 * row and hiding the sheet all go through isBusy, which animates the sheet out, restores the saved
 * status bar and then emits on close().
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.ui.BannerView
import com.lanroren.android.util.views.CustomBrivoBexToolbar
import com.lanroren.android.util.views.LoadingOverlay
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.brivobex.data.order.model.OrderStatus
import com.brivobex.data.transaction.model.TransactionEntity
import com.brivobex.data.venue.entity.VenueEntity
import com.jakewharton.rxbinding3.view.clicks
import common.LoadingOptions
import app.ui.binding.TransactionDetailViewBinding
import app.core.Background
import core.applyStatusBar
import core.getBottomSheetBehavior
import core.getCurrentStatusBar
import core.getDisplaySize
import core.getFormattedString
import extensions.inflateView
import core.setDefaultStatusBar
import core.setTransparentStatusBar
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class TransactionDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle), TransactionDetailActivity.TransactionDetailPresenter {
    /**
     * In edit mode the overlay is constructed directly from the context instead of going through
     * inflateView.
     */
    private val loadingOverlay: LoadingOverlay = if (isInEditMode) {
        LoadingOverlay(context)
    } else {
        inflateView(R.layout.loading_overlay) as LoadingOverlay
    }
    private val controller = TransactionDetailEpoxyController()
    /**
     * Assigned in onFinishInflate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TransactionDetailViewBinding
    /**
     * The status bar state captured on attach and reapplied when the sheet animates out. It stays
     * null in edit mode, in which case nothing is restored.
     */
    private var lifecycleHandle: Background? = null
    /**
     * Kept so the indefinite snackbar from hideLoading can be dismissed when the view detaches.
     */
    private var snackbar: Snackbar? = null
    private val closeSubject = PublishSubject.create<Unit>()
    private var favouriteAction: () -> Unit = {}
    /**
     * transaction.time must match this pattern (English weekday and month names, 24-hour time,
     * numeric zone offset), or parse throws.
     */
    private val serverDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US)
    /**
     * Formats 12-hour time with the AM/PM marker attached directly, so a time of 09:05 becomes
     * 9:05AM after the date part.
     */
    private val displayDateFormat = SimpleDateFormat("dd MMM yyyy, h:mmaa", Locale.US)
    private val banner: BannerView = BannerView.create(this)
    private val backSubject = PublishSubject.create<Unit>()
    private val infoSubject = PublishSubject.create<Unit>()
    private val favouriteSubject = PublishSubject.create<TransactionEntity>()

    /**
     * While the banner is visible its hooks switch the status bar to transparent, and back to
     * default when it hides.
     */
    override fun showFavouriteRemoved() {
        banner.show(
            message = "Order added to favourites",
            applyShowAdjustments = { reloadView() },
            applyHideAdjustments = { dismissView() },
            type = BannerView.BannerType.Standard,
            showCheck = true
        )
    }

    override fun showError(throwable: Throwable) {
    }

    override fun showOrderStatus(status: OrderStatus) {
        controller.setOrderStatus(status)
    }

    private fun dismissView() {
        setDefaultStatusBar()
    }

    private fun reloadView() {
        setTransparentStatusBar()
    }

    private fun addFavourite(transaction: TransactionEntity) {
        favouriteSubject.onNext(transaction)
    }

    /**
     * If time does not match serverDateFormat, parse throws ParseException before the title, the
     * favourite action or the controller are updated.
     */
    override fun showTransaction(transaction: TransactionEntity) {
        val date = serverDateFormat.parse(transaction.time)
        binding.toolbar.setToolbarTitle(displayDateFormat.format(date))
        favouriteAction = { addFavourite(transaction) }
        controller.setTransaction(transaction)
    }

    /**
     * Re-enables the receipt row that emailReceiptRequests disabled. It then shows a generic error
     * snackbar that stays until the user taps Okay or the view detaches.
     */
    override fun hideLoading() {
        setStatusActive(true)
        val snackbar = Snackbar.make(this, getFormattedString(R.string.generic_error_message), Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("Okay") { snackbar.dismiss() }
        snackbar.show()
        this.snackbar = snackbar
    }

    /**
     * A disabled row ignores clicks, and its icon and label fade to 20% opacity; passing true
     * restores full opacity.
     */
    override fun setStatusActive(active: Boolean) {
        binding.viewFourth.isEnabled = active
        binding.imageFirst.alpha = if (active) 1f else 0.2f
        binding.textFirst.alpha = if (active) 1f else 0.2f
    }

    /**
     * Always returns true as soon as the exit animation starts. close() fires only when the
     * fade-out ends, so callers must wait on close() to know the sheet is gone.
     */
    override fun isBusy(): Boolean {
        animateSheetOut { emitClose() }
        return true
    }

    /**
     * hide() exposes only the Observable side, so subscribers cannot push close events themselves.
     */
    override fun close(): Observable<Unit> {
        return closeSubject.hide()
    }

    private fun emitClose() {
        closeSubject.onNext(Unit)
    }

    override fun showVenue(venue: VenueEntity) {
        controller.setVenue(venue)
    }

    /**
     * With isLoading true the overlay shows the given message; any other options hide it.
     */
    override fun showLoading(options: LoadingOptions) {
        if (options.isLoading) {
            loadingOverlay.show(this, options.message)
            return
        }
        loadingOverlay.hide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In edit mode the method returns right after super, so previews get no status bar change,
        // no sheet setup and no animation.
        if (isInEditMode) return
        // Captured before the switch to transparent so animateSheetOut can restore the state the
        // screen was opened with.
        lifecycleHandle = getCurrentStatusBar()
        setTransparentStatusBar()
        val behavior = binding.transactiondetailRibSheet.getBottomSheetBehavior()
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet fully away takes the same exit path as the close button.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) isBusy()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // Deferred to a later pass of the message queue. The sheet's peek height and its own
        // height are set to 90% of display height, then the sheet is expanded; for example, a 2000
        // px tall display gives 1800 px.
        post {
            behavior.peekHeight = (getDisplaySize().y * 0.9).roundToInt()
            binding.transactiondetailRibSheet.updateLayoutParams { height = behavior.peekHeight }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        val fadeToBackgroundAnimation = AnimationUtils.loadAnimation(context, R.anim.background_fade_in)
        // Entry animations run for 300 ms, matching the durations set in animateSheetOut.
        fadeToBackgroundAnimation.duration = 300
        binding.transactiondetailRibSheet.startAnimation(fadeToBackgroundAnimation)
        val slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up_page_exit)
        slideUpAnimation.duration = 300
        slideUpAnimation.interpolator = FastOutSlowInInterpolator()
        binding.transactiondetailRibSheet.startAnimation(slideUpAnimation)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismisses any pending error snackbar so it does not outlive the screen.
        snackbar?.dismiss()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs before attach, so the binding exists for onAttachedToWindow and for presenter
        // calls. The title "Details" stays until showTransaction replaces it with the formatted
        // time.
        binding = TransactionDetailViewBinding.bind(this)
        binding.toolbar.setToolbarTitle("Details")
        binding.toolbar.setNavigationAction { navigateBack() }
        binding.toolbar.setNavigationType(CustomBrivoBexToolbar.NavigationType.Close)
        binding.toolbar.setBackground(null)
        binding.toolbar.setInfoAction { emitInfo() }
        binding.viewThird.setOnClickListener { isBusy() }
        // Later setTransaction, setVenue and setOrderStatus calls render into this list through
        // the controller.
        binding.recyclerList.setController(controller)
    }

    private fun emitInfo() {
        infoSubject.onNext(Unit)
    }

    private fun navigateBack() {
        isBusy()
    }

    override fun setReorderable(orderable: Boolean) {
        // Same pattern as setStatusActive, applied to the sixth row, whose clicks feed
        // venueRequests().
        binding.viewSixth.isEnabled = orderable
        binding.imageThird.alpha = if (orderable) 1f else 0.2f
        binding.textThird.alpha = if (orderable) 1f else 0.2f
    }

    override fun venueRequests(): Observable<Unit> {
        // clicks() installs the row's click listener on subscribe, so a second subscription to the
        // same row replaces the first, and only the latest subscriber receives clicks.
        return binding.viewSixth.clicks().map { Unit }
    }

    override fun favouriteRemovals(): Observable<Unit> {
        return binding.viewFifth.clicks().map { Unit }
    }

    override fun emailRequests(): Observable<TransactionEntity> {
        // Emits each transaction passed to addFavourite.
        return favouriteSubject.hide()
    }

    override fun emailReceiptRequests(): Observable<Unit> {
        // Disables the receipt row before the click reaches subscribers, so further taps are
        // ignored until setStatusActive(true) or hideLoading re-enables it.
        return binding.viewFourth.clicks().map { Unit }.doOnNext { setStatusActive(false) }
    }

    override fun dismissRequests(): Observable<Unit> {
        return backSubject.hide()
    }

    override fun reorderRequests(): Observable<Unit> {
        // Fed by the toolbar info action through emitInfo.
        return infoSubject.hide()
    }

    /**
     * Starts the slide-down and the fade-out on the sheet. onFinished is tied to the end of the
     * fade-out and posted, so it runs after the animation callback returns. The saved status bar
     * is restored at once, not after the animation.
     */
    private fun animateSheetOut(onFinished: () -> Unit) {
        val slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down_page_enter)
        slideDownAnimation.duration = 300
        binding.transactiondetailRibSheet.startAnimation(slideDownAnimation)
        val fadeOutBackgroundAnimation = AnimationUtils.loadAnimation(context, R.anim.background_fade_out)
        fadeOutBackgroundAnimation.duration = 300
        fadeOutBackgroundAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                post { onFinished() }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        fadeOutBackgroundAnimation.interpolator = FastOutSlowInInterpolator()
        binding.transactiondetailRibSheet.startAnimation(fadeOutBackgroundAnimation)
        lifecycleHandle?.let { applyStatusBar(it) }
    }
}
