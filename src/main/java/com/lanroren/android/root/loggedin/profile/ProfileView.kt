/*
 * Runs the profile editing screen as a custom layout that the profile interactor drives through
 * its presenter interface. The interactor pushes data in with showUser, showPhoto, showLoading and
 * the other show methods, and reads user actions from click observables and from two subjects.
 * Email and phone are shown masked, and a field that still holds its masked text stands for the
 * stored value; it is mapped back to that value at validation and save. Text listeners toggle the
 * save button, a save click validates and emits a ProfileUpdate, and onProfileSaved picks its
 * dialog from the emailChanged flag set during that save. onFinishInflate must run first because
 * it creates the binding that every other method reads.
 */
package com.lanroren.android.root.loggedin.profile

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import app.core.InputValidator
import app.core.ComponentFactory
import app.core.LetterSpacingSpan
import core.getFormattedString
import util.setSoftInputMode2
import util.setTopMarginToStatusBar
import core.addAfterTextChangedListener
import core.setKeyboardVisible
import core.setStatusBarStyle
import extensions.inflateView
import common.ErrorMapper
import common.AlertDialogData
import common.LoadingOptions
import app.ui.binding.ProfileBinding
import app.profile.model.ProfileRequest as ProfileUpdate

import com.lanroren.android.R
import com.bumptech.glide.Glide
import com.lanroren.android.root.loggedin.home.venues.venuemenu.ui.BannerView
import com.lanroren.android.util.views.CustomBrivoBexToolbar
import com.lanroren.android.util.views.MessageDialog
import com.lanroren.android.util.views.LoadingOverlay
import com.google.android.material.textfield.TextInputEditText
import com.brivobex.data.exception.DormantAccountException
import com.brivobex.data.user.entity.UserEntity
import com.brivobex.data.user.exception.EmailInUseException
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ProfileView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ProfileInteractor.ProfilePresenter {

  /**
   * Assigned in onFinishInflate; any access before inflation finishes throws.
   */
  lateinit var binding: ProfileBinding

  /**
   * Set by showUser and read by masking, unmasking and change detection; while it is null, masks
   * are null and the change flags compare against null.
   */
  private var userEntity:    UserEntity? = null
  /**
   * Written in onSavePressed and read later in onProfileSaved, so it reflects the most recent save
   * attempt.
   */
  private var emailChanged:  Boolean     = false

  private val errorHandler = ComponentFactory.createProgressView(context)
  private val dialog = MessageDialog(context)
  /**
   * Used as the icon of field errors in validateInput; onFinishInflate gives it bounds, which
   * TextView.setError with a drawable requires.
   */
  private val placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.frame_gray_circle)
  private val loadingOverlay = inflateView(2131558610) as LoadingOverlay
  private val banner = BannerView.create(this)

  /**
   * Fed only by onSavePressed and exposed read-only through profileUpdates.
   */
  private val saveSubject       = PublishSubject.create<ProfileUpdate>()
  /**
   * Emits true after the email-updated dialog or on a dormant account, and false when the toolbar
   * back action is used.
   */
  private val dismissSubject    = PublishSubject.create<Boolean>()

  override fun showUser(user: UserEntity) {
    this.userEntity = user
    Glide.with(this)
      .load(user.image)
      .placeholder(R.drawable.user_avatar)
      .into(binding.avatarView)

    // Uses the same "%s %s" format as the comparison in onSavePressed, so an unedited name counts
    // as unchanged.
    val name  = String.format("%s %s", user.firstName, user.lastName)
    val email = user.email.maskEmail()
    val phone = user.mobile.maskPhone()
    val maskSpan = LetterSpacingSpan(0.15f)

    binding.apply {
      // Set initial values
      nameInput.setText(name)
      emailInput.setText(email)
      phoneInput.setText(phone)

      // Initial computed values
      emailInput.text?.let { applyMaskSpan(it, maskSpan) }
      // Phone spans are built per chunk because the masked digits sit in several space-separated
      // groups.
      phoneInput.text?.let { applyMaskSpans(it) }

      // Handle clicks on input fields
      nameInput.setOnClickListener { nameInput.isCursorVisible = true }
      emailInput.setOnClickListener { emailInput.isCursorVisible = true }
      phoneInput.setOnClickListener { phoneInput.isCursorVisible = true }

      // Preserving mask or removing it on focus
      emailInput.setOnFocusChangeListener { view, hasFocus ->
        onEmailFocusChanged(emailInput, email, maskSpan, view, hasFocus)
      }

      phoneInput.setOnFocusChangeListener { view, hasFocus ->
        onPhoneFocusChanged(phoneInput, phone, view, hasFocus)
      }

      // Validation on text change
      nameInput.addAfterTextChangedListener { validateOnNameChange(email) }
      // All three fields run the same check against the original masked email, so editing any of
      // them re-evaluates the whole form.
      emailInput.addAfterTextChangedListener { validateOnNameChange(email) }
      phoneInput.addAfterTextChangedListener { validateOnNameChange(email) }

      // Email verification
      identityVerification.root.isVisible = userEntity?.isEmailVerified != true
    }
  }

  override fun showPhoto(uriPath: Uri) {
    // Picking a photo with a non-empty path is enough to enable saving, even if no text changed.
    setSaveButtonEnabled(uriPath.path.isNullOrEmpty().not())
    Glide.with(this)
      .load(uriPath)
      .placeholder(R.drawable.user_avatar)
      .into(binding.avatarView)
  }

  override fun onProfileSaved() {
    binding.apply {
      nameInput.isCursorVisible = false
      emailInput.isCursorVisible = false
      phoneInput.isCursorVisible = false
    }
    // Only an email change gets the non-cancelable dialog, whose button closes the screen through
    // dismissSubject.
    if (emailChanged) {
      dialog.showDialog(
        title = getFormattedString(R.string.email_updated_label_title),
        message = getFormattedString(R.string.email_updated_label_message),
        primary = "Got it",
        cancelable = false,
        primaryAction = { dismissSubject.onNext(true) }
      )
    } else {
      errorHandler.showConfirmDialog("Success", "Profile updated successfully!", getFormattedString(R.string.got_it))
    }
  }

  override fun onEmailConfirmationSent() {
    binding.identityVerification.apply {
      banner.show(
        message = "Confirmation email sent",
        applyShowAdjustments = { /* No-op for info banner */ },
        applyHideAdjustments = {
          setSaveButtonEnabled(false)
          root.isVisible = false // Hide the entire verification section
        },
        type = BannerView.BannerType.Standard
      )
      iconImage.isVisible = true
      messageText.setText(2131886872)
      labelText.isVisible = false
    }
  }

  override fun showLoading(loadingOptions: LoadingOptions) {
    val isLoading = loadingOptions.isLoading
    // Inputs are disabled for the whole time the overlay is shown and re-enabled when it hides.
    setInputsEnabled(isLoading.not())
    when (isLoading) {
      true -> loadingOverlay.show(this, getFormattedString(R.string.please_wait))
      false -> loadingOverlay.hide()
    }
  }

  override fun showConfirmEmailLoading(shouldShow: Boolean) {
    binding.identityVerification.apply {
      progressIndicator.isVisible = shouldShow
      // isInvisible keeps the label's space so the progress indicator does not shift the layout.
      labelText.isInvisible = shouldShow
      labelText.isEnabled = !shouldShow
    }
  }

  override fun showError(throwable: Throwable) {
    // A dormant account closes the screen with true instead of showing an error.
    if (throwable is DormantAccountException) {
      dismissSubject.onNext(true)
      return
    }
    // Email-in-use gets its own title; every other error goes through ErrorMapper.
    val errorMessage = if (throwable is EmailInUseException)
      AlertDialogData("Email already in use", throwable.message)
    else ErrorMapper.map(throwable)
    errorHandler.showError(errorMessage)
  }

  override fun changePhotoClicks(): Observable<Unit> {
    return RxView.clicks(binding.avatarEditButton).map { Unit }
  }

  override fun confirmEmailClicks(): Observable<Unit> {
    return RxView.clicks(binding.identityVerification.labelText).map { Unit }
  }

  override fun deleteAccountClicks(): Observable<Unit> {
    return RxView.clicks(binding.separator).map { Unit }
  }

  override fun close(): Observable<Boolean> {
    // hide() exposes the subject as a plain Observable so subscribers cannot emit into it.
    return dismissSubject.hide()
  }

  override fun profileUpdates(): Observable<ProfileUpdate> {
    return saveSubject.hide()
  }

  override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
    // The top inset pads the toolbar and the bottom inset pads the whole view, which keeps the
    // content clear of the status bar and the keyboard or navigation bar.
    binding.profileRibToolbar.setPadding(0, insets.systemWindowInsetTop, 0, 0)
    setPadding(0, 0, 0, insets.systemWindowInsetBottom)
    return super.onApplyWindowInsets(insets)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    binding = ProfileBinding.bind(this)
    setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    placeholderDrawable?.setBounds(0, 0, placeholderDrawable.intrinsicWidth, placeholderDrawable.intrinsicHeight)

    binding.profileRibToolbar.apply {
      setToolbarTitle(getFormattedString(R.string.profile_label_title))
      setNavigationType(CustomBrivoBexToolbar.NavigationType.Back)
      setNavigationAction {
        setKeyboardVisible(false)
        dismissSubject.onNext(false)
      }
    }
    // Save starts disabled until a text change or a photo pick enables it.
    setSaveButtonEnabled(false)
    binding.saveInlineText.setOnClickListener { onSavePressed() }
    setStatusBarStyle(darkIcons = true)
    binding.profileRibToolbar.setTopMarginToStatusBar()
  }

  private fun onEmailFocusChanged(emailInput: TextInputEditText, email: String, maskSpan: LetterSpacingSpan, it: View, hasFocus: Boolean) {
    // On focus, a field still holding the mask is cleared for fresh input; when the field is empty
    // on either focus change, the mask and its span are restored, so leaving a field blank means
    // keeping the old value.
    when {
      (hasFocus && emailInput.text.toString() == email) -> emailInput.text?.clear()
      (emailInput.text.toString().isEmpty()) -> {
        emailInput.setText(email)
        emailInput.text?.let { applyMaskSpan(it, maskSpan) }
      }
    }
  }

  private fun onPhoneFocusChanged(phoneInput: TextInputEditText, phone: String, it: View, hasFocus: Boolean) {
    when {
      (hasFocus && phoneInput.text.toString() == phone) -> phoneInput.text?.clear()
      (phoneInput.text.toString().isEmpty()) -> {
        phoneInput.setText(phone)
        phoneInput.text?.let { applyMaskSpans(it) }
      }
    }
  }

  /**
   * Runs on every text change in any of the three fields.
   */
  private fun validateOnNameChange(email: String) {
    // Check if `emailInput` has changed from `email`.
    val isEmailUnChanged = binding.emailInput.text.toString() == email

    // Enabled when the email is unchanged or a valid address,
    // and the name holds at least two words.
    val isEmailAccepted = (isEmailUnChanged.not() && InputValidator.isValidEmail(binding.emailInput.text.toString().trim())) || isEmailUnChanged
    val name = binding.nameInput.text.toString()
    // The name needs at least two space-separated words: "Ann" splits into one part and disables
    // save, "Ann Lee" into two.
    val isNameFull = name.trim().split(" ").size > 1 && name.isNotEmpty()
    val shouldEnable = isEmailAccepted && isNameFull

    setSaveButtonEnabled(shouldEnable)
  }

  private fun applyMaskSpan(
    editable: Editable,
    letterSpacingSpan: LetterSpacingSpan
  ) {
    val startIndex = editable.indexOf("•")
    val endIndex = editable.indexOf("@")
    // Nothing is masked when the part before '@' is a single character.
    if (startIndex < 0) return
    editable.setSpan(letterSpacingSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  }

  private fun applyMaskSpans(editable: Editable) {
    // Guard to avoid index 0 out of bound exception.
    if (editable.toString().isEmpty()) return
    // Retrieve text chunks sans last element.
    val chunks: List<String> = editable.split(" ").let { it.subList(0, it.size - 1) }
    // Initialize offset immediately after first item in list.
    var offset = 1 + chunks[0].length

    // Loop through chunks starting at the second element.
    chunks.drop(1).forEach {
      // New letter spacing span for each chunk.
      val span = LetterSpacingSpan(.15f)
      val position = offset + it.length

      editable.setSpan(span, offset, position, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      // Set offset to exclude white-space between the next chunk.
      offset = position + 2
    }
  }

  private fun String.maskEmail(): String {
    // Every character between the first one and '@' is replaced with a dot, one for one, so the
    // length is unchanged.
    val max = indexOf('@')
    val mask = (1 until max).map { "•" }.joinToString("")
    return replaceRange(startIndex = 1, endIndex = max, mask)
  }

  private fun String.maskPhone(): String {
    // Chunks come from the international format split on spaces; the first and last are kept and
    // each middle character becomes a dot, so a format of "+1 650 555 1234" would give "+1 ••• •••
    // 1234".
    val chunks = InputValidator.formatInternational(context, this).split(" ")
    return chunks.mapIndexed { i, s -> when (i) {
        0, chunks.size - 1 -> s
        else -> s.map { "•" }.joinToString(separator = "")
      }
    }.joinToString(" ")
  }

  private fun setSaveButtonEnabled(shouldEnable: Boolean) {
    binding.saveInlineText.apply {
      isEnabled = shouldEnable
      // The background drawable switches together with the enabled state.
      background = ContextCompat.getDrawable(context, when (shouldEnable) {
        true -> R.drawable.crystal_screen_bg_zone
        else -> R.drawable.marble_screen_bg_zone
      })
    }
  }

  private fun setInputsEnabled(isEnabled: Boolean) {
    binding.nameInput.isEnabled = isEnabled
    binding.emailInput.isEnabled = isEnabled
    binding.phoneInput.isEnabled = isEnabled
    binding.separator.isEnabled = isEnabled
    // The account-deletion trigger and the confirm-email label are locked along with the text
    // fields while loading.
    binding.identityVerification.labelText.isEnabled = isEnabled
  }

  private fun onSavePressed() {
    // Trigger input validation first.
    if (!validateInput()) return

    // Masked value(s).
    val emailMask = userEntity?.email?.maskEmail()
    val phoneMask = userEntity?.mobile?.maskPhone()

    // Constructed value(s).
    val fullName = binding.nameInput.text.toString().trim()
    // A field still showing its mask is converted back to the stored value before comparison.
    val email = binding.emailInput.text.toString().handlePickedEmail(emailMask)
    val mobile = binding.phoneInput.text.toString().handlePickedPhone(phoneMask)

    // Field value change comparison(s).

    // Ensure email changes are communicated differently (check `showSaveResult`).
    emailChanged = email != userEntity?.email
    val phoneChanged = mobile != userEntity?.mobile
    // nameChanged is also set when email or phone changed, so it is true whenever any field
    // differs.
    val nameChanged = fullName != String.format("%s %s", userEntity?.firstName, userEntity?.lastName) || emailChanged || phoneChanged

    // Split-up fullName.
    val firstName = fullName.substringBefore(" ")
    val lastName = fullName.substringAfter(" ")

    saveSubject.onNext(
      ProfileUpdate(mobile, firstName, lastName, email, nameChanged, phoneChanged)
    )
    // The keyboard is hidden only after a successful emit; a validation failure returns earlier
    // and leaves it open.
    setKeyboardVisible(false)
  }

  private fun String.handlePickedEmail(emailMask: String?): String {
    // Comparing against the masked string lets an untouched field submit the real stored email;
    // with no user, the mask is null and the text passes through.
    return when (this == emailMask) {
      true -> userEntity?.email.orEmpty()
      else -> this
    }
  }

  private fun String.handlePickedPhone(phoneMask: String?): String {
    return when (this == phoneMask) {
      true -> userEntity?.mobile.orEmpty()
      else -> this
    }
  }

  /**
   * The checks run in a fixed order and stop at the first failure: the name must be non-empty,
   * then the email must be non-empty and valid, then the mobile is checked only if non-empty. An
   * empty or invalid email always ends with an error on the email field.
   */
  private fun validateInput(): Boolean {
    // Masked value(s).
    val emailMask = userEntity?.email?.maskEmail()
    val mobileMask = userEntity?.mobile?.maskPhone()

    // User input.
    val fullName = binding.nameInput.text.toString()
    val email = binding.emailInput.text.toString().handlePickedEmail(emailMask)
    val mobile = binding.phoneInput.text.toString().handlePickedPhone(mobileMask)

    // Validation failures.
    if (fullName.isEmpty()) {
      binding.nameInput.setError(getFormattedString(2131886389), placeholderDrawable)
      return false
    }
    if (email.isNotEmpty() && InputValidator.isValidEmail(email)) {
      if (mobile.isNotEmpty() && !InputValidator.isValidMobile(context, mobile)) {
        binding.phoneInput.setError(getFormattedString(2131886352), placeholderDrawable)
        return false
      }
      return true
    }
    binding.emailInput.setError(getFormattedString(2131886380), placeholderDrawable)
    return false
  }
}
