/*
 * Bottom-sheet help screen for a transaction. When attached, it slides and fades in; it exposes
 * taps on its rows as Unit streams and can show or hide the call and report rows. Each of its
 * three exit paths (a back press, a tap on view2, or the sheet being dragged hidden) plays the
 * exit animations, restores the status bar saved on attach, and then emits on closeSubject.
 * Listeners of close() therefore hear of a dismissal only after the slide-out ends.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.jakewharton.rxbinding2.view.RxView
import com.lanroren.android.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brivobex.data.venue.entity.VenueEntity
import app.ui.binding.HistoryHelpViewBinding
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import app.core.Background
import core.applyStatusBar
import core.getBottomSheetBehavior
import core.getCurrentStatusBar
import extensions.openMapLocation
import core.setTransparentStatusBar

class HistoryHelpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : CoordinatorLayout(context, attrs, defStyle), HistoryHelpInteractor.HistoryHelpActions
{
    // Set in onFinishInflate; every other member reads it, so none of them may be used before
    // inflation ends.
    lateinit var binding: HistoryHelpViewBinding

    // Fed by emitClose and emitEntry; hide() in close() keeps callers from pushing events into it.
    private val closeSubject = PublishSubject.create<Unit>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = HistoryHelpViewBinding.bind(this)

        binding.view2.setOnClickListener {
            onEntryClick()
        }
    }

    // These no-op functions serve as map targets: each returns Unit, which turns click events into
    // Observable<Unit>.
    private fun ignoreFee(any: Any) { }

    private fun ignoreCall(any: Any) { }

    private fun ignoreClose(any: Any) { }

    private fun ignoreClick(any: Any) { }

    override fun call(): Observable<Unit> = RxView.clicks(binding.headerView).map(::ignoreCall)

    override fun knowledgeBaseClicks(): Observable<Unit> = RxView.clicks(binding.view4).map(::ignoreClose)

    // Shows or hides the header view, its icon and its label as one group, using GONE so a hidden
    // row takes no space.
    override fun setCallEnabled(shouldShow: Boolean) {
        val visibility = if (shouldShow) View.VISIBLE else View.GONE
        binding.headerView.visibility = visibility
        binding.imageView1.visibility = visibility
        binding.textView1.visibility = visibility
    }

    override fun reportIssueClicks(): Observable<Unit> = RxView.clicks(binding.view5).map(::ignoreClick)

    // Applies the same grouping to view3, its icon and its label.
    override fun setReportEnabled(shouldShow: Boolean) {
        val visibility = if (shouldShow) View.VISIBLE else View.GONE
        binding.view3.visibility = visibility
        binding.imageView2.visibility = visibility
        binding.textView2.visibility = visibility
    }

    override fun editClicks(): Observable<Unit> = RxView.clicks(binding.view3).map(::ignoreFee)

    override fun close(): Observable<Unit> = closeSubject.hide()

    // Returns true to consume the back press, even though the close event is only emitted after
    // the animation ends.
    override fun onBackPressed(): Boolean {
        animateThen(this::emitClose)
        return true
    }

    private fun emitClose() {
        closeSubject.onNext(Unit)
    }

    /**
     * Animates the sheet out, then emits a close event
     */
    private fun onEntryClick() {
        animateThen {
            emitEntry()
        }
    }

    /**
     * Emits a close event
     */
    private fun emitEntry() {
        closeSubject.onNext(Unit)
    }

    // Opens the venue's coordinates in a map; a null name becomes an empty label.
    override fun showVenueDetails(venue: VenueEntity) {
        val location = with (venue) {
            LatLng(location.geo.lat,
                    location.geo.lng)
        }

        openMapLocation(location, venue.name ?: "")
    }

    /**
     * Plays the exit animations and runs [action] once the sheet has slid out
     */
    private fun animateThen(action: () -> Unit) {
        val fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out)
                .apply {
                    duration = 300
                }

        binding.view2
                .startAnimation(fadeOutAnim)

        val slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.sign_popup_slide_out)
                .apply {
                    duration = 300

                    // The slide-out, not the fade, drives completion; both last 300 ms, so they
                    // finish together.
                    setAnimationListener(object: Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) { }

                        override fun onAnimationStart(animation: Animation?) { }

                        override fun onAnimationEnd(animation: Animation?) {
                            // Posting defers the action until the animation callback has returned,
                            // instead of running it inside the callback.
                            post {
                                action()
                            }
                        }
                    })

                    interpolator = FastOutSlowInInterpolator()
                }

        binding.historyhelpRibSheet
                .startAnimation(slideOutAnim)

        // The status bar is restored as the exit starts; prev is null if the view was never
        // attached outside edit mode.
        prev?.run {
            this@HistoryHelpView.applyStatusBar(this)
        }
    }

    // Status bar state captured on attach, before it is made transparent, and reapplied when the
    // sheet animates out.
    var prev: Background? = null
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout previews skip the status bar and sheet setup.
        if (isInEditMode)
            return

        prev = this.getCurrentStatusBar()
        this.setTransparentStatusBar()

        with(binding.historyhelpRibSheet.getBottomSheetBehavior()) {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging the sheet fully hidden goes through the same animated close as a
                    // back press.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN)
                        onBackPressed()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) { }
            })
            // Posted so that the expand request runs on a later pass of the message queue, after
            // attachment completes.
            post { expandSheet() }
        }

        val fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in)
                .apply {
                    duration = 300
                }
        binding.view2
                .startAnimation(fadeInAnim)

        // The enter animations mirror the exit ones: a 300 ms fade on view2 and a 300 ms slide of
        // the sheet using FastOutSlowInInterpolator.
        val slideInAnim = AnimationUtils.loadAnimation(context, R.anim.sign_popup_slide__in)
                .apply {
                    duration = 300
                    interpolator = FastOutSlowInInterpolator()
                }
        binding.historyhelpRibSheet
                .startAnimation(slideInAnim)
    }

    private fun BottomSheetBehavior<*>.expandSheet() {
        setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
