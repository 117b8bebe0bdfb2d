package com.lanroren.android.root.loggedin.menu

import a7.o_2
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lanroren.android.R
import app.core.Background
import core.applyStatusBar
import core.bottomSheetBehavior
import core.currentStatusBar
import core.setTransparentStatusBar
import app.ui.binding.MenuBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brivobex.data.config.MenuConfig
import e6.a_2
import io.reactivex.subjects.b_2

class MenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle), MenuInteractor.MenuPresenter {
    private val closeSubject = b_2.f1<Unit>()
    lateinit var binding: MenuBinding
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

        // Layout previews stop here, so no status bar change, sheet callback or animation runs in
        // the editor.
        if (isInEditMode) return

        // The current status bar is kept before going transparent, so animateOutThen can put it
        // back on close.
        disposable = currentStatusBar
        setTransparentStatusBar()
        val bottomSheetBehavior = binding.menuRibSheet.bottomSheetBehavior
        bottomSheetBehavior.S(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swiping the sheet away closes the menu like a back press.
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN ->
                        canHandleBack()
                }
            }
        })

        // Expanding is posted so it runs on a later main-thread pass, after this attach call has
        // returned.
        post {
            bottomSheetBehavior.y0(BottomSheetBehavior.STATE_EXPANDED)
        }

        val firstDividerAnimation = AnimationUtils.loadAnimation(context, R.anim.on_boarding_fade_in)
        // Entry and exit animations all use 300 ms, so the divider and the sheet move together.
        firstDividerAnimation.duration = 300
        binding.firstDivider.startAnimation(firstDividerAnimation)

        val footerLayoutAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_view_slide_in)
        footerLayoutAnimation.duration = 300
        footerLayoutAnimation.interpolator = V.b_2()
        binding.menuRibSheet.startAnimation(footerLayoutAnimation)
    }

    /**
     * This closes the menu: it plays the exit animation, then emits once on close(). A divider
     * tap, a back press and a swipe to hidden all end here.
     */
    override fun refreshPayments() {
        animateOutThen {
            closeSubject.c(Unit)
        }
    }

    override fun close(): o_2<Unit> = closeSubject.c0()

    override fun payments(): o_2<Unit> = a_2.a(binding.sixthDivider).g0 { Unit }

    override fun redeemCodeClicks(): o_2<Unit> = a_2.a(binding.seventhDivider).g0 { Unit }

    /**
     * The text views don't follow the field order: payment goes to the third row and history to
     * the first, so keep this in step with the layout.
     */
    override fun applyMenuConfig(config: MenuConfig) {
        binding.thirdRowText.text = config.payment
        binding.firstRowText.text = config.history
        binding.secondRowText.text = config.loyalty
        binding.fifthRowText.text = config.refer
        binding.footerText.text = config.support
        binding.fourthRowText.text = config.redeem
        binding.firstLabel.text = config.feedback
    }

    override fun referAFriendClicks(): o_2<Unit> = a_2.a(binding.eighthDivider).g0 { Unit }

    override fun supportClicks(): o_2<Unit> = a_2.a(binding.footerDivider).g0 { Unit }

    private fun animateOutThen(action: () -> Unit) {
        val firstDividerAnimation = AnimationUtils.loadAnimation(context, R.anim.transparent_fade_in)
        firstDividerAnimation.duration = 300

        binding.firstDivider.startAnimation(firstDividerAnimation)

        val footerLayoutAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_view_slide_out)
        footerLayoutAnimation.duration = 300

        footerLayoutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                // The action is posted so it runs after the animation's end callback has returned.
                post {
                    action.invoke()
                }
            }

            override fun onAnimationStart(animation: Animation?) = Unit
        })
        footerLayoutAnimation.interpolator = V.b_2()
        binding.menuRibSheet.startAnimation(footerLayoutAnimation)
        // The saved status bar is restored as the exit starts, not when it ends. In edit mode
        // attach returned early, so it stays null and nothing is restored.
        val disposable = disposable
        disposable?.let { applyStatusBar(it) }
    }

    /**
     * Back is always consumed; the menu closes through the exit animation.
     */
    override fun canHandleBack(): Boolean {
        refreshPayments()
        return true
    }

    companion object
}
