/*
 * Draws the menu as a bottom sheet and also acts as the menu interactor's presenter. On attach it
 * saves the current status bar, makes it transparent, expands the sheet and plays the entry
 * animations. Every way of closing (a tap on firstDivider, a back press, or swiping the sheet
 * hidden) runs refreshPayments. That method restores the status bar, plays the exit animations and
 * emits on closeSubject only after the sheet's slide-out ends. Row clicks are exposed as
 * Observables, and applyMenuConfig fills in the row labels.
 */
package com.lanroren.android.root.loggedin.menu

import io.reactivex.Observable
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lanroren.android.R
import app.core.Background
import core.applyStatusBar
import core.getBottomSheetBehavior
import core.getCurrentStatusBar
import core.setTransparentStatusBar
import app.ui.binding.MenuBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brivobex.data.config.MenuConfig
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.subjects.PublishSubject
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class MenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle), MenuInteractor.MenuPresenter {
    /**
     * Emits when the exit animation has finished; close() exposes it with hide() so subscribers
     * cannot push values into it.
     */
    private val closeSubject = PublishSubject.create<Unit>()
    lateinit var binding: MenuBinding
    /**
     * Holds the status bar state captured in onAttachedToWindow so animateOutThen can reapply it;
     * it stays null if attach returned early in edit mode.
     */
    private var disposable: Background? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = MenuBinding.bind(this)

        binding.firstDivider.setOnClickListener {
            refreshPayments()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // In the layout editor the method stops here, so no status bar changes, sheet callbacks or
        // animations run in previews.
        if (isInEditMode) return

        disposable = getCurrentStatusBar()
        setTransparentStatusBar()
        val bottomSheetBehavior = binding.menuRibSheet.getBottomSheetBehavior()
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swiping the sheet away closes the menu like a back press.
                when (newState) {
                    // The Boolean from canHandleBack is ignored here; the call just starts the
                    // close sequence.
                    BottomSheetBehavior.STATE_HIDDEN ->
                        canHandleBack()
                }
            }
        })

        // post runs the expansion later from the message queue rather than during the attach call
        // itself.
        post {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        val firstDividerAnimation = AnimationUtils.loadAnimation(context, R.anim.on_boarding_fade_in)
        firstDividerAnimation.duration = 300
        binding.firstDivider.startAnimation(firstDividerAnimation)

        val footerLayoutAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_view_slide_in)
        footerLayoutAnimation.duration = 300
        footerLayoutAnimation.interpolator = FastOutSlowInInterpolator()
        binding.menuRibSheet.startAnimation(footerLayoutAnimation)
    }

    override fun refreshPayments() {
        // Despite its name, this runs the close sequence: animate out, then signal close.
        animateOutThen {
            closeSubject.onNext(Unit)
        }
    }

    override fun close(): Observable<Unit> = closeSubject.hide()

    /**
     * Each click is mapped to Unit, so subscribers learn only that the row was tapped.
     */
    override fun payments(): Observable<Unit> = binding.sixthDivider.clicks().map { Unit }

    override fun redeemCodeClicks(): Observable<Unit> = binding.seventhDivider.clicks().map { Unit }

    override fun applyMenuConfig(config: MenuConfig) {
        // Views are named by position, so this is where each label gets its text, for example
        // config.payment goes to thirdRowText and config.support to footerText.
        binding.thirdRowText.text = config.payment
        binding.firstRowText.text = config.history
        binding.secondRowText.text = config.loyalty
        binding.fifthRowText.text = config.refer
        binding.footerText.text = config.support
        binding.fourthRowText.text = config.redeem
        binding.firstLabel.text = config.feedback
    }

    override fun referAFriendClicks(): Observable<Unit> = binding.eighthDivider.clicks().map { Unit }

    override fun supportClicks(): Observable<Unit> = binding.footerDivider.clicks().map { Unit }

    private fun animateOutThen(action: () -> Unit) {
        val firstDividerAnimation = AnimationUtils.loadAnimation(context, R.anim.transparent_fade_in)
        firstDividerAnimation.duration = 300

        binding.firstDivider.startAnimation(firstDividerAnimation)

        val footerLayoutAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_view_slide_out)
        footerLayoutAnimation.duration = 300

        footerLayoutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                // The action is posted rather than run inside the animation callback, so the close
                // emission happens on a later pass of the message queue.
                post {
                    action.invoke()
                }
            }

            override fun onAnimationStart(animation: Animation?) = Unit
        })
        footerLayoutAnimation.interpolator = FastOutSlowInInterpolator()
        binding.menuRibSheet.startAnimation(footerLayoutAnimation)
        // The local copy lets let work on one read of the mutable field. Note that the status bar
        // is restored when the exit starts, not when it ends.
        val disposable = disposable
        disposable?.let { applyStatusBar(it) }
    }

    /**
     * Always returns true, so a back press is consumed while the menu animates out and then
     * signals close.
     */
    override fun canHandleBack(): Boolean {
        refreshPayments()
        return true
    }

    companion object
}
