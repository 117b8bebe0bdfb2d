/*
 * Support bottom sheet that slides in when attached, slides out before reporting a close, and
 * exposes its rows' clicks to the interactor as Unit streams. Every dismissal path goes through
 * canHandleBack, which animates out and then emits on closeSubject: the overlay, the handle, the
 * back button, and a swipe that hides the sheet. Attaching saves the current status bar state and
 * makes the bar transparent, and animateOut restores it. A three-second press on the container
 * opens a dialog that switches between staging and production and then restarts the app; a
 * confirmed switch is also what logoutClicks emits.
 */
package com.lanroren.android.root.loggedin.support

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.config.env.BuildType
import app.core.Background
import app.core.ComponentFactory
import app.core.EnvironmentStore
import core.applyStatusBar
import core.getBottomSheetBehavior
import core.getCurrentStatusBar
import core.getDisplaySize
import core.setTransparentStatusBar
import androidx.interpolator.view.animation.FastOutSlowInInterpolator as SlideInterpolator
import app.ui.binding.SupportViewBinding
import com.jakewharton.rxbinding3.view.clicks
import util.DpUtils
import com.lanroren.android.R
import com.lanroren.android.root.RootActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess

class SupportView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                     defStyle: Int = 0) : CoordinatorLayout(context, attrs, defStyle), SupportInteractor.SupportPresenter {

    lateinit var binding: SupportViewBinding

    /**
     * Created once per view from the constructor's context and reused each time the environment
     * dialog is shown.
     */
    private val alertDialogs = ComponentFactory.createProgressView(context)

    private val closeSubject: PublishSubject<Unit> = PublishSubject.create()
    private val switchSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Status bar state captured on attach; while it is null, animateOut skips restoring the status
     * bar.
     */
    private var subscription: Background? = null

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (insets.systemWindowInsetTop != 0) {
            setPadding(0, insets.systemWindowInsetTop, 0, 0)
        }

        return super.onApplyWindowInsets(insets)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }

        // Captured before the bar is made transparent, so animateOut can put back the earlier
        // look.
        subscription = this.getCurrentStatusBar()
        this.setTransparentStatusBar()

        val behavior = binding.supportRibSheet.getBottomSheetBehavior()
        behavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A swipe that hides the sheet still runs the exit animation and the close
                // emission, the same as a tap.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    canHandleBack()
                }
            }
        })

        // Deferred to a later main-thread message, so the sheet is resized and expanded after this
        // attach pass finishes.
        post { configureSheet(behavior) }

        val animFromTopToCenter = AnimationUtils.loadAnimation(context, R.anim.slide_from_right_to_left)
        animFromTopToCenter.duration = 300
        binding.supportRibSheet.startAnimation(animFromTopToCenter)

        val slideInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_anim)
        slideInAnim.duration = 300
        slideInAnim.interpolator = SlideInterpolator()
        binding.supportRibSheet.startAnimation(slideInAnim)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SupportViewBinding.bind(this)
        binding.imageLarge.setOnClickListener(::onOverlayClick)
        binding.viewFirst.setOnClickListener(::onHandleClick)
        // Holding the container for three seconds offers switching the backend environment.
        var touchTimer: Timer? = null
        binding.containerLayout.setOnTouchListener { _, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                // Any finger lifting, or the gesture being cancelled, cancels the countdown.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> touchTimer?.cancel()
                // A new press cancels any countdown still running before starting another, so only
                // one timer is live at a time.
                MotionEvent.ACTION_DOWN -> {
                    touchTimer?.cancel()
                    touchTimer = Timer()
                    touchTimer?.schedule(object: TimerTask() {
                        // Runs on the Timer's background thread, hence the post to the view before
                        // the dialog is shown.
                        override fun run() {
                            val currentEnv = EnvironmentStore.getEnv()
                            // Only STAGING maps to PROD; any other environment, including PROD
                            // itself, maps to STAGING.
                            val newEnv = if (currentEnv == BuildType.STAGING) {
                                BuildType.PROD
                            } else {
                                BuildType.STAGING
                            }
                            this@SupportView.post {
                                alertDialogs.showConfirmDialog("Switch Environment",
                                    "Current environment is ${currentEnv.name}. Switch to ${newEnv.name}?",
                                    "Switch",
                                    "Cancel",
                                    onPrimary = { shouldSwitch ->
                                        if (shouldSwitch) {
                                            // switchSubject is the stream returned by
                                            // logoutClicks, so its subscribers hear of the switch
                                            // before the new environment is stored.
                                            switchSubject.onNext(Unit)
                                            EnvironmentStore.setEnv(newEnv)

                                            // Schedule a relaunch and end the process so the new environment takes effect.
                                            val mStartActivity = Intent(context, RootActivity::class.java)
                                            val mPendingIntentId = 123456
                                            // On Android 12 (S) and above a mutability flag must
                                            // be given, so FLAG_IMMUTABLE is used there; older
                                            // versions use FLAG_CANCEL_CURRENT, which replaces any
                                            // earlier pending intent with this request code.
                                            val mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId,
                                                mStartActivity,
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                    PendingIntent.FLAG_IMMUTABLE
                                                } else {
                                                    PendingIntent.FLAG_CANCEL_CURRENT
                                                })
                                            val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                            // RTC fires at wall-clock time one second from now
                                            // without waking the device, which leaves the process
                                            // time to exit before RootActivity is launched again.
                                            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent)
                                            exitProcess(0)
                                        }
                                    })
                            }
                        }
                    }, 3000)
                }
            }
            // The press is consumed so that the lift reaches this listener; children that take a
            // touch get it first.
            return@setOnTouchListener event.actionMasked == MotionEvent.ACTION_DOWN
        }
    }

    private fun configureSheet(behavior: BottomSheetBehavior<*>) {
        val displaySize = getDisplaySize()
        // Peek height is 90 percent of the display height passed through dpAsPx; with a y of 2000,
        // dpAsPx receives 1800.0. The same result becomes the sheet's layout height before the
        // sheet is expanded.
        behavior.peekHeight = DpUtils.dpAsPx(displaySize.y * .9)
        val layoutParams = binding.supportRibSheet.layoutParams
        layoutParams.height = behavior.peekHeight
        // Reassigning layoutParams requests a new layout with the changed height.
        binding.supportRibSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onOverlayClick(clicked: View) {
        canHandleBack()
    }

    private fun onHandleClick(clicked: View) {
        canHandleBack()
    }

    /**
     * Both animations run for 300 ms on the sheet, and action runs only once the slide-out
     * animation reports its end.
     */
    private fun animateOut(action: () -> Unit) {
        val animFromTopToCenter = AnimationUtils.loadAnimation(context, R.anim.slide_down_anim)
        animFromTopToCenter.duration = 300
        binding.supportRibSheet.startAnimation(animFromTopToCenter)

        val slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_anim)
        slideOutAnim.duration = 300
        slideOutAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Posting runs action after the animation callback has returned rather than inside
                // it.
                this@SupportView.post { action.invoke() }
            }
        })
        slideOutAnim.interpolator = SlideInterpolator()
        binding.supportRibSheet.startAnimation(slideOutAnim)
        // Restores the status bar right away, while the slide-out is still running.
        subscription?.let { this.applyStatusBar(it) }
    }

    /**
     * Always returns true, so back presses are consumed here; the close emission follows only
     * after the exit animation ends.
     */
    override fun canHandleBack(): Boolean {
        animateOut { emitDismiss() }
        return true
    }

    private fun emitDismiss() {
        closeSubject.onNext(Unit)
    }

    /**
     * hide keeps callers from emitting; a close made while nothing is subscribed is dropped by the
     * PublishSubject.
     */
    override fun close(): Observable<Unit> = closeSubject.hide()

    override fun setTitle(title: String) {
        binding.titleText.text = title
    }

    /**
     * Shows the given version string in the subtitle.
     */
    override fun trackScreen(version: String) {
        binding.subtitleText.text = version
    }

    /**
     * Each click is mapped to Unit through a no-op function; rxbinding's clicks streams have to be
     * subscribed on the main thread.
     */
    override fun emailClicks(): Observable<Unit> = binding.viewSecond.clicks().map(::toEmailEvent)

    override fun faqClicks(): Observable<Unit> = binding.viewFourth.clicks().map(::toFaqEvent)

    override fun privacyPolicyClicks(): Observable<Unit> = binding.viewFifth.clicks().map(::toHelpEvent)

    override fun rateAppClicks(): Observable<Unit> = binding.dividerView.clicks().map(::toChatEvent)

    override fun toggleWriteReview(enabled: Boolean) {
        // GONE rather than INVISIBLE, so the hidden group also gives up its layout space.
        binding.groupSecondary.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Fed only by a confirmed environment switch in the long-press dialog.
     */
    override fun logoutClicks(): Observable<Unit> = switchSubject.hide()

    private fun toEmailEvent(v: Any) { }

    private fun toFaqEvent(v: Any) { }

    private fun toHelpEvent(v: Any) { }

    private fun toChatEvent(v: Any) { }
}

/** The bottom sheet that holds the support rows. */
private val SupportViewBinding.supportRibSheet get() = layoutContent
