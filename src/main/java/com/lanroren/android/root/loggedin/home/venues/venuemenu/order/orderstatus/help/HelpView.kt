/*
 * Shows the help bottom sheet over a dimmed overlay and acts as the interactor's presenter. On
 * attach the dim fades in and the sheet slides up over 300 ms. Tapping the dim, hiding the sheet
 * or calling dismissWithAnimation plays the reverse and only then emits on the close stream.
 * Clicks on the call, FAQ and support buttons are exposed as Unit streams for the interactor to
 * subscribe to.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help

import io.reactivex.Observable
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lanroren.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.HelpViewBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.subjects.PublishSubject
import core.getBottomSheetBehavior
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class HelpView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle), HelpInteractor.HelpPresenter {

    /**
     * Set in onFinishInflate. The click streams read it, so they must not be requested before
     * inflation finishes.
     */
    lateinit var binding: HelpViewBinding

    /**
     * Fed only after the exit animation ends; close() exposes it read-only through hide().
     */
    private val closeSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = HelpViewBinding.bind(this)

        binding.viewDim.setOnClickListener {
            animateThenRun {
                closeSubject.onNext(Unit)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.orderstatushelpRibSheet.getBottomSheetBehavior().addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swiping the sheet away reaches STATE_HIDDEN and runs the same exit animation as
                // the other close paths.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissWithAnimation()
                }
            }
        })

        val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_finish_overlay_fade_in)
        fadeInAnimation.duration = 300L
        binding.viewDim.startAnimation(fadeInAnimation)

        val slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_finish_sheet_slide_up)
        slideInAnimation.duration = 300L
        slideInAnimation.interpolator = FastOutSlowInInterpolator()
        // Both entry animations last 300 ms, so the dim and the sheet arrive together.
        binding.orderstatushelpRibSheet.startAnimation(slideInAnimation)
    }

    override fun dismissWithAnimation(): Boolean {
        animateThenRun {
            closeSubject.onNext(Unit)
        }
        // Returns true here because the close event itself is sent later, from the animation
        // callback.
        return true
    }

    /** Presenter **/

    override fun close(): Observable<Unit> = closeSubject.hide()

    override fun call(): Observable<Unit> {
        // map { } turns each click into Unit, so the interactor needs no view types.
        return binding.btnCall.clicks().map { }
    }

    override fun observeEmailClicks(): Observable<Unit> {
        return binding.btnEmailFaq.clicks().map { }
    }

    override fun observeSecondaryClicks(): Observable<Unit> {
        return binding.btnEmailSupport.clicks().map { }
    }

    /**
     * Both exit animations run for 300 ms, but only the sheet's slide-out has a listener, so
     * onAnimationDone fires when that animation ends.
     */
    private fun animateThenRun(onAnimationDone: () -> Unit) {
        val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_finish_overlay_fade_out)
        fadeOutAnimation.duration = 300L
        binding.viewDim.startAnimation(fadeOutAnimation)
        val slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_finish_sheet_slide_down)
        slideOutAnimation.duration = 300L
        slideOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                onAnimationDone()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        slideOutAnimation.interpolator = FastOutSlowInInterpolator()
        binding.orderstatushelpRibSheet.startAnimation(slideOutAnimation)
    }
}
