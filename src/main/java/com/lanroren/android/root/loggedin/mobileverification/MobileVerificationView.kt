/*
 * A FrameLayout that acts as the verification presenter by swapping one child screen at a time
 * into itself: a summary, a number entry form, a code verification form, a profile form, an
 * AddMobileView or a VerifyCodeView. currentView tracks the attached child, and each show method
 * removes it before adding its own. User actions are pushed into PublishSubjects that the
 * interactor reads through the observe methods as hidden Observables. onFinishInflate must run
 * before showLoading(Boolean), and setVerifiedState must run before showMobileError or
 * isBackHandled can switch screens.
 */
package com.lanroren.android.root.loggedin.mobileverification

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.ui.binding.EntryFormBinding
import app.ui.binding.FormBinding2 as FormBinding
import app.ui.binding.MobileVerificationBinding
import app.ui.binding.SummaryBinding2 as SummaryBinding
import app.ui.binding.VerificationFormBinding
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.mobileverification.MobileVerificationFragment.MobileVerificationPresenter
import com.lanroren.android.root.loggedin.mobileverification.model.VerifyCodeView
import com.lanroren.android.util.views.InsetsFrameLayout
import com.lanroren.android.util.views.LoadingOverlay
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.brivobex.data.exception.ReferralException
import common.AlertDialogData
import common.LoadingOptions
import app.core.ComponentFactory
import core.addAfterTextChangedListener
import core.applyStatusBar
import core.clearErrorState
import extensions.inflateView
import core.popAndSetScreen
import core.restoreStatusBar
import core.setDefaultStatusBar
import core.setInteractive
import core.setTransparentStatusBar
import core.showErrorState
import core.toggleNotFocusable
import io.reactivex.subjects.PublishSubject
import request.MobileAndReferrerRequest

class MobileVerificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : InsetsFrameLayout(context, attrs, defStyle), MobileVerificationPresenter {

    /**
     * Declared above the bindings because their setup functions read it during construction;
     * placed below them, it would still be null when they run.
     */
    private val inflater = LayoutInflater.from(context)
    /**
     * One overlay instance, shown by showLoading(LoadingOptions) only while an AddMobileView or
     * VerifyCodeView is current.
     */
    private val loadingOverlay = inflateView(R.layout.loading_overlay) as LoadingOverlay

    /**
     * The single child currently attached; null until the first screen is shown.
     */
    private var currentView: View? = null
    /**
     * Last flag given to showLoading(Boolean), replayed by setVerifiedState on the new screen.
     */
    private var loadingShown = false

    private var addMobileView: AddMobileView? = null
    private var verifyCodeView: VerifyCodeView? = null

    /**
     * Each binding is inflated once at construction and not attached; a show method adds its root
     * only when that screen is needed.
     */
    private val summaryBinding = setupSummary()
    private val entryBinding = setupEntry()
    private val verificationBinding = setupVerification()
    private val formBinding = setupForm()
    private val actionDialog = ComponentFactory.createProgressView(context)

    /**
     * The listeners reference these subjects only inside lambdas that run on a click, so declaring
     * them after the bindings is fine.
     */
    private val mobileChangeSubject = PublishSubject.create<String>()
    private val codeSubject = PublishSubject.create<String>()
    private val resendSubject = PublishSubject.create<Unit>()
    private val submitSubject = PublishSubject.create<MobileAndReferrerRequest?>()
    private val mobileSubmitSubject = PublishSubject.create<String>()
    private val dismissSubject = PublishSubject.create<Unit>()
    private val cancelSubject = PublishSubject.create<Unit>()
    private val closeSubject = PublishSubject.create<Unit>()

    /**
     * Assigned in onFinishInflate; calling showLoading(Boolean) before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MobileVerificationBinding

    private fun setupSummary(): SummaryBinding {
        val binding = SummaryBinding.inflate(inflater, this, false)
        binding.titleText.setOnClickListener { showEntry() }
        // Emits an empty string rather than a number on the same stream the entry button uses.
        binding.subtitleText.setOnClickListener { mobileChangeSubject.onNext("") }

        return binding
    }

    private fun setupEntry(): EntryFormBinding {
        val binding = EntryFormBinding.inflate(inflater, this, false)

        // Keeps the button disabled for empty input, e.g. typing then deleting every character
        // disables it again.
        binding.input.addAfterTextChangedListener(onTextChange = { value ->
            binding.button.isEnabled = value.isNotEmpty()
        })

        binding.button.setOnClickListener { mobileChangeSubject.onNext(binding.input.text.toString()) }

        return binding
    }

    private fun setupVerification(): VerificationFormBinding {
        val binding = VerificationFormBinding.inflate(inflater, this, false)

        binding.input.addAfterTextChangedListener(onTextChange = { value ->
            binding.submitButton.isEnabled = value.isNotEmpty()
        })

        binding.titleView.setOnClickListener { resendSubject.onNext(Unit) }
        binding.submitButton.setOnClickListener { codeSubject.onNext(binding.input.text.toString()) }

        return binding
    }

    private fun setupForm(): FormBinding {
        val binding = FormBinding.inflate(inflater, this, false)

        binding.inputOne.addAfterTextChangedListener(onTextChange = { value ->
            binding.submitButton.isEnabled = value.isNotEmpty()
        })

        // Typing into the second field removes an error state that showError set for a
        // ReferralException.
        binding.inputTwo.addAfterTextChangedListener(onTextChange = {
            binding.inputTwo.clearErrorState()
        })

        // Both fields are sent as typed text; the second may be an empty string.
        binding.submitButton.setOnClickListener {
            submitSubject.onNext(
                MobileAndReferrerRequest(
                    binding.inputOne.text.toString(),
                    binding.inputTwo.text.toString()
                )
            )
        }

        return binding
    }

    /**
     * Progress indicators on all four bindings follow isLoading whenever any screen is current,
     * even on bindings not attached. E.g. isLoading true with an AddMobileView current shows the
     * progress indicators and the overlay with the given message.
     */
    override fun showLoading(loadingOptions: LoadingOptions) {
        this.toggleNotFocusable(!loadingOptions.isLoading)
        if (currentView != null) {
            val visibility = if (loadingOptions.isLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }

            entryBinding.progress?.visibility = visibility
            summaryBinding.progress?.visibility = visibility
            verificationBinding.progress?.visibility = visibility
            formBinding.progressBar?.visibility = visibility
        }

        val root = currentView
        if (root is AddMobileView || root is VerifyCodeView) {
            if (loadingOptions.isLoading) {
                loadingOverlay.show(this, loadingOptions.message)
            } else {
                loadingOverlay.hide()
            }
        }
    }

    /**
     * Emits the profile form's request.
     */
    override fun observeReferralCode() = submitSubject.hide()

    /**
     * Emits codes from the verification form or from VerifyCodeView.
     */
    override fun observeTermsAccepted() = codeSubject.hide()

    /**
     * Emits resend taps from the verification form title or from VerifyCodeView.
     */
    override fun observeRefresh() = resendSubject.hide()

    override fun observeTerms() = dismissSubject.hide()

    /**
     * A new AddMobileView is built on each call, its listener events are routed into three
     * subjects, and it replaces whatever screen was current.
     */
    override fun setVerifiedState(isPreVerified: Boolean) {
        this.setDefaultStatusBar()

        addMobileView = AddMobileView.create(this).apply {
            this.setIsPreVerified(isPreVerified)
            this.listener = object : AddMobileView.Listener {
                override fun onSubmit(no: String) {
                    mobileSubmitSubject.onNext(no)
                }

                override fun onCancel() {
                    cancelSubject.onNext(Unit)
                }

                override fun onDismiss() {
                    dismissSubject.onNext(Unit)
                }
            }
        }
        if (currentView != null) this.removeView(currentView)
        currentView = addMobileView!!

        addView(addMobileView)
        // Resolves to the Boolean overload, which swaps the header image only and leaves the
        // overlay untouched.
        showLoading(loadingShown)
    }

    override fun observePrivacyPolicy() = cancelSubject.hide()

    override fun showUserProfile(name: String, photo: String?) {
        Glide
            .with(formBinding.root)
            .load(photo)
            .centerCrop()
            .placeholder(R.drawable.ic_user_circle)
            .into(formBinding.avatarImage)
        formBinding.hintText.text = "Hey $name"

        if (currentView != null) this.removeView(currentView)

        this.addView(formBinding.root)
        currentView = formBinding.root
    }

    /**
     * Errors go to the current VerifyCodeView or AddMobileView first; any other screen gets a
     * dialog.
     */
    override fun showError(throwable: Throwable) {
        val currentViewCode = currentView as? VerifyCodeView
        if (currentViewCode != null) {
            currentViewCode.showError(throwable)
            return
        }

        val addMobileView = currentView as? AddMobileView
        if (addMobileView != null) {
            addMobileView.showError(throwable)
            return
        } else {
            actionDialog.showError(
                AlertDialogData(
                    message = throwable.localizedMessage
                )
            )
        }

        // Reached only after the dialog branch, since both screen branches return earlier.
        if (throwable is ReferralException) {
            formBinding.inputTwo?.showErrorState()
        }
    }

    override fun showSuccess() {
        // Restarts the countdown on the last created code view even when that view is no longer
        // current.
        verifyCodeView?.restartCountdown()

        currentView?.let {
            Snackbar.make(it, "Verification code sent.", Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Only records the flag and switches the header image; the loading overlay is handled by the
     * LoadingOptions overload.
     */
    override fun showLoading(shouldShow: Boolean) {
        loadingShown = shouldShow

        if (shouldShow) {
            binding.image?.setImageResource(R.drawable.action_bar_gradient)
        } else {
            binding.image?.setImageResource(R.drawable.ic_bg)
        }
    }

    override fun showResendError(mobileNo: String) {
        if (currentView != null) this.removeView(currentView)

        // E.g. mobileNo "0123" shows the add-mobile message followed by " (0123)".
        verificationBinding.messageView.text = "${resources.getString(R.string.message_add_mobile)} ($mobileNo)"
        this.addView(verificationBinding.root)
        currentView = verificationBinding.root
    }

    override fun showMobileFilled(mobileNo: String) {
        if (currentView != null) this.removeView(currentView)

        summaryBinding.valueText.text = "${resources.getString(R.string.message_add_mobile)} ($mobileNo)"
        // The click is posted, not performed directly, so it runs after this method has added the
        // summary, and it emits an empty string on the mobile change stream.
        summaryBinding.subtitleText.post {
            summaryBinding.subtitleText.performClick()
        }
        this.addView(summaryBinding.root)
        currentView = summaryBinding.root
    }

    /**
     * Does nothing until setVerifiedState has created an AddMobileView, because the slide
     * transition targets it.
     */
    override fun showMobileError(mobileNo: String) {
        if (addMobileView == null) return

        verifyCodeView = VerifyCodeView.create(this)

        // Starting the transition before the remove and add below lets both changes animate: the
        // code view slides in from the end and the add-mobile view slides out to the start.
        TransitionManager.beginDelayedTransition(
            this, TransitionSet()
                .addTransition(Slide(Gravity.END).addTarget(verifyCodeView!!))
                .addTransition(Slide(Gravity.START).addTarget(addMobileView!!))
        )
        if (currentView != null) this.removeView(currentView)
        this.addView(verifyCodeView)
        verifyCodeView?.apply {
            setListener(object : VerifyCodeView.VerifyCodeListener {
                override fun onResendRequested() {
                    resendSubject.onNext(Unit)
                }

                override fun onCodeEntered(code: String) {
                    codeSubject.onNext(code)
                }
            })
            setMobileNo(mobileNo)
        }
        // currentView now points at the code view, so later errors and back presses are routed to
        // it.
        currentView = verifyCodeView as View?

        showLoading(false)
    }

    override fun observeMobileChanges() = mobileChangeSubject.hide()

    override fun observeResend() = mobileSubmitSubject.hide()

    override fun close() = closeSubject.hide()

    private fun showEntry() {
        if (currentView != null) this.removeView(currentView)

        this.addView(entryBinding.root)
        currentView = entryBinding.root
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = MobileVerificationBinding.bind(this@MobileVerificationView)
        this.setTransparentStatusBar()

        // Emits close and turns off interaction, so repeated taps during the close have no effect.
        binding.image.setOnClickListener { closeSubject.onNext(Unit).also { this.setInteractive(false) } }

        binding.image.setOnClickListener { closeSubject.onNext(Unit).also { this.setInteractive(false) } }

        setTransparentStatusBar()
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Only the top inset is applied, and the other three paddings are forced to zero; e.g. a
        // top inset of 24 gives padding (0, 24, 0, 0). A zero inset leaves the existing padding as
        // it was.
        if (insets.systemWindowInsetTop != 0) {
            this.setPadding(0, insets.systemWindowInsetTop, 0, 0)
        }
        return super.onApplyWindowInsets(insets)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Undoes the status bar change made on inflate when the view leaves the window.
        this.restoreStatusBar()
    }

    /**
     * Consumes back only while a VerifyCodeView is current and an AddMobileView exists: it slides
     * back, re-adds the same AddMobileView instance and returns true. In any other state it
     * returns false so the caller handles back.
     */
    override fun isBackHandled(): Boolean {
        val currentViewCode = currentView as? VerifyCodeView
        if (currentViewCode != null && addMobileView != null) {
            TransitionManager.beginDelayedTransition(
                this, TransitionSet().addTransition(
                    Slide(Gravity.END).addTarget(currentViewCode)
                ).addTransition(Slide(Gravity.START).addTarget(addMobileView!!))
            )

            if (currentView != null) this.removeView(currentView)
            this.popAndSetScreen()

            currentView = addMobileView
            this.addView(addMobileView)

            // Calls the Boolean overload, so only the header image changes here.
            showLoading(true)
            return true
        } else {
            return false
        }
    }

}
