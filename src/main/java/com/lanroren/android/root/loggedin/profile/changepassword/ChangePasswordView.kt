/*
 * Renders the change-password form and turns user input into the streams that the
 * ChangePasswordScreen interactor consumes. onFinishInflate binds the layout and sets up the
 * toolbar and the three password fields. It keeps submit enabled only when all fields are filled,
 * the new password has at least eight characters, and the new and confirmation fields match.
 * Submit pushes a PasswordChange into passwordChanges, while the toolbar and the success dialog
 * push into backClicks. The interactor calls back into showLoading, onPasswordChanged and
 * showError to show progress, reset the form and show a banner.
 */
package com.lanroren.android.root.loggedin.profile.changepassword

import common.ErrorMapper
import common.LoadingOptions
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.ui.BannerView
import com.lanroren.android.util.views.CustomBrivoBexToolbar
import com.lanroren.android.util.views.MessageDialog
import com.lanroren.android.util.views.LoadingOverlay
import app.ui.binding.ChangePasswordViewBinding as ViewChangePasswordBinding
import core.getFormattedString
import extensions.inflateView
import extensions.onBannerDismissed
import extensions.onBannerShown
import extensions.onTextChanged
import util.setSoftInputMode2
import extensions.setSystemBarColors
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.account.password.ChangePasswordRequest as PasswordChange

class ChangePasswordView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle),
    ChangePasswordScreen.View {

    // Only valid after onFinishInflate; the insets handler and all callbacks below read it.
    lateinit var binding: ViewChangePasswordBinding
    private val dialog = MessageDialog(context)
    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = ViewChangePasswordBinding.bind(this)

        setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.toolbar.apply {
            setToolbarTitle(getFormattedString(R.string.profile_change_password_title))
            setNavigationType(CustomBrivoBexToolbar.NavigationType.Back)
            setNavigationAction {
                // Sends false, so the interactor's listener gets a plain back rather than a
                // whole-stack removal.
                setSystemBarColors(false)
                backClicks.onNext(false)
            }
        }

        binding.currentPasswordInput.apply {
            setOnClickListener {
                binding.currentPasswordInput.isCursorVisible = true
            }

            onTextChanged {
                val hasText = it.isNotEmpty()
                // Each field's watcher recomputes the same rule from all three fields, so the
                // button state is right whichever field changed last. For example, current "a"
                // with new and confirmation both "abcdefgh" enables it, while "abcdefg" (7
                // characters) in both does not.
                setSubmitEnabled(
                    hasText &&
                        !binding.newPasswordInput.text.isNullOrEmpty() &&
                        !binding.confirmPasswordInput.text.isNullOrEmpty() &&
                        binding.newPasswordInput.text.length >= 8 &&
                        validatePasswords()
                )
                // The icon shows only while this field has text; showError may later switch it to
                // the error image.
                binding.currentPasswordIcon.visibility = if (hasText) View.VISIBLE else View.INVISIBLE
            }

            requestFocus()
            setSystemBarColors(true)
        }

        binding.newPasswordInput.apply {
            setOnClickListener {
                binding.newPasswordInput.isCursorVisible = true
            }

            onTextChanged {
                // Here the length check uses the edited new-password text itself.
                setSubmitEnabled(
                    it.isNotEmpty() &&
                        !binding.currentPasswordInput.text.isNullOrEmpty() &&
                        !binding.confirmPasswordInput.text.isNullOrEmpty() &&
                        it.length >= 8 &&
                        validatePasswords()
                )
                // Refreshes the match icons on both the new and confirmation fields.
                updateToggles()
            }
        }

        binding.confirmPasswordInput.apply {
            setOnClickListener {
                ignoreBannerAction(it)
            }

            onTextChanged {
                // Checks the confirmation's length, which equals the new password's length
                // whenever validatePasswords passes.
                setSubmitEnabled(
                    it.isNotEmpty() &&
                        !binding.currentPasswordInput.text.isNullOrEmpty() &&
                        !binding.newPasswordInput.text.isNullOrEmpty() &&
                        it.length >= 8 &&
                        validatePasswords()
                )
                updateToggles()
            }

            // Only IME_ACTION_DONE is consumed and triggers submit; other actions return false and
            // fall through to default handling.
            setOnEditorActionListener { _, actionId, _ ->
                onSubmitClick(actionId)
            }
        }

        // Starts disabled because the fields begin empty.
        setSubmitEnabled(false)

        binding.submitButton.setOnClickListener {
            // The request carries the raw text of all three fields in the order current, new,
            // confirmation.
            passwordChanges.onNext(
                PasswordChange(
                    binding.currentPasswordInput.text.toString(),
                    binding.newPasswordInput.text.toString(),
                    binding.confirmPasswordInput.text.toString()
                )
            )
            setSystemBarColors(false)
            binding.currentPasswordIcon.visibility = View.INVISIBLE
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        insets?.let {
            // The toolbar is padded by the top system inset and the root by the bottom one, so
            // content clears the system bars.
            binding.toolbar.setPadding(0, it.systemWindowInsetTop, 0, 0)
            setPadding(0, 0, 0, it.systemWindowInsetBottom)
        }
        return super.onApplyWindowInsets(insets)
    }

    // Created during construction, before onFinishInflate runs.
    private val loadingOverlay =
        inflateView(R.layout.loading_overlay) as LoadingOverlay

    private val banner = BannerView.create(this)

    private fun onSubmitClick(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.submitButton.performClick()
            return true
        }
        return false
    }

    // hide() exposes only the Observable side, so subscribers cannot emit into backClicks.
    override fun backEvents(): Observable<Boolean> = backClicks.hide()

    // Locks the three inputs while a request runs; the submit button's state is left unchanged.
    private fun setEnabledState(isEnabled: Boolean) {
        with(binding) {
            currentPasswordInput.isEnabled = isEnabled
            newPasswordInput.isEnabled = isEnabled
            confirmPasswordInput.isEnabled = isEnabled
        }
    }

    private fun ignoreBannerAction(v: View) {
        binding.confirmPasswordInput.isCursorVisible = true
    }

    private val backClicks = PublishSubject.create<Boolean>()
    // Inputs are disabled while loading is shown and re-enabled when it ends, alongside showing or
    // hiding the overlay.
    override fun showLoading(loadingOptions: LoadingOptions) {
        val loading = loadingOptions.isLoading
        setEnabledState(!loading)
        if (!loading) {
            loadingOverlay.hide()
        } else {
            loadingOverlay.show(this, getFormattedString(R.string.general_updating))
        }
    }

    override fun onPasswordChanged() {
        with(binding) {
            // Clears all three fields and hides their cursors before showing the non-cancelable
            // success dialog.
            currentPasswordInput.setText("")
            currentPasswordInput.isCursorVisible = false

            newPasswordInput.setText("")
            newPasswordInput.isCursorVisible = false

            confirmPasswordInput.setText("")
            confirmPasswordInput.isCursorVisible = false

            // The dialog's only action emits true on backClicks, which the interactor passes on as
            // removeWholeStack.
            dialog.showDialog(
                title = getFormattedString(R.string.profile_change_password_success_title),
                message = getFormattedString(R.string.profile_change_password_success_message),
                primary = "Got it",
                cancelable = false,
                primaryAction = {
                    backClicks.onNext(true)
                }
            )
        }
    }

    private val passwordChanges = PublishSubject.create<PasswordChange>()

    override fun passwordChangeRequests(): Observable<PasswordChange> = passwordChanges.hide()

    // Both icons show only when both the new and confirmation fields have text, with a tick if
    // they match and a cross if not. For example, new "abc" with an empty confirmation hides both.
    private fun updateToggles() {
        val hide = binding.newPasswordInput.text.isNullOrEmpty()
        val pwConfHide = binding.confirmPasswordInput.text.isNullOrEmpty()

        binding.newPasswordIcon.run {
            visibility = if (hide || pwConfHide) {
                View.INVISIBLE
            } else {
                if (validatePasswords()) {
                    setImageResource(R.drawable.ic_tick_green_rounded_18dp)
                } else {
                    setImageResource(R.drawable.ic_cross_orange_rounded_18dp)
                }
                View.VISIBLE
            }
        }

        binding.confirmPasswordIcon.run {
            visibility = if (hide || pwConfHide) {
                View.INVISIBLE
            } else {
                if (validatePasswords()) {
                    setImageResource(R.drawable.ic_tick_green_rounded_18dp)
                } else {
                    setImageResource(R.drawable.ic_cross_orange_rounded_18dp)
                }
                View.VISIBLE
            }
        }
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.apply {
            isEnabled = enabled
            // The disabled state is also shown by half opacity.
            alpha = if (enabled) 1.0f else 0.5f
        }
    }

    // Compares the confirmation and new-password texts for exact equality, including case.
    private fun validatePasswords(): Boolean {
        val pwNew = binding.confirmPasswordInput.text.toString()
        val pwNewConf = binding.newPasswordInput.text.toString()

        return pwNew == pwNewConf
    }

    override fun showError(throwable: Throwable) {
        // Any other message falls back to ErrorMapper's mapped message, or to an empty string when
        // that is null.
        val message = when (throwable.message) {
            // The backend reports a wrong current password with this message.
            "Unable to update customer details." -> {
                binding.currentPasswordIcon.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_error_icon_24dp)
                }
                "Incorrect password"
            }
            else -> ErrorMapper.map(throwable).message.orEmpty()
        }

        // The callbacks run onBannerShown when the banner appears and onBannerDismissed when it
        // goes away.
        banner.show(
            message,
            { onBannerShown() },
            { onBannerDismissed() }
        )
    }

    companion object
}
