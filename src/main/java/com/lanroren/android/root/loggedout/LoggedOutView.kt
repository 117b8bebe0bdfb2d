/*
 * Runs the logged-out screen: a constraint layout that adds and removes sign-in panels over its
 * bound content and reports user actions as Rx streams through the Presenter interface it
 * implements. Two kinds of panel are used. Bindings inflated on demand (options, email form,
 * forgot-password form) are swapped with fades. Slide-in views (email entry, password entry,
 * forgot password, reset-password info) are animated over the overlay. Each panel is held in a
 * nullable field, and a non-null field marks it as on screen; back handling checks these fields in
 * a fixed order and closes the first one found. The layout binding is made in onFinishInflate, so
 * any method that touches binding needs inflation to have finished.
 */
package com.lanroren.android.root.loggedout

import io.reactivex.Observable
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import androidx.core.view.updateLayoutParams
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.lanroren.android.R
import com.lanroren.android.root.loggedout.ui.EmailView
import com.lanroren.android.root.loggedout.ui.ForgotPasswordView
import com.lanroren.android.root.loggedout.ui.PasswordInputView
import com.lanroren.android.root.loggedout.ui.ResetPasswordInfoView
import com.lanroren.android.util.views.ActionDialog
import com.lanroren.android.util.views.InsetAwareConstraintLayout
import com.lanroren.android.util.views.LoadingOverlay
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.exception.DormantAccountException
import common.ErrorMapper
import common.LoadingOptions
import app.ui.binding.FormBinding
import app.ui.binding.LoggedOutViewBinding
import app.ui.binding.ProgressFormBinding
import app.ui.binding.StatsBinding
import app.core.ComponentFactory
import app.core.InputValidator
import core.addAfterTextChangedListener
import extensions.addValidator
import core.applyWindowInsets
import core.dpToPx
import core.getFormattedString
import extensions.inflateView
import util.openUrl
import util.setStatusBarColor2
import core.setTransparentStatusBar
import core.toggleNotFocusable
import io.reactivex.subjects.PublishSubject
import com.jakewharton.rxbinding3.view.clicks
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import timber.log.Timber

class LoggedOutView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : InsetAwareConstraintLayout(context, attrs, defStyle), LoginFragment.Presenter {
    /**
     * Assigned in onFinishInflate. Any earlier access, including the click streams built from it,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoggedOutViewBinding

    private val inflater = LayoutInflater.from(context)
    /**
     * Options panel binding. A non-null value means its root is currently attached.
     */
    private var optionsBinding: StatsBinding? = null
    /**
     * Email and password form binding. A non-null value means it is attached. Its fields also feed
     * bronzeEmail and bronzePassword.
     */
    private var emailBinding: FormBinding? = null
    /**
     * Forgot-password form binding. Only one may exist, because showPanelWithAction returns early
     * while it is set.
     */
    private var forgotPasswordBinding: ProgressFormBinding? = null
    private var forgotPasswordView: ForgotPasswordView? = null
    private var emailView: EmailView? = null
    /**
     * Held as a plain View but always built by PasswordInputView.create, so it is cast back to
     * PasswordInputView to set error messages.
     */
    private var passwordInputView: View? = null
    private var resetPasswordInfoView: ResetPasswordInfoView? = null
    /**
     * Null until the first window insets arrive. Panels inflated after that use it as the top
     * margin of their icon, and panels inflated earlier keep their XML margin.
     */
    private var topInset: Int? = null

    /**
     * Elevation of titleText saved while the email view is shown with the title flattened to 0,
     * and restored by dismissEmailView.
     */
    private var savedElevation: Float = 0f

    private val errorDisplay: ActionDialog = ComponentFactory.createProgressView(context)
    private val loadingOverlay = inflateView(R.layout.loading_overlay) as LoadingOverlay
    /**
     * Copied into the options panel caption only when that panel is inflated, so a new title does
     * not change a panel already on screen.
     */
    private var title: String = ""
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    /**
     * Run when the forgot-password panel closes, to bring back whichever panel it replaced. It is
     * set by onOptionFiveClick and onEmailOptionClicked.
     */
    private var backAction: () -> Unit = {}

    /**
     * Reverses showEmailView: restores title elevation and visibility, then scales the overlay
     * back, which fades the labels back in when it ends.
     */
    private fun dismissEmailView() {
        binding.titleText.elevation = savedElevation
        binding.titleText.visibility = View.VISIBLE
        binding.buttonGroup.visibility = View.VISIBLE

        removeView(emailView)
        animateEmailViewOut()
        emailView = null
    }

    /**
     * The email view slides back in from the left while the password view slides out to the right
     * and is removed.
     */
    private fun slideOutPasswordView() {
        slideOutAndRun { slideOut -> onPasswordViewSlidOut(slideOut) }
    }

    /**
     * Closes only one of the two views per call, and the forgot-password view is checked first.
     * With both open, a second call is needed to close the reset info.
     */
    fun dismissForgotOrResetInfo() {
        if (forgotPasswordView != null) {
            val inSlideLeft = AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
            inSlideLeft.duration = 300L

            val outSlideRight = AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
            outSlideRight.duration = 300L

            // The password view comes back from the left while the forgot-password view leaves to
            // the right, mirroring showForgotPasswordView.
            passwordInputView?.startAnimation(inSlideLeft)
            forgotPasswordView?.startAnimation(outSlideRight)
            // The view is removed right after its animation starts, and the field is cleared so
            // later null checks treat it as gone.
            removeView(forgotPasswordView)
            forgotPasswordView = null
        }
        else if (resetPasswordInfoView != null) {

            val slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
            slideOut.duration = 300L
            slideOut.interpolator = FastOutSlowInInterpolator()
            this.resetPasswordInfoView?.startAnimation(slideOut)
            removeView(resetPasswordInfoView)
            resetPasswordInfoView = null
        }
    }

    /**
     * Checks run from the topmost layer down: slide-in views first, then the inflated panels. The
     * first match is closed and back is consumed. False is returned only when nothing is open, so
     * the caller can handle back itself.
     */
    override fun canHandleBack(): Boolean {
        return when {
            // The reset info can sit above the password and email views, so the whole stack is
            // dismissed rather than just that view.
            resetPasswordInfoView != null -> {
                scheduleDismissAllPanels()
                true
            }

            forgotPasswordView != null -> {
                dismissForgotOrResetInfo()
                true
            }

            passwordInputView != null -> {
                slideOutPasswordView()
                true
            }

            emailView != null -> {
                dismissEmailView()
                true
            }

            forgotPasswordBinding != null -> {
                closeForgotPasswordPanel()
                true
            }

            emailBinding != null -> {
                closeEmailPanel()
                true
            }

            optionsBinding != null -> {
                clearAllPanels()
                true
            }

            else -> false
        }
    }

    /**
     * Swaps the options panel for the forgot-password panel, and arranges for back from that panel
     * to bring the options panel back.
     */
    private fun onOptionFiveClick() {
        showPanelWithAction {
            hideOptionsPanel()
        }
        // Replaced on every call, so the most recent entry path decides where closing the
        // forgot-password panel returns to.
        backAction = {
            resetToLoginState()
        }
    }

    private fun hideOptionsPanel() {
        completeLogin()
    }

    private fun resetToLoginState() {
        showLoginOptions()
    }

    /**
     * PublishSubjects deliver only to current subscribers, so clicks made before the presenter
     * subscribes are dropped.
     */
    private val primaryOptionSubject = PublishSubject.create<Unit>()

    private val secondaryOptionSubject = PublishSubject.create<Unit>()

    private val tertiaryOptionSubject = PublishSubject.create<Unit>()

    /**
     * Carries (email, password) pairs from both the email form and the password view.
     */
    private val loginSubject = PublishSubject.create<Pair<String, String>>()

    private val forgotPasswordSubject = PublishSubject.create<String>()

    private val closeSubject = PublishSubject.create<Unit>()

    private val emailSubmitSubject = PublishSubject.create<String>()

    /**
     * Emitted after a dormant-account error has been routed to the reset info. It is exposed to
     * the presenter as backClicks.
     */
    private val retrySubject = PublishSubject.create<Unit>()

    /**
     * A property getter, so every read inflates a fresh, unattached binding with new listeners.
     * Callers store the result once and guard against a second inflation.
     */
    private val inflateEmailPanel: FormBinding
        get() = FormBinding.inflate(inflater, this, false).apply {
            icon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topInset?.let { topMargin = it }
            }
            label.setOnClickListener { onEmailOptionClicked() }
            icon.setOnClickListener { onBackButtonClicked() }
            password.addAfterTextChangedListener { updateSubmitFromPassword() }
            email.addAfterTextChangedListener { updateSubmitFromEmail() }
            // The keyboard Done action on the password field acts like tapping submit. The submit
            // button's enabled state still applies, because performClick does nothing on a
            // disabled view. Other actions are left to the default handling.
            password.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        submit.performClick()
                        true
                    }
                    else -> false
                }
            }
            // Sends the field text as typed, with no trimming. Validation here only gates whether
            // submit is enabled.
            submit.setOnClickListener {
                loginSubject.onNext(Pair(email.text.toString(), password.text.toString()))
            }
        }

    /**
     * Toggles the main content between VISIBLE and GONE. Entrance animations run only when
     * showing.
     */
    private fun setContentVisibility(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        with(binding) {
            emailLabel.visibility = visibility
            buttonGroup.visibility = visibility
            backgroundView.visibility = visibility
        }

        // The background slides in from the bottom over 300 ms while the other views rise from
        // half their own height below (0.5 relative to self) to their resting position.
        if (show) {
            val slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom).apply {
                duration = 300
                interpolator = FastOutSlowInInterpolator()
            }
            binding.backgroundView.startAnimation(slideUp)

            val slideFromBottom = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0f
            ).apply {
                duration = 300
                interpolator = FastOutSlowInInterpolator()
            }

            // One TranslateAnimation instance is started on all six views, so they share timing
            // and move together.
            with(binding) {
                val animation = slideFromBottom
                overlayView.startAnimation(animation)
                phoneLabel.startAnimation(animation)
                signUpText.startAnimation(animation)
                titleText.startAnimation(animation)
                footerText.startAnimation(animation)
                subtitleText.startAnimation(animation)
            }
        }
    }

    /**
     * Inflates a new options panel on each read, like inflateEmailPanel. Clicks on second, third
     * and first feed the primary, secondary and tertiary subjects in that order, and value opens
     * the forgot-password flow.
     */
    private val inflateOptionsPanel: StatsBinding
        get() = StatsBinding.inflate(inflater, this, false).apply {
            icon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topInset?.let { topMargin = it }
            }
            caption.text = title
            icon.setOnClickListener { onOptionsBackClicked() }
            second.setOnClickListener { onPrimaryOptionClicked() }
            third.setOnClickListener { onSecondaryOptionClicked() }
            first.setOnClickListener { onTertiaryOptionClicked() }
            value.setOnClickListener { onOptionFiveClick() }
        }

    /**
     * Inflates a new forgot-password panel on each read. Submit starts disabled until the
     * validator accepts an email.
     */
    private val createForgotPasswordPanel: ProgressFormBinding
        get() = ProgressFormBinding.inflate(inflater, this, false).apply {
            // overlay acts as the submit control: it is disabled and status is dimmed to 0.5 alpha
            // until the input is a valid email.
            updateForgotButtonState(enabled = false)
            icon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topInset?.let { topMargin = it }
            }
            input.addValidator { validateForgotEmail(it) }
            icon.setOnClickListener { onForgotBackClicked() }
            overlay.setOnClickListener { onForgotSubmitClicked() }
        }

    /**
     * Disables the email form fields while loading. The overlay is attached to the parent
     * ViewGroup, and it is told whether any inflated panel is open.
     */
    override fun showLoading(loadingOptions: LoadingOptions) {
        val isLoading = loadingOptions.isLoading
        val groupVisible = optionsBinding != null || emailBinding != null || forgotPasswordBinding != null
        setEmailFieldsEnabled(!isLoading)
        // If the parent is not a ViewGroup, no overlay is shown, but the fields are still
        // disabled.
        if (isLoading) {
            (parent as? ViewGroup)?.let {
                loadingOverlay.show(it, loadingOptions.message, groupVisible)
            }
        } else {
            loadingOverlay.hide()
        }
    }

    private fun setEmailFieldsEnabled(enabled: Boolean) {
        emailBinding?.email?.isEnabled = enabled
        emailBinding?.password?.isEnabled = enabled
    }
    override fun emailChecks(): Observable<String> = emailSubmitSubject.hide()

    /**
     * Posted to the view's queue, so the visibility change and its animations run on the main
     * thread after the current work, when called before layout or off the main thread.
     */
    override fun setLoading(shouldShow: Boolean) {
        post {
            setContentVisibility(shouldShow)
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Only the first inset value is kept. Later inset changes do not move panel icons.
        if (topInset == null) {
            @Suppress("DEPRECATION")
            topInset = insets.systemWindowInsetTop
        }
        return super.onApplyWindowInsets(insets)
    }
    /**
     * The binding is created here because the child views exist only after inflation finishes.
     * Tapping titleText starts the email entry animation.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val binding = LoggedOutViewBinding.bind(this)
        this.binding = binding
        binding.titleText.setOnClickListener { onEmailButtonClicked() }

        setTransparentStatusBar()
        applyWindowInsets(top = true)
    }

    /**
     * Merges two sources: the options panel's primary button and taps on subtitleText in the main
     * layout.
     */
    override fun facebookClicks(): Observable<Unit> {
        return primaryOptionSubject.hide().mergeWith(binding.subtitleText.clicks().map { Unit })
    }

    /**
     * Merges the options panel's secondary button with taps on footerText.
     */
    override fun googleClicks(): Observable<Unit> = secondaryOptionSubject.hide().mergeWith(binding.footerText.clicks().map { Unit })

    override fun skipClicks(): Observable<Unit> = binding.emailLabel.clicks().map { Unit }

    /**
     * Exposes the retry subject. It fires after a dormant-account error, not on a back press.
     */
    override fun backClicks(): Observable<Unit> = retrySubject.hide()

    override fun loginSubmits(): Observable<Pair<String, String>> = loginSubject.hide()

    override fun forgotPasswordClicks(): Observable<String> = forgotPasswordSubject.hide()

    override fun close(): Observable<Unit> = closeSubject.hide()

    override fun dismissClicks(): Observable<Unit> = tertiaryOptionSubject.hide()

    /**
     * Does nothing while an options panel is attached, which prevents duplicates. animateEnter
     * fades the new panel in through a delayed transition on this layout.
     */
    override fun showLoginOptions(animateEnter: Boolean) {
        if (optionsBinding != null) return
        optionsBinding = inflateOptionsPanel
        if (animateEnter) {
            // Fade(1) is the library's fade-in mode. The transition must begin before addView so
            // the change is captured.
            TransitionManager.beginDelayedTransition(this, Fade(1))
        }
        addView(optionsBinding?.root)
    }

    /**
     * Inflates the form once and shows it. The form focuses its email field and replaces the
     * options panel.
     */
    override fun showEmailLogin() {
        if (emailBinding != null) return
        emailBinding = inflateEmailPanel
        showEmailLoginPanel()
    }

    /**
     * Deferred to the next main-thread pass, so dismissal runs after the current click, dialog or
     * back callback returns.
     */
    private fun scheduleDismissAllPanels() {
        post { dismissAllPanelsNow() }
    }

    /**
     * Closes the slide-in views from the top down: forgot or reset info, then the password view,
     * then the email view.
     */
    private fun dismissAllPanelsNow() {
        dismissForgotOrResetInfo()
        passwordInputView?.let { slideOutPasswordView() }
        emailView?.let { dismissEmailView() }
    }

    /**
     * Only stores the title for the next options panel. It does not refresh a panel already
     * showing.
     */
    override fun showRegisterAndLogin(title: String) {
        this.title = title
    }

    /**
     * Without slide-in views the error goes to a dialog. Otherwise the message is shown inline on
     * each open slide-in view. In both cases the layout is made focusable again and the
     * forgot-password progress is hidden.
     */
    override fun showError(error: Throwable) {
        val emailView = emailView
        if (emailView == null && forgotPasswordView == null && passwordInputView == null) {
            errorDisplay.showError(ErrorMapper.map(error))
            val emailBinding = emailBinding
            // Only checked when the email form panel is open. For the slide-in views, the dormant
            // case is handled in the else branch through the password view.
            if (emailBinding != null && error is DormantAccountException) {
                // A dormant account is sent on to the reset password info after a short pause
                postDelayed({ resetAfterDormantError(emailBinding) }, 1_500)
            }
        } else {
            // Each open view gets the raw exception message. A null message shows as the text
            // "null".
            emailView?.setErrorMessage(error.message.toString())
            forgotPasswordView?.setErrorMessage(error.message.toString())
            passwordInputView?.let { passwordInputView ->
                (passwordInputView as PasswordInputView).setErrorMessage(error.message.toString())

                // After 1.5 s the password view's onRetry opens the reset-password info for the
                // captured email, and retrySubject notifies the presenter.
                if (error is DormantAccountException) {
                    postDelayed({
                        passwordInputView.listener.onRetry()
                        retrySubject.onNext(Unit)
                    }, 1500)
                }
            }
        }
        // Undoes the toggleNotFocusable(false) set when forgot-password was submitted, so input
        // works again after a failure.
        toggleNotFocusable(true)
        setForgotProgressVisible(false)
    }

    /**
     * The email is read from the form before it is closed. The form views still hold their text
     * after removal, so the read succeeds.
     */
    private fun resetAfterDormantError(emailBinding: FormBinding) {
        closeEmailPanel()
        showResetPasswordInfoView(emailBinding.email.text.toString())
        retrySubject.onNext(Unit)
    }

    /**
     * Called on successful completion. If the forgot-password slide-in is open, a confirm dialog
     * leads to dismissing every slide-in view. The inline forgot-password panel instead shows the
     * success text and is locked against resubmission.
     */
    override fun hideProgress() {
        if (forgotPasswordView != null) {
            errorDisplay.showConfirmDialog("Success", getFormattedString(R.string.request_forgot_password_success), "Ok", onPrimary = {
                scheduleDismissAllPanels()
            })
        }

        setForgotProgressVisible(false)
        toggleNotFocusable(true)
        forgotPasswordBinding?.status?.let { status ->
            status.text = status.getFormattedString(R.string.request_forgot_password_success)
        }
        forgotPasswordBinding?.input?.let { input ->
            input.isFocusable = false
            input.clearFocus()
        }
        forgotPasswordBinding?.overlay?.isEnabled = false
    }

    /**
     * Status and progress are mutually exclusive: true shows the progress and hides status, false
     * does the reverse. Does nothing when the panel is absent.
     */
    private fun setForgotProgressVisible(shouldShow: Boolean) {
        forgotPasswordBinding?.run {
            status.visibility = if (shouldShow) View.GONE else View.VISIBLE
            progress.visibility = if (!shouldShow) View.GONE else View.VISIBLE
        }
    }

    /**
     * The email is captured in the listener, so every submit, forgot-password request or retry
     * from this view uses that address.
     */
    override fun showEmailLoginScreen(initialEmail: String) {
        passwordInputView = PasswordInputView.create(this, object : PasswordInputView.Listener {
            override fun onBack() {
                slideOutPasswordView()
            }

            override fun onForgotPassword() {
                showForgotPasswordView(initialEmail)
            }

            // Clears the previous error before emitting, so a stale message does not remain while
            // the login runs.
            override fun onSubmit(password: String) {
                (passwordInputView as PasswordInputView).setErrorMessage()
                loginSubject.onNext(Pair(initialEmail, password))
            }

            override fun onRetry() {
                showResetPasswordInfoView(initialEmail)
            }
        })

        // Slides the email view out to the left while the new password view slides in from the
        // right.
        slideInAndRun {
            slideInPasswordView(it)
        }
    }

    /**
     * The animation is started before addView, so it is already set when the view is first drawn.
     */
    private fun slideInPasswordView(slideIn: Animation) {
        passwordInputView?.startAnimation(slideIn)
        addView(passwordInputView)
    }

    /**
     * Shares one 300 ms timing with the caller's slide-out. The email view returns from the left
     * while the caller animates the leaving view.
     */
    fun slideOutAndRun(slideOutLogic: (Animation) -> Unit) {
        val emailSlideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
        emailSlideIn.duration = 300L

        val slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
        slideOut.duration = 300L

        emailView?.startAnimation(emailSlideIn)

        // Slide out the view handled by the given action.
        slideOutLogic.invoke(slideOut)
    }

    /**
     * The counterpart of slideOutAndRun: the email view leaves to the left and the caller's view
     * enters from the right.
     */
    fun slideInAndRun(slideInLogic: (Animation) -> Unit) {
        val slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
        slideOut.duration = 300L

        val slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        slideIn.duration = 300L

        emailView?.startAnimation(slideOut)

        // Slide in the action provided.
        slideInLogic.invoke(slideIn)
    }

    /**
     * Creates the reset info view and slides it up from the bottom. Both listener actions dismiss
     * every slide-in view afterwards.
     */
    private fun showResetPasswordInfoView(email: String) {
        resetPasswordInfoView = ResetPasswordInfoView.create(this, email, object : ResetPasswordInfoView.Listener {
            // Opens a support page through the context, then clears the stack.
            override fun onCancel() {
                context.openUrl("https://support.example/kb-tickets/new")
                scheduleDismissAllPanels()
            }

            // Opens a chooser of apps in the CATEGORY_APP_EMAIL category. The dismissal runs only
            // if startActivity succeeds.
            override fun onContinue() {
                try {
                    val selectorIntent = Intent(Intent.ACTION_MAIN)
                    selectorIntent.addCategory(Intent.CATEGORY_APP_EMAIL)
                    context.startActivity(Intent.createChooser(selectorIntent, "Choose an email"))
                    scheduleDismissAllPanels()
                } catch (e: ActivityNotFoundException) {
                    Timber.d(e)
                }
            }
        })

        val slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        slideUp.duration = 300L
        slideUp.interpolator = FastOutSlowInInterpolator()
        resetPasswordInfoView?.startAnimation(slideUp)
        addView(resetPasswordInfoView)
    }

    /**
     * Logs an analytics tap, then slides the password view out left and the new forgot-password
     * view in from the right.
     */
    private fun showForgotPasswordView(email: String) {
        analytics.logEvent("tap_forgot_password", null)

        forgotPasswordView = ForgotPasswordView.create(this, email, object : ForgotPasswordView.Listener {
            override fun onBack() {
                dismissForgotOrResetInfo()
            }

            override fun onSubmit(email: String) {
                forgotPasswordView?.setErrorMessage()
                forgotPasswordSubject.onNext(email)
            }
        })

        val outSlideLeft = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
        outSlideLeft.duration = 300L

        val inSlideRight = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        inSlideRight.duration = 300L

        passwordInputView?.startAnimation(outSlideLeft)
        forgotPasswordView?.startAnimation(inSlideRight)

        addView(forgotPasswordView)
    }

    /**
     * Removes the options panel if present. This is also how the email form and forgot-password
     * flows clear the options panel before adding their own.
     */
    override fun completeLogin() {
        optionsBinding?.let { options ->
            removeView(options.root)
            optionsBinding = null
        }
    }

    /**
     * Returns early when no form is attached, because animateEmailPanelTransition dereferences
     * emailBinding with !!.
     */
    private fun closeEmailPanel() {
        if (emailBinding == null) return
        animateEmailPanelTransition()
        removeEmailView()
        showLoginOptions()
    }

    /**
     * The email view is created at once but added only after the label fade and overlay scale-up
     * finish, so it appears over a fully grown overlay.
     */
    private fun showEmailView() {
        emailView = EmailView.create(this).apply {
            listener = object : EmailView.Listener {
                override fun onTextSubmitted(email: String) {
                    emailView?.setErrorMessage()
                    emailSubmitSubject.onNext(email)
                }

                override fun onBack() {
                    dismissEmailView()
                }
            }
        }

        // Runs when the scale animation ends. The title elevation is saved before it is zeroed so
        // dismissEmailView can restore it.
        showPasswordInputWithAction {
            binding.buttonGroup.visibility = View.GONE
            savedElevation = binding.titleText.elevation
            binding.titleText.elevation = 0f
            binding.titleText.visibility = View.INVISIBLE
            addView(emailView)
        }
    }

    /**
     * The panel is removed before backAction runs, so the replacement panel is added to a layout
     * without the old one.
     */
    private fun closeForgotPasswordPanel() {
        forgotPasswordBinding?.let { forgotPassword ->
            removeView(forgotPassword.root)
            backAction()
            forgotPasswordBinding = null
        }
    }

    /**
     * The forgot-password panel is added only after hideAction has removed the panel it replaces.
     * A second call while it exists is ignored.
     */
    private fun showPanelWithAction(hideAction: () -> Unit) {
        if (forgotPasswordBinding != null) return
        forgotPasswordBinding = createForgotPasswordPanel
        hideAction()

        addView(forgotPasswordBinding?.root)
    }

    private fun removeEmailView() {
        val email = emailBinding ?: return
        removeView(email.root)
        emailBinding = null
    }

    /**
     * From the email form's label: swaps the form for forgot-password, and back returns to a
     * freshly inflated email form.
     */
    private fun onEmailOptionClicked() {
        showPanelWithAction { hideEmailPanel() }
        backAction = { showEmailPanelAction() }
    }

    private fun hideEmailPanel() {
        removeEmailView()
    }

    private fun showEmailPanelAction() {
        showEmailLogin()
    }

    private fun onBackButtonClicked() {
        clearAllPanels()
    }

    /**
     * Fades out and removes all three inflated panels. closeSubject emits only when the transition
     * ends, so the presenter hears of the close after the fade.
     */
    private fun clearAllPanels() {
        // Fade(2) is the library's fade-out mode. Only the end callback does anything.
        val transition = Fade(2).addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                closeSubject.onNext(Unit)
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionStart(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }

        })
        // Begun before the removals so the layout change is captured and animated.
        TransitionManager.beginDelayedTransition(this, transition)
        emailBinding?.root?.let { removeView(it) }
        emailBinding = null
        optionsBinding?.root?.let { removeView(it) }
        optionsBinding = null
        forgotPasswordBinding?.root?.let { removeView(it) }
        forgotPasswordBinding = null
    }

    /**
     * Both text watchers use the same check, so editing either field updates submit.
     */
    private fun FormBinding.updateSubmitFromEmail() {
        submit.isEnabled = hasValidCredentials
    }

    private fun FormBinding.updateSubmitFromPassword() {
        submit.isEnabled = hasValidCredentials
    }

    /**
     * Reads the attached form, not the receiver binding. With no form, toString on the null text
     * yields "null", which isValidEmail judges.
     */
    private val bronzeEmail: String get() = emailBinding?.email?.text.toString()

    private val bronzePassword: String get() = emailBinding?.password?.text.toString()

    /**
     * Both conditions must hold: for example, a valid email with an empty password keeps submit
     * disabled.
     */
    private val hasValidCredentials: Boolean
        get() = isValidEmail(bronzeEmail) && bronzePassword.isNotEmpty()

    /**
     * Returns the validation result and, as a side effect, enables or dims the submit control to
     * match.
     */
    private fun ProgressFormBinding.validateForgotEmail(email: String): Boolean =
            isValidEmail(email).also { updateForgotButtonState(it) }

    private fun ProgressFormBinding.updateForgotButtonState(enabled: Boolean) {
        overlay.isEnabled = enabled
        status.alpha = if (enabled) 1.0f else 0.5f
    }

    private fun onForgotBackClicked() {
        clearAllPanels()
    }

    /**
     * Shows progress and makes the layout non-focusable until showError or hideProgress restores
     * it, then emits the typed email.
     */
    private fun ProgressFormBinding.onForgotSubmitClicked() {
        setForgotProgressVisible(true)
        // The outer receiver is qualified because this extension's own receiver is the binding.
        this@LoggedOutView.toggleNotFocusable(false)
        forgotPasswordSubject.onNext(input.text.toString())
    }

    private fun onOptionsBackClicked() {
        clearAllPanels()
    }

    /**
     * Options panel buttons forward to subjects without payload. The presenter decides what each
     * one means.
     */
    private fun onPrimaryOptionClicked() {
        primaryOptionSubject.onNext(Unit)
    }

    private fun onSecondaryOptionClicked() {
        secondaryOptionSubject.onNext(Unit)
    }

    private fun onTertiaryOptionClicked() {
        tertiaryOptionSubject.onNext(Unit)
    }

    /**
     * Logs an analytics tap before the entry animation starts.
     */
    private fun onEmailButtonClicked() {
        analytics.logEvent("tap_email_button", null)
        showEmailView()
    }

    /**
     * ChangeBounds animates layout shifts, and Fade applies only to the submit button. Requires
     * emailBinding to be non-null.
     */
    private fun animateEmailPanelTransition() {
        val transition = TransitionSet()
                .addTransition(ChangeBounds())
                .addTransition(Fade().addTarget(emailBinding!!.submit))
        TransitionManager.beginDelayedTransition(this, transition)
    }

    /**
     * Removes the password view right after starting its animation and clears the field, so back
     * handling skips it from then on.
     */
    private fun onPasswordViewSlidOut(slideLeft: Animation) {
        passwordInputView?.startAnimation(slideLeft)
        removeView(passwordInputView)
        passwordInputView = null
    }

    /**
     * Fades the five label views to or from transparent. fillAfter keeps them faded after the
     * animation ends, because their visibility is not changed.
     */
    private fun animateInputFade(show: Boolean, onAnimationDone: () -> Unit = {}) {
        val animation = AnimationUtils.loadAnimation(context, if (show) R.anim.fade_in else R.anim.fade_out).apply {
            duration = 300
            interpolator = FastOutSlowInInterpolator()
            fillAfter = true
        }

        // Set the listener for the animation
        animation.setAnimationListener(FadeAnimationListener(onAnimationDone))

        // Apply animation only to specific views
        listOf(
                binding.phoneLabel,
                binding.signUpText,
                binding.titleText,
                binding.subtitleText,
                binding.footerText
        ).forEach { it.startAnimation(animation) }
    }

    /**
     * Forwards only the end of the animation. Start and repeat are ignored.
     */
    private class FadeAnimationListener(
            private val onAnimationDone: () -> Unit
    ) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            onAnimationDone()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    /**
     * Chains two steps: labels fade out, then the overlay scales up, and only then does the
     * caller's action run.
     */
    fun showPasswordInputWithAction(onAnimationDone: () -> Unit) {
        animateInputFade(show = false) {
            animateScaleIn(onAnimationDone)
        }
    }

    /**
     * Scales the overlay from its own size to this view's size, using the measured sizes, so
     * layout must have run.
     */
    private fun animateScaleIn(onAnimationDone: () -> Unit) {
        // For example, a 1080 px wide layout over a 540 px overlay gives scaleFactorX 2.
        val scaleFactorX = width.toFloat() / binding.overlayView.width
        val scaleFactorY = height.toFloat() / binding.overlayView.height

        // Puts the vertical pivot 16 dp above the overlay's bottom, as a fraction of its height:
        // 48 px over a 480 px overlay gives 1 − 0.1 = 0.9.
        val pivotY = 1 - (dpToPx(16).toFloat() / binding.overlayView.height)

        // Y grows 0.1 beyond the height ratio, pivoting at the parent's horizontal center and near
        // the overlay's bottom.
        val scaleAnimation = ScaleAnimation(1f, scaleFactorX, 1f, scaleFactorY + 0.1f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_SELF, pivotY).apply {
            duration = 300
            interpolator = FastOutSlowInInterpolator()
            setAnimationListener(ScaleAnimationListener(onAnimationDone))
        }

        binding.overlayView.startAnimation(scaleAnimation)
    }

    private class ScaleAnimationListener(
            private val onAnimationDone: () -> Unit
    ) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            onAnimationDone()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    /**
     * The transition begins before the options panel is removed and the form added, so both
     * changes animate together. Focus goes to the email field.
     */
    private fun showEmailLoginPanel() {
        animateEmailPanelTransition()
        completeLogin()
        addView(emailBinding?.root)
        emailBinding!!.email.requestFocus()
    }

    /**
     * Resets the status bar color, then shrinks the overlay from the full-size ratio back to its
     * own size. When the shrink ends, the labels fade back in.
     */
    private fun animateEmailViewOut() {
        setStatusBarColor2(R.color.background)

        // Uses the plain size ratios, without the extra 0.1 on Y added by animateScaleIn.
        val initialScaleX = width.toFloat() / binding.overlayView.width
        val initialScaleY = height.toFloat() / binding.overlayView.height

        val pivotY = 1 - (dpToPx(16).toFloat() / binding.overlayView.height)

        // fillAfter holds the final scale of 1 after the animation ends.
        val scaleAnimation = ScaleAnimation(initialScaleX, 1f, initialScaleY, 1f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_SELF, pivotY).apply {
            duration = 300
            fillAfter = true
            interpolator = FastOutSlowInInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    animateInputFade(show = true)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }

        binding.overlayView.startAnimation(scaleAnimation)
    }

    /**
     * Shared by the email form check and the forgot-password validator, so both use
     * InputValidator's rules.
     */
    private fun isValidEmail(email: String): Boolean = InputValidator.isValidEmail(email)

    companion object
}
