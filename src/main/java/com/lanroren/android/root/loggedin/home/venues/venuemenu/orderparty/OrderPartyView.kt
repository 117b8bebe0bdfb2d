/*
 * A CoordinatorLayout that acts as the order-party bottom sheet and implements the interactor's
 * Presenter. On attach it saves the status bar, makes it transparent, expands the sheet on a
 * posted call and plays enter animations on the divider and the sheet. Divider or title clicks,
 * dragging the sheet hidden, and handleBack all go through dispatchDismiss. That method plays the
 * exit animation, restores the saved status bar, and emits on dismissSubject, exposed as cancel(),
 * only after the animation ends. Clicks on the sheet content and content views reach the
 * interactor as Observables.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.core.ComponentFactory
import app.core.Background
import core.applyStatusBar
import core.getCurrentStatusBar
import app.core.setMargins
import core.setTransparentStatusBar
import app.ui.binding.OrderPartyBinding
import com.lanroren.android.R
import com.lanroren.android.util.views.ActionDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.LoadingOptions
import core.toMessage
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import com.jakewharton.rxbinding3.view.clicks
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.lanroren.android.util.views.show

class OrderPartyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle), OrderPartyInteractor.Presenter {

    // Status bar as it was before this view made it transparent; restored on dismiss
    private var statusBar: Background? = null
    /**
     * Set in onFinishInflate, so any member that reads it before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OrderPartyBinding
    private val alertDisplayer: ActionDialog = ComponentFactory.createActionDialog(context)
    /**
     * A PublishSubject gives a dismiss only to subscribers present when it fires; the interactor
     * subscribes in didBecomeActive.
     */
    private val dismissSubject: PublishSubject<Unit> = PublishSubject.create()

    private fun dispatchDismiss() {
        // The emission waits for the end of the exit animation, so subscribers never see cancel
        // while the sheet is still moving.
        animateIn {
            dismissSubject.onNext(Unit)
        }
    }

    private fun expandSheet(behavior: BottomSheetBehavior<*>) {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun showError(throwable: Throwable) {
        alertDisplayer.show(throwable.toMessage())
    }

    /**
     * This always returns true, so the caller treats the press as handled even though the close
     * completes asynchronously.
     */
    override fun handleBack(): Boolean {
        dispatchDismiss()
        return true
    }

    override fun cancel(): Observable<Unit> {
        // hide() hands out a plain Observable, so callers cannot push values into the subject.
        return dismissSubject.hide()
    }

    override fun backPressEvents(): Observable<Unit> {
        // The empty map lambda returns Unit. clicks() sets the view's click listener when
        // subscribed, so only the latest subscriber to a view gets its clicks.
        return binding.sheetContent.clicks().map {
        }
    }

    override fun cancelClicks(): Observable<Unit> {
        return binding.content.clicks().map {
        }
    }

    override fun showLoading(loadingOptions: LoadingOptions) {
        // The two views toggle in opposite ways: while loading the price text is gone and the
        // progress bar is visible, and otherwise the reverse.
        binding.priceText.visibility = if (loadingOptions.isLoading) View.GONE else View.VISIBLE
        binding.progressBar.visibility = if (!loadingOptions.isLoading) View.GONE else View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The status bar is saved before it is changed, so animateIn can restore it when the sheet
        // is dismissed.
        statusBar = getCurrentStatusBar()
        setTransparentStatusBar()
        // BottomSheetBehavior.from throws IllegalArgumentException unless orderpartyRibSheet is a
        // direct CoordinatorLayout child with a BottomSheetBehavior set.
        val sheetBehaviour = BottomSheetBehavior.from(binding.orderpartyRibSheet).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Dragging the sheet fully hidden takes the same dismiss path as a back
                        // press.
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            handleBack()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }

        // The call is posted so the state change runs on a later main-thread pass, after
        // attachment has finished.
        post {
            expandSheet(sheetBehaviour)
        }

        val fadeIn: Animation = AnimationUtils.loadAnimation(context, R.anim.alpha_background_start).apply {
            // Both enter animations are set to 300 ms, overriding the resource values, so they
            // finish together.
            duration = 300
        }
        binding.dividerView.startAnimation(fadeIn)

        val customAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.overshot_left).apply {
            duration = 300
            interpolator = FastOutSlowInInterpolator()
        }
        binding.orderpartyRibSheet.startAnimation(customAnimation)
    }

    /**
     * Plays the exit animations, a fade on the divider and anticipate_right on the sheet, and
     * calls end once the sheet's animation completes.
     */
    private fun animateIn(end: () -> Unit) {
        val fadeOut: Animation = AnimationUtils.loadAnimation(context, R.anim.alpha_background_end).apply {
            duration = 300
        }
        binding.dividerView.startAnimation(fadeOut)

        val customAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.anticipate_right).apply {
            duration = 300
            setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // end is posted, not called inside onAnimationEnd, so it runs on a later
                    // main-thread pass.
                    post {
                        end()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            interpolator = FastOutSlowInInterpolator()
        }
        binding.orderpartyRibSheet.startAnimation(customAnimation)

        // The status bar is restored as the exit animation starts, not when it ends. The step is
        // skipped if none was saved.
        statusBar?.let { applyStatusBar(it) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The binding is made here, after the children are inflated, so its view lookups find
        // them.
        binding = OrderPartyBinding.bind(this)
        // Clicks on the divider and on the title both dismiss the sheet.
        binding.dividerView.setOnClickListener { dispatchDismiss() }
        binding.titleText.setOnClickListener{dispatchDismiss() }

        binding.orderpartyRibSheet.setMargins(24, 24, 24)
    }

    companion object
}
