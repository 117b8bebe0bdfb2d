/*
 * Runs the sign-up screen as a custom ConstraintLayout. It exposes taps and registration requests
 * as Rx streams to the interactor's presenter view. When inflation finishes it binds one of two
 * layouts: the primary OnboardingBinding or, if that bind throws, FallbackOnboardingBinding. In
 * fallback mode it shows a choice panel, which can swap in a lazily inflated registration form.
 * Both the inline form and the registration form check their input locally before emitting a
 * RegistrationRequest on submitSubject. Errors appear inline in the primary layout or as a dialog
 * in fallback mode. Loading disables all fields and covers the view with an overlay.
 */
package com.lanroren.android.root.loggedout.onboarding

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.bold
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.Fade
import androidx.transition.Slide
import app.ui.binding.FallbackOnboardingBinding
import app.ui.binding.OnboardingBinding
import app.ui.binding.ReceiptBinding
import app.ui.binding.RegistrationBinding
import com.lanroren.android.R
import com.lanroren.android.util.views.LoadingOverlay
import com.brivobex.data.exception.DuplicateEntityException
import com.brivobex.data.exception.ReferralException
import io.reactivex.subjects.PublishSubject
import common.AlertDialogData
import common.ErrorMapper
import common.LoadingOptions
import auth.registration.RegistrationRequest
import app.core.ComponentFactory
import app.core.FormValidator
import app.core.InputValidator
import core.addAfterTextChangedListener
import extensions.inflateView
import extensions.addValidator
import core.setKeyboardVisible
import util.setSoftInputMode2
import core.applyWindowInsets
import util.setTopMarginToStatusBar
import com.jakewharton.rxbinding2.view.RxView

/**
 * Needs onFinishInflate to have run before any presenter call, because the bindings and backButton
 * are set there.
 */
class OnboardingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), OnboardingInteractor.OnboardingPresenterView {

  /**
   * Assigned only in onFinishInflate; calling close() before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var backButton: View
  /**
   * After onFinishInflate only one of binding and fallbackBinding is set by the try/catch, and
   * usingFallback records which one; every binding?. call is a no-op for the layout that is
   * absent.
   */
  private var binding: OnboardingBinding? = null
  private var fallbackBinding: FallbackOnboardingBinding? = null
  private var usingFallback = false
  private val layoutInflater = LayoutInflater.from(context)
  /**
   * These are PublishSubjects, so taps made before the presenter subscribes are not replayed.
   */
  private val mobileTapSubject = PublishSubject.create<Unit>()
  private val emailTapSubject = PublishSubject.create<Unit>()
  private val loginTapSubject = PublishSubject.create<Unit>()
  private val termsTapSubject = PublishSubject.create<Unit>()
  private val submitSubject = PublishSubject.create<RegistrationRequest>()
  /**
   * Inflated during construction, so layoutInflater must be declared above it; its click lambdas
   * only read the subjects when tapped, so subjects declared later are already set by then.
   */
  private val choiceBinding = inflateChoiceBinding()
  /**
   * Non-null exactly while the registration form is on screen; handleBackPressed and
   * dismissRegistration rely on that.
   */
  private var registrationBinding: RegistrationBinding? = null
  private val dialogHelper = ComponentFactory.createProgressView(context)
  private val loadingOverlay = inflateView(R.layout.loading_overlay) as LoadingOverlay
  private val formValidator = FormValidator()
  private val helpTapSubject = PublishSubject.create<Unit>()
  private val contactTapSubject = PublishSubject.create<Unit>()

  /**
   * Emits when totalText on the choice panel is tapped; hide() keeps callers from pushing into the
   * subject.
   */
  override fun retryClicks() = emailTapSubject.hide()

  override fun facebookClicks() = loginTapSubject.hide()

  override fun privacyPolicyClicks() = helpTapSubject.hide()

  /**
   * Chooses the message by error type. Example: a ReferralException in fallback mode shows the
   * registration_referral_invalid string in a dialog. In the primary layout it shows the
   * exception's own message in errorText. Any other type goes through ErrorMapper.
   */
  override fun showError(error: Throwable) {
    val useFallback = usingFallback
    val errorData = when (error) {
      is ReferralException -> {
        val message = if (useFallback) {
          resources.getString(R.string.registration_referral_invalid)
        } else {
          error.localizedMessage
        }
        AlertDialogData(message = message)
      }

      is DuplicateEntityException -> AlertDialogData(message = error.localizedMessage)
      else -> ErrorMapper.map(error)
    }
    if (useFallback) {
      dialogHelper.showError(errorData)
    } else {
      binding?.errorText?.visibility = View.VISIBLE
      binding?.errorText?.text = errorData.message
    }
  }

  /**
   * Returns true when back closed the registration form, and false otherwise so the caller handles
   * the press.
   */
  override fun handleBackPressed(): Boolean {
    return if (registrationBinding != null) {
      dismissRegistration()
      true
    } else {
      false
    }
  }

  /**
   * Each back-button click is mapped to Unit.
   */
  override fun close() = RxView.clicks(backButton).map { Unit }.doOnNext { }

  override fun emailSignUpClicks() = mobileTapSubject.hide()

  override fun termsClicks() = termsTapSubject.hide()

  override fun googleClicks() = contactTapSubject.hide()

  override fun registrationRequests() = submitSubject.hide()

  /**
   * Fields are disabled for as long as loading is shown and re-enabled when it stops.
   */
  override fun showLoading(loadingOptions: LoadingOptions) {
    val blocking = loadingOptions.isLoading
    setRegistrationEnabled(!blocking)
    if (blocking) {
      loadingOverlay.show(this, "Creating your account")
    } else {
      loadingOverlay.hide()
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    // post defers focus and keyboard until the field is laid out; only the primary layout has this
    // field.
    binding?.firstNameField?.post {
      binding?.firstNameField?.requestFocus()
      binding?.firstNameField?.setKeyboardVisible(true)
    }
    applyWindowInsets(top = true)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    binding?.firstNameField?.setKeyboardVisible(false)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // OnboardingBinding.bind throwing is what selects the fallback layout.
    try {
      binding = OnboardingBinding.bind(this)
      backButton = binding!!.onboardingRibBack
      usingFallback = false
    } catch (e: Throwable) {
      fallbackBinding = FallbackOnboardingBinding.bind(this)
      backButton = fallbackBinding!!.onboardingRibBack
      usingFallback = true
    }

    // Binds the layout chosen above again and points backButton at its back view.
    if (usingFallback) {
      fallbackBinding = FallbackOnboardingBinding.bind(this)
      backButton = fallbackBinding!!.onboardingRibBack
    } else {
      binding = OnboardingBinding.bind(this)
      backButton = binding!!.onboardingRibBack
    }

    // The choice panel is added only in fallback mode; the primary layout shows its form directly.
    if (usingFallback) {
      addView(choiceBinding.root)
    }
    binding?.referralToggle?.setOnClickListener { showMobileEntry() }
    binding?.submitButton?.setOnClickListener { submitMobileSignUp() }
    // Submit starts disabled until bindFieldWatchers sees the first name, last name and password
    // all filled.
    setSubmitEnabled(false)
    bindFieldWatchers()
  }

  override fun showEmail(text: String) {
    choiceBinding.tipText.text = text
  }

  /**
   * Does nothing if the form is already open. The transition must begin before the views are
   * removed and added, so the change is animated.
   */
  override fun showEmailSignUp() {
    if (registrationBinding == null) {
      registrationBinding = inflateRegistrationBinding()
      animateTransition()
      removeView(choiceBinding.root)
      addView(registrationBinding!!.root)
      registrationBinding!!.root.setTopMarginToStatusBar()
    }
  }

  /**
   * The back icon changes in whichever layout is bound; the submit label exists only in the
   * primary layout.
   */
  override fun showReferralError() {
    if (usingFallback) {
      fallbackBinding?.onboardingRibBack?.setImageResource(R.drawable.ic_arrow_circle)
    } else {
      binding?.onboardingRibBack?.setImageResource(R.drawable.ic_arrow_circle)
    }
    binding?.submitButton?.setText(R.string.registration_continue)
  }

  /**
   * Uses registrationBinding!!, so it is only called while the form exists: after it is assigned
   * and before it is cleared.
   */
  private fun animateTransition() {
    TransitionManager.beginDelayedTransition(
      this,
      TransitionSet()
        .addTransition(Fade().addTarget(choiceBinding.root))
        .addTransition(Slide().addTarget(registrationBinding!!.root))
    )
  }

  /**
   * Tap mapping: discountText feeds privacyPolicyClicks, taxText googleClicks, subtitleText
   * emailSignUpClicks, totalText retryClicks, detailsLayout facebookClicks, itemsLayout
   * termsClicks.
   */
  private fun inflateChoiceBinding(): ReceiptBinding {
    val choiceBinding = ReceiptBinding.inflate(layoutInflater, this, false)
    choiceBinding.discountText.setOnClickListener { helpTapSubject.onNext(Unit) }
    choiceBinding.taxText.setOnClickListener { contactTapSubject.onNext(Unit) }
    choiceBinding.subtitleText.setOnClickListener { mobileTapSubject.onNext(Unit) }
    choiceBinding.totalText.setOnClickListener { emailTapSubject.onNext(Unit) }
    choiceBinding.detailsLayout.setOnClickListener { loginTapSubject.onNext(Unit) }
    choiceBinding.itemsLayout.setOnClickListener { termsTapSubject.onNext(Unit) }
    return choiceBinding
  }

  /**
   * Inflated without attaching; showEmailSignUp adds the root itself. Mobile and referral fields
   * get no rule here; mobile is checked in validateRegistration.
   */
  private fun inflateRegistrationBinding(): RegistrationBinding {
    val registrationBinding =
        RegistrationBinding.inflate(layoutInflater, this, false)
    attachRegistrationValidators(registrationBinding)
    registrationBinding.registerButton.setOnClickListener { submitRegistration() }
    attachValidator(registrationBinding.emailField)
    attachValidator(registrationBinding.passwordField)
    attachValidator(registrationBinding.firstNameField)
    attachValidator(registrationBinding.lastNameField)
    registrationBinding.mobileInfoButton.setOnClickListener {
      showMobileInfoDialog()
    }
    return registrationBinding
  }

  private fun attachRegistrationValidators(binding: RegistrationBinding) {
    formValidator.addValidation(binding.emailField, InputValidator::isValidEmail)
    // Password needs at least 8 characters: "abc1234" (7) fails, "abcd1234" passes.
    formValidator.addValidation(binding.passwordField) { it.isNotEmpty() && it.length >= 8 }
    formValidator.addValidation(binding.firstNameField) { it.isNotEmpty() }
    formValidator.addValidation(binding.lastNameField) { it.isNotEmpty() }
  }

  private fun attachValidator(field: EditText) {
    field.addValidator(formValidator.validatorFor(field))
  }

  /**
   * registrationBinding is cleared last, so the transition can still target its root.
   */
  private fun dismissRegistration() {
    registrationBinding ?: return
    animateTransition()
    removeView(registrationBinding?.root)
    addView(choiceBinding.root)
    registrationBinding = null
  }

  /**
   * The three local flags are shared by the listeners' closures. The button enables only when all
   * three fields are non-empty; the referral code is optional. Flags start false, so text already
   * present counts only after it changes.
   */
  private fun bindFieldWatchers() {
    var firstNameFilled = false
    var lastNameFilled = false
    var passwordFilled = false
    binding?.firstNameField?.addAfterTextChangedListener {
      firstNameFilled = it.isNotEmpty()
      setSubmitEnabled(firstNameFilled && lastNameFilled && passwordFilled)
    }
    binding?.lastNameField?.addAfterTextChangedListener {
      lastNameFilled = it.isNotEmpty()
      setSubmitEnabled(firstNameFilled && lastNameFilled && passwordFilled)
    }
    binding?.passwordField?.addAfterTextChangedListener {
      passwordFilled = it.isNotEmpty()
      setSubmitEnabled(firstNameFilled && lastNameFilled && passwordFilled)
    }
  }

  private fun showMobileEntry() {
    binding?.referralToggle?.visibility = View.GONE
    binding?.referralCodeField?.visibility = View.VISIBLE
  }

  /**
   * The request is built first but emitted only if the password has at least 8 characters;
   * otherwise a dialog explains the rule. The old error is cleared and the keyboard hidden either
   * way.
   */
  private fun submitMobileSignUp() {
    val password = binding?.passwordField?.text.toString()
    val firstName = binding?.firstNameField?.text.toString()
    val lastName = binding?.lastNameField?.text.toString()
    val referralNo = binding?.referralCodeField?.text.toString()
    val request = RegistrationRequest(
      password = password,
      firstName = firstName,
      lastName = lastName,
      referralNo = referralNo
    )

    hideError()
    setKeyboardVisible(false)
    if (password.isEmpty() || password.length < 8) {
      dialogHelper.showConfirmDialog(
        "Oops",
        resources.getString(R.string.registration_password_info),
        resources.getString(R.string.ok)
      )
    } else {
      submitSubject.onNext(request)
    }
  }

  /**
   * Emits nothing unless validation passes; an empty mobile or referral field is sent as an empty
   * string.
   */
  private fun submitRegistration() {
    if (validateRegistration()) {
      submitSubject.onNext(
        RegistrationRequest(
          email = registrationBinding?.emailField?.text.toString(),
          password = registrationBinding?.passwordField?.text.toString(),
          firstName = registrationBinding?.firstNameField?.text.toString(),
          lastName = registrationBinding?.lastNameField?.text.toString(),
          mobileNo = registrationBinding?.mobileNoField?.text.toString(),
          referralNo = registrationBinding?.referralCodeField?.text.toString()
        )
      )
    }
  }

  /**
   * validateAll runs first, but its result is returned only after the specific checks. Only the
   * first failing check (email, then password, then mobile) shows a dialog. Example: valid email
   * and password, empty mobile and blank last name gives no dialog and returns false.
   */
  private fun validateRegistration(): Boolean {
    val binding = registrationBinding ?: return false

    val formValid = formValidator.validateAll()
    val mobileNo = binding.mobileNoField.text.toString()
    val emailValid =
        formValidator.isValid(binding.emailField) &&
            InputValidator.isValidEmail(binding.emailField.text.toString())

    if (!emailValid) {
      dialogHelper.showConfirmDialog(
        "Oops",
        resources.getString(R.string.registration_email_info),
        resources.getString(R.string.ok)
      )
      return false
    }
    if (!formValidator.isValid(binding.passwordField)) {
      dialogHelper.showConfirmDialog(
        "Oops",
        resources.getString(R.string.registration_password_info),
        resources.getString(R.string.ok)
      )
      return false
    }
    // Mobile is optional: it is checked only when something was entered.
    if (mobileNo.isNotEmpty() && !InputValidator.isValidMobile(context, mobileNo)) {
      dialogHelper.showConfirmDialog(
        "Oops",
        resources.getString(R.string.registration_mobile_info),
        resources.getString(R.string.ok)
      )
      return false
    }
    return formValid
  }

  private fun showMobileInfoDialog() {
    // The message is the mobile explanation, a blank line, then the code explanation, each with a
    // bold label.
    val spannableMessage = SpannableStringBuilder().apply {
      bold { append("Mobile: ") }
      append(resources.getString(R.string.mobile_info)).append("\n\n")
      bold { append("Code: ") }
      append(resources.getString(R.string.code_info))
    }
    dialogHelper.showConfirmDialog(
      title = "",
      message = spannableMessage.toString(),
      confirmLabel = resources.getString(R.string.close)
    )
  }

  private fun setSubmitEnabled(enabled: Boolean) {
    // Dims the button to half opacity while it is disabled; this affects the primary layout only.
    binding?.submitButton?.alpha = if (enabled) 1f else 0.5f
    binding?.submitButton?.isEnabled = enabled
  }

  private fun hideError() {
    binding?.errorText?.visibility = View.GONE
    binding?.errorText?.text = ""
  }

  /**
   * Covers the fields of both the registration form and the primary layout; null-safe calls skip
   * whichever is absent.
   */
  private fun setRegistrationEnabled(enabled: Boolean) {
    registrationBinding?.emailField?.isEnabled = enabled
    registrationBinding?.passwordField?.isEnabled = enabled
    registrationBinding?.firstNameField?.isEnabled = enabled
    registrationBinding?.lastNameField?.isEnabled = enabled
    registrationBinding?.mobileNoField?.isEnabled = enabled
    registrationBinding?.referralCodeField?.isEnabled = enabled
    binding?.firstNameField?.isEnabled = enabled
    binding?.lastNameField?.isEnabled = enabled
    binding?.passwordField?.isEnabled = enabled
  }

  companion object

}
