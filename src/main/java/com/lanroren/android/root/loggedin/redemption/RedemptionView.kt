/*
 * A custom ConstraintLayout that serves as the redemption screen's UI contract in either of two
 * layouts. setupView binds either the main layout (toolbar, edit text, title text as submit) or
 * the secondary one (icon as back, code field, label text as submit, hint text for messages), and
 * the mainView flag decides which binding every later method uses. User actions go into two
 * PublishSubjects that the interactor reads through close and observeCodeSubmit. The interactor
 * calls back into showLoading and showError, and messages appear only in the secondary layout.
 */
package com.lanroren.android.root.loggedin.redemption

import common.LoadingOptions
import app.ui.binding.RedemptionBinding
import app.ui.binding.RedemptionFieldsBinding
import io.reactivex.Observable
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lanroren.android.R
import com.lanroren.android.util.views.BrivoBexToolbar
import com.lanroren.android.util.views.LoadingOverlay
import io.reactivex.subjects.PublishSubject
import core.addAfterTextChangedListener
import extensions.inflateView
import core.setKeyboardVisible
import util.setSoftInputMode2
import core.getFormattedString as text
import core.toggleNotFocusable

class RedemptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), RedemptionInteractor.RedemptionUi {

    /**
     * Inflated once at construction; showLoading shows it over this view with the redeem title and
     * hides it when loading ends.
     */
    private val loadingOverlay = inflateView(R.layout.loading_overlay) as LoadingOverlay
    private val backSubject = PublishSubject.create<Unit>()
    private val codeSubmitSubject = PublishSubject.create<String>()

    /**
     * Only the binding for the chosen layout is initialised, so each binding access is gated on
     * this flag; reading the other lateinit binding would throw
     * UninitializedPropertyAccessException.
     */
    private var mainView = false
    lateinit var binding: RedemptionBinding
    lateinit var secondaryBinding: RedemptionFieldsBinding

    override fun close(): Observable<Unit> = backSubject.hide()

    override fun observeCodeSubmit(): Observable<String> = codeSubmitSubject.hide()

    override fun showLoading(loadingOptions: LoadingOptions) {

        val isLoading = loadingOptions.isLoading
        // While loading, the code field, focusability and submit button are all disabled together,
        // and they are re-enabled together when loading ends.
        if (mainView) binding.redemptionRibEditText?.isEnabled = !isLoading else secondaryBinding.redemptionRibSecondaryCode?.isEnabled = !isLoading
        toggleNotFocusable(!isLoading)
        updateSubmitButton(!isLoading)

        if (isLoading) {
            loadingOverlay.show(this, text(R.string.redeem_title))
        } else {
            loadingOverlay.hide()
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // The view is padded by the top and bottom system window insets only when the top inset is
        // non-zero; with a zero top inset the existing padding is kept.
        if (insets.systemWindowInsetTop != 0) setPadding(
            0, insets.systemWindowInsetTop, 0, insets.systemWindowInsetBottom
        )
        return super.onApplyWindowInsets(insets)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setKeyboardVisible(false)
    }

    fun setupView(isMainView: Boolean) {
        mainView = isMainView
        if (mainView) {
            binding = RedemptionBinding.bind(this).apply {

                var brivoBexToolbar = toolbar
                brivoBexToolbar.setToolbarTitle(brivoBexToolbar.text(R.string.nav_redeem))
                brivoBexToolbar.setPrimaryVisible(false)
                brivoBexToolbar.setNavigationType(BrivoBexToolbar.NavigationType.Close)
                brivoBexToolbar.setNavigationAction {
                    onNavigationBack()
                }

                redemptionRibEditText.addAfterTextChangedListener {
                    onCodeChanged(it)
                }
                titleText.setOnClickListener {
                    onMainRedeemClicked()
                }
            }
        } else {
            secondaryBinding = RedemptionFieldsBinding.bind(this)
            secondaryBinding.apply {
                // The secondary submit label starts disabled, and onSecondaryCodeChanged enables
                // it once the field holds text.
                updateSubmitButton(false)
                icon.setOnClickListener {
                    notifyBackClicked()
                }
                redemptionRibSecondaryCode.addAfterTextChangedListener {
                    onSecondaryCodeChanged(it)
                }
                redemptionRibSecondaryCode.setOnEditorActionListener { _, actionId, _ ->
                    when (actionId) {
                        // Returning true consumes the Done action after submitting; other actions
                        // return false so the editor keeps its default handling.
                        EditorInfo.IME_ACTION_DONE -> {
                            onSecondaryEditorAction()
                        }
                        else -> false
                    }
                }
                labelText.setOnClickListener {
                    onSecondaryRedeemClicked()
                }
            }

        }

    }

    private fun onCodeChanged(it: String) {
        updateSubmitButton(it.isNotEmpty())
    }

    private fun updateSubmitButton(enabled: Boolean) {
        val textView = if (mainView) binding.titleText else secondaryBinding.labelText
        textView.apply {
            // Disabled submit text is drawn at half opacity, for example while loading or while
            // the field is empty.
            alpha = if (enabled) 1f else 0.5f
            isEnabled = enabled
        }
    }

    private fun onNavigationBack() {
        backSubject.onNext(Unit)
    }

    // Spaces in the code are URL-encoded before it is submitted.
    private fun onMainRedeemClicked() {
        codeSubmitSubject.onNext(binding.redemptionRibEditText.text.toString().replace(" ", "%20"))
    }

    override fun showError(throwable: Throwable) {
        // Exceptions are shown only in the secondary layout, in red in the hint text; in the main
        // layout this does nothing.
        if (!mainView) {
            secondaryBinding.hintText.apply {

                setTextColor(ContextCompat
                    .getColor(this@RedemptionView.context, R.color.google_red))
                visibility = View.VISIBLE
                text = throwable.localizedMessage
            }
        }
    }


    override fun showError(message: String) {
        if (!mainView) {
            // Unlike the Throwable overload, this clears the code field first and uses a different
            // colour; the interactor also routes successful responses here.
            secondaryBinding.redemptionRibSecondaryCode.setText("")
            secondaryBinding.hintText.apply {
                setTextColor(ContextCompat
                    .getColor(this@RedemptionView.context, R.color.beat_the_q))
                visibility = View.VISIBLE
                text = message

            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!mainView) {
            // Posting defers focusing to a later pass of the message queue, after attachment
            // completes, so the focus request and keyboard show apply to an attached field.
            setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            post {
                focusSecondaryCode()
            }
        }
    }

    private fun focusSecondaryCode() {
        secondaryBinding.redemptionRibSecondaryCode.requestFocus()
        secondaryBinding.redemptionRibSecondaryCode.setKeyboardVisible(true)
    }

    private fun onSecondaryRedeemClicked() {
        clearSecondaryError()
        // For example, "AB 12" is submitted as "AB%2012"; clearing the hint first hides any
        // message left from the previous attempt.
        codeSubmitSubject.onNext(secondaryBinding.redemptionRibSecondaryCode.text.toString().replace(" ", "%20"))
    }

    private fun onSecondaryCodeChanged(it: String) {
        updateSubmitButton(it.isNotEmpty())
    }

    private fun onSecondaryEditorAction(): Boolean {
        clearSecondaryError()
        codeSubmitSubject.onNext(secondaryBinding.redemptionRibSecondaryCode.text.toString().replace(" ", "%20"))
        return true
    }

    private fun notifyBackClicked() {
        backSubject.onNext(Unit)
    }

    private fun clearSecondaryError() {
        // Guarded because the hint text exists only in the secondary binding.
        if (!mainView) {
            secondaryBinding.hintText.apply {
                visibility = View.GONE
                text = ""
            }
        }
    }
}
