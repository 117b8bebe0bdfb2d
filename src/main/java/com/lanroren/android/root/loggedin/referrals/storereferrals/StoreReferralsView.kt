/*
 * Shows the store-referral form and reports submissions upstream: it validates input, disables its
 * fields and emits a StoreReferralEntity through a subject that the interactor observes. The
 * interactor answers through applyConfig, which fills the image, hints and a disclaimer with a
 * tappable details link. It also answers through showLoading, showError and showSuccess, and the
 * last two re-enable the form. The binding is created in onFinishInflate, so every method that
 * touches it depends on inflation having finished first.
 */
package com.lanroren.android.root.loggedin.referrals.storereferrals

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.widget.ScrollView
import com.lanroren.android.R
import com.bumptech.glide.Glide
import com.brivobex.data.config.ReferralConfig
import com.brivobex.data.storereferral.entity.StoreReferralEntity
import common.AlertDialogData
import common.LoadingOptions
import app.ui.binding.StoreReferralsBinding
import app.core.ComponentFactory
import core.addAfterTextChangedListener
import core.getFormattedString
import core.toggleNotFocusable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class StoreReferralsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollView(context, attrs, defStyle), StoreReferralsInteractor.StoreReferralsContractView {

    /**
     * Accessing this before onFinishInflate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: StoreReferralsBinding
    private val dialogs = ComponentFactory.createProgressView(context)
    /**
     * A PublishSubject keeps no history, so a submission made before the interactor subscribes is
     * dropped.
     */
    private val referralSubject = PublishSubject.create<StoreReferralEntity>()

    /**
     * Mode 0 is the legacy parsing mode, and toString drops the spans, so tags like <b> are
     * removed and their styling is lost.
     */
    private fun stripHtml(html: String): String =
        Html.fromHtml(html, 0).toString()

    private fun onNameTextChanged(value: String) {
        updateSubmitState()
    }

    private fun onAddressTextChanged(value: String) {
        updateSubmitState()
    }

    private fun onSubmitClicked() {
        val email = binding.nameInput.text.toString()
        if (email.isNotEmpty() && !isValidEmail(email)) {
            dialogs.showError(AlertDialogData(message = getFormattedString(R.string.invalid_email)))
            return
        }
        // The fields stay disabled until showError or showSuccess re-enables them.
        setFieldsEnabled(false)
        // The entity's owner is taken from phoneInput and its email from nameInput.
        referralSubject.onNext(
            StoreReferralEntity(
                name = binding.storereferralRibStoreNameInput.text.toString(),
                owner = binding.phoneInput.text.toString(),
                address = binding.storereferralRibStoreAddressInput.text.toString(),
                email = binding.nameInput.text.toString()
            )
        )
    }

    private fun isValidEmail(email: String) =
        Patterns.EMAIL_ADDRESS.matcher(email).matches()

    private fun setFieldsEnabled(enabled: Boolean) {
        binding.storereferralRibStoreNameInput.isEnabled = enabled
        binding.phoneInput.isEnabled = enabled
        binding.storereferralRibStoreAddressInput.isEnabled = enabled
        binding.nameInput.isEnabled = enabled
    }

    // Submitting needs both the store name and the store address
    private fun updateSubmitState() {
        // isBlank treats whitespace-only text as empty, so a name of "Cafe" with an address of "
        // " leaves the button disabled at alpha 0.5.
        val ready =
            !binding.storereferralRibStoreNameInput.text.isBlank() &&
                !binding.storereferralRibStoreAddressInput.text.isBlank()
        val alpha = if (ready) 1.0f else 0.5f
        binding.submitButton.alpha = alpha
        binding.submitButton.isEnabled = ready
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = StoreReferralsBinding.bind(this)

        // Sets the initial disabled state before any text has been typed.
        updateSubmitState()

        binding.storereferralRibStoreNameInput.addAfterTextChangedListener(::onNameTextChanged)
        binding.storereferralRibStoreAddressInput.addAfterTextChangedListener(::onAddressTextChanged)
        binding.submitButton.setOnClickListener {
            onSubmitClicked()
        }
    }

    override fun applyConfig(config: ReferralConfig) {
        Glide.with(context)
            .load(config.referCafeImage)
            .placeholder(R.drawable.default_cafe_fallback)
            .into(binding.logo)

        // Each text below falls back to a string resource when the config value is empty.
        binding.descriptionText.text = if (config.referCafeTitle.isNotEmpty()) {
            config.referCafeTitle
        } else {
            getFormattedString(R.string.refer)
        }
        binding.storereferralRibStoreNameInput.hint = if (config.referCafePlaceholderCafe.isNotEmpty()) {
            config.referCafePlaceholderCafe
        } else {
            getFormattedString(R.string.enter_cafe_name)
        }

        binding.phoneInput.hint = if (config.referCafePlaceholderOwner.isNotEmpty()) {
            config.referCafePlaceholderOwner
        } else {
            getFormattedString(R.string.cafe_owners_phone_number_optional)
        }

        binding.storereferralRibStoreAddressInput.hint = if (config.referCafePlaceholderAddress.isNotEmpty()) {
            config.referCafePlaceholderAddress
        } else {
            getFormattedString(R.string.enter_cafe_address)
        }
        binding.nameInput.hint = if (config.referCafePlaceholderEmail.isNotEmpty()) {
            config.referCafePlaceholderEmail
        } else {
            getFormattedString(R.string.cafe_owners_email)
        }

        val description = if (config.referCafeDisclaimer.isNotEmpty()) {
            config.referCafeDisclaimer
        } else {
            getFormattedString(R.string.store_referral_title_disclaimer)
        }

        val details = if (config.referCafeDetails.isNotEmpty()) {
            config.referCafeDetails
        } else {
            getFormattedString(R.string.referral_store_dialog_details)
        }
        val linkText = stripHtml("<b>${getFormattedString(R.string.why_can_t_i_refer_a_store_reason)}</b>")

        // Joins the disclaimer and the link with one space, so a 20-character disclaimer and a
        // 6-character link give 27 characters, and the span runs from index 20 up to 27, covering
        // the space plus the link.
        val text = String.format("%s %s", description, linkText)

        val string = SpannableString(text)
        // The clickable part starts after the disclaimer; the extra 1 covers the separating space
        string.setSpan(
            object : ClickableSpan() {
                override fun onClick(textView: View) {
                    dialogs.showConfirmDialog(
                        getFormattedString(R.string.details_title),
                        details,
                        getFormattedString(R.string.ok_got_It)
                    )
                }

                // Keeps the link colour applied by the default draw state but turns off its
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            description.length,
            description.length + linkText.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpan receives no taps, and the transparent
        // highlight hides the selection colour shown on tap.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.highlightColor = Color.TRANSPARENT
        binding.titleText.text = string
    }

    override fun showError(throwable: Throwable) {
        // Re-enables the fields that onSubmitClicked disabled, so the user can retry.
        setFieldsEnabled(true)
        dialogs.showError(AlertDialogData(message = throwable.localizedMessage))
    }

    /**
     * hide() stops callers from casting the stream back to the subject and emitting into it.
     */
    override fun observeSubmissions(): Observable<StoreReferralEntity> = referralSubject.hide()

    override fun showSuccess() {
        // The dialog reads the store name before the fields are cleared below, so reversing the
        // order would show an empty name.
        dialogs.showConfirmDialog(
            "Success",
            "Thanks for referring ${binding.storereferralRibStoreNameInput.text}. We'll be back in touch if they join.",
            getFormattedString(R.string.ok_got_It)
        )
        binding.storereferralRibStoreNameInput.setText("")
        binding.phoneInput.setText("")
        binding.storereferralRibStoreAddressInput.setText("")
        binding.nameInput.setText("")
        setFieldsEnabled(true)
        // Recomputes the state after clearing, so the submit button ends disabled until a name and
        // an address are entered again.
        updateSubmitState()
    }

    override fun showLoading(loadingOptions: LoadingOptions) {
        toggleNotFocusable(!loadingOptions.isLoading)
    }

    companion object
}
