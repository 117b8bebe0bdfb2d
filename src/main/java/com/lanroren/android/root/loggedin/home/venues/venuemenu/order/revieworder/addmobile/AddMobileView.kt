/*
 * Shows a bottom sheet that collects a mobile number and implements the interactor's contract. The
 * input holds the number without a leading "+", and submitting prepends one and emits it through
 * submitSubject. Back presses, overlay taps, the icon and a hidden sheet all feed backSubject,
 * which is exposed as close(). onFinishInflate binds the views and their listeners, then
 * onAttachedToWindow configures the sheet and plays the entry animations. animateOutThen plays the
 * exit animations and then runs a caller's callback.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lanroren.android.R
import com.lanroren.android.util.views.ActionDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.AlertDialogData
import common.LoadingOptions
import app.ui.binding.AddMobileViewBinding
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import app.core.ComponentFactory
import app.core.InputValidator
import core.addAfterTextChangedListener
import core.getBottomSheetBehavior
import core.setKeyboardVisible
import util.setSoftInputMode2
import core.setTransparentStatusBar
import core.toggleNotFocusable

public class AddMobileView(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle), AddMobileInteractor.AddMobileContract {

    constructor(context: Context, set: AttributeSet?) : this(context, attrs = set)

    companion object {}

    lateinit var binding: AddMobileViewBinding

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private val dialogs: ActionDialog = ComponentFactory.createProgressView(context)

    /**
     * These are PublishSubjects, so they emit only to current subscribers; taps made before the
     * interactor subscribes are lost.
     */
    private val backSubject = PublishSubject.create<Unit>()

    private val submitSubject = PublishSubject.create<String>()

    /**
     * hide() returns an Observable, so callers cannot push values into the subject.
     */
    override fun observeMobile(): Observable<String> = submitSubject.hide()

    /**
     * It always reports the back press as consumed; the actual closing is left to whoever observes
     * close().
     */
    override fun onBackPressed(): Boolean {
        backSubject.onNext(Unit)
        return true
    }

    override fun close(): Observable<Unit> = backSubject.hide()

    override fun showLoading(loadingOptions: LoadingOptions) {
        // While loading, the progress bar takes the label's place, and the inverse of isLoading is
        // passed to toggleNotFocusable.
        binding.progressBar.visibility = if (loadingOptions.isLoading) View.VISIBLE else View.INVISIBLE
        binding.label.visibility = if (loadingOptions.isLoading.not()) View.VISIBLE else View.INVISIBLE
        toggleNotFocusable(!loadingOptions.isLoading)
    }

    override fun showError(throwable: Throwable) {
        toggleNotFocusable(true)
        // A fixed message is used when the throwable has no localized message.
        dialogs.showError(AlertDialogData(message = throwable.localizedMessage ?: "Something went wrong."))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In edit mode, window, sheet and animation setup are skipped.
        if (isInEditMode) {
            return
        }
        setTransparentStatusBar()
        setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // bottomSheetBehavior is a lateinit assigned here, so expandBottomSheet and the sheet
        // callback depend on attachment having happened.
        bottomSheetBehavior = binding.contentLayout.getBottomSheetBehavior()
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Hiding the sheet, for example by swiping it away, is handled like a back
                    // press.
                    BottomSheetBehavior.STATE_HIDDEN -> onBackPressed()
                    // The sheet only rests fully expanded
                    BottomSheetBehavior.STATE_DRAGGING,
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> bottomSheetBehavior.setState(
                        BottomSheetBehavior.STATE_EXPANDED
                    )
                    else -> return
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // post queues the expansion on the UI thread instead of running it inside the attach call.
        post { expandBottomSheet() }
        AnimationUtils.loadAnimation(context, R.anim.fade_in).apply {
            duration = 300
        }.also(binding.overlay::startAnimation)
        AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom).apply {
            duration = 300
            interpolator = FastOutSlowInInterpolator()
        }.also(binding.contentLayout::startAnimation)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AddMobileViewBinding.bind(this)
        binding.overlay.setOnClickListener(::onCancelClicked)
        binding.icon.setOnClickListener(::onDismissClicked)
        binding.contentLayout.setOnClickListener(::onOverlayClicked)
        // The button starts enabled only if whatever text is present at inflate validates.
        binding.addButton.isEnabled =
            InputValidator.isValidMobile(context, binding.mobileInput.text.toString())
        binding.mobileInput.addAfterTextChangedListener(::onMobileTextChanged)
        binding.mobileInput.setOnEditorActionListener(::onEditorDone)
        binding.addButton.setOnClickListener(::onSubmitClicked)
    }

    override fun setMobile(mobile: String) {
        // The stored "+" is stripped because submit adds it back, so "+4412345" is shown as
        // "4412345".
        binding.mobileInput.setText(mobile.removePrefix("+"))
    }

    /**
     * Both exit animations run for 300 ms. Only the slide-out's end triggers the callback, and it
     * is posted rather than run inside the animation listener.
     */
    fun animateOutThen(onAnimationDone: () -> Unit) {
        AnimationUtils.loadAnimation(context, R.anim.fade_out).apply {
            duration = 300
        }.also(binding.overlay::startAnimation)
        AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom).apply {
            duration = 300
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    post { onAnimationDone.invoke() }
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            interpolator = FastOutSlowInInterpolator()
        }.also(binding.contentLayout::startAnimation)
    }

    private fun expandBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun onOverlayClicked(view: View) {
        setKeyboardVisible(false)
    }

    private fun onEditorDone(textView: TextView, i: Int, event: KeyEvent?): Boolean {
        // The keyboard's Done action goes through the add button, so it shares the submit path;
        // other actions return false and are left to the default handling.
        if (i == EditorInfo.IME_ACTION_DONE) {
            binding.addButton.performClick()
            return true
        }
        return false
    }

    private fun onSubmitClicked(view: View) {
        // For example, input "4412345" is emitted as "+4412345".
        val mobile = "+${binding.mobileInput.text}"
        submitSubject.onNext(mobile)
        setKeyboardVisible(false)
    }

    private fun onCancelClicked(view: View) {
        onBackPressed()
    }

    private fun onDismissClicked(view: View) {
        onBackPressed()
    }

    private fun onMobileTextChanged(text: String) {
        // The "+" is added on submit, so a typed or pasted one is stripped from the input
        if (text.startsWith("+")) {
            // This pass returns without validating, so the button state is updated only for text
            // that has no leading "+".
            binding.mobileInput.setText(text.removePrefix("+"))
            return
        }

        // Validation checks the same "+"-prefixed form that submit emits, so "4412345" is checked
        // as "+4412345".
        binding.addButton.isEnabled = InputValidator.isValidMobile(context, "+$text")
    }
}
