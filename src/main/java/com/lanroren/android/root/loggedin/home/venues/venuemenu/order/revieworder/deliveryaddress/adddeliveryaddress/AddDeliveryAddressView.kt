/*
 * Shows a five-field address form and reports what the user does as Rx streams. After inflation
 * the view binds its layout, sets up the toolbar and wires validation, which keeps the save button
 * off until every field passes. Save packs the trimmed inputs into a DeliveryAddressEntity pushed
 * through one PublishSubject, and back presses go through another, which the interactor reads via
 * addressEvents() and close(). Tapping the state field emits a selection event, and the chosen
 * value comes back through selectState(), which also feeds validation.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress

import io.reactivex.Observable
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.AddDeliveryAddressBinding
import com.lanroren.android.R
import com.lanroren.android.util.views.BrivoBexToolbar
import com.lanroren.android.util.views.LoadingOverlay
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import common.AlertDialogData
import common.LoadingOptions
import app.core.ComponentFactory
import core.addAfterTextChangedListener
import core.applyWindowInsets
import core.getFormattedString
import extensions.inflateView
import core.setKeyboardVisible
import core.setTransparentStatusBar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.subjects.PublishSubject

class AddDeliveryAddressView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle),
    AddDeliveryAddressInteractor.AddDeliveryAddressViewContract {

    private val actionDialog = ComponentFactory.createProgressView(context)
    private val errorIcon = ContextCompat.getDrawable(context, R.drawable.ic_error_16dp)

    // The overlay is inflated once and shown over this view while loading.
    private val loadingOverlay = inflateView(R.layout.loading_overlay) as LoadingOverlay
    private val address = PublishSubject.create<DeliveryAddressEntity>()
    private val dismiss = PublishSubject.create<Unit>()

    // This is assigned in onFinishInflate, so touching it before inflation finishes throws.
    lateinit var binding: AddDeliveryAddressBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setTransparentStatusBar()
        applyWindowInsets(bottom = true, top = true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AddDeliveryAddressBinding.bind(this)

        // setError draws the icon using its bounds, so they are set once here to the drawable's
        // intrinsic size.
        errorIcon?.setBounds(0, 0, errorIcon.intrinsicWidth, errorIcon.intrinsicHeight)

        with(binding.toolbar) {
            setPrimaryVisible(false)
            setBackVisible(true)
            setToolbarTitle(context.getString(R.string.delivery_address_screen_title))
            setNavigationType(BrivoBexToolbar.NavigationType.Back)
            setNavigationAction {
                setKeyboardVisible(false)
                dismiss.onNext(Unit)
            }
        }

        setupValidation()

        binding.saveButton.setOnClickListener {
            setKeyboardVisible(false)
            // The field names do not match the entity slots: the name field fills address2, the
            // street field fills address1, the city field fills suburb and the notes field fills
            // state. The suburb is split on single spaces and only the exact words city, City and
            // CITY are dropped, so "North City" becomes "North" while "Cityside" stays.
            address.onNext(
                DeliveryAddressEntity(
                    address2 = binding.nameInput.text.toString().trim(),
                    address1 = binding.streetInput.text.toString().trim(),
                    // Drop any "city" words from the suburb
                    suburb = binding.cityInput.text.toString()
                        .split(" ")
                        .filter { !listOf("city", "City", "CITY").contains(it) }
                        .joinToString(" ")
                        .trim(),
                    postcode = binding.postcodeInput.text.toString().trim(),
                    state = binding.notesInput.text.toString().trim()
                )
            )
        }
    }

    private fun setupValidation() {
        // All five listeners share these flags. Each listener updates its own flag and then
        // rechecks all five, using its fresh text in place of that flag.
        var isNameValid = false
        var isStreetValid = false
        var isSuburbValid = false
        var isPostcodeValid = false
        var isStateValid = false

        // The form opens editable with save off, because every flag starts false until its field
        // gets text.
        setFieldsEnabled(true)
        setSaveButtonEnabled(false)

        binding.nameInput.requestFocus()
        // The keyboard request is posted so it runs after the current UI-thread work, once the
        // focused field can take input.
        binding.nameInput.post { binding.nameInput.setKeyboardVisible(true) }
        binding.nameInput.addAfterTextChangedListener {
            isNameValid = !it.isBlank()
            setSaveButtonEnabled(it.isNotBlank() && isStreetValid && isSuburbValid && isPostcodeValid && isStateValid)
        }

        binding.streetInput.addAfterTextChangedListener {
            isStreetValid = !it.isBlank()
            setSaveButtonEnabled(isNameValid && it.isNotBlank() && isSuburbValid && isPostcodeValid && isStateValid)
        }

        binding.cityInput.addAfterTextChangedListener {
            isSuburbValid = !it.isBlank()
            setSaveButtonEnabled(isNameValid && isStreetValid && it.isNotBlank() && isPostcodeValid && isStateValid)
        }

        binding.postcodeInput.addAfterTextChangedListener {
            // Only the length is checked: "123" and "12345" show the error, while "1234" or any
            // other four non-blank characters pass.
            isPostcodeValid = it.isNotBlank() && it.length == 4

            if (!isPostcodeValid) {
                binding.postcodeInput.setError(getFormattedString(R.string.add_delivery_address_postcode_error), errorIcon)
            }

            // This runs after the error branch, so an emptied field ends with no error shown but
            // still counts as invalid.
            if (it.isBlank()) {
                binding.postcodeInput.setError(null)
            }

            setSaveButtonEnabled(isNameValid && isStreetValid && isSuburbValid && isPostcodeValid && isStateValid)
        }

        binding.notesInput.addAfterTextChangedListener {
            isStateValid = it.isNotBlank()
            setSaveButtonEnabled(isNameValid && isStreetValid && isSuburbValid && isPostcodeValid && it.isNotBlank())
        }
    }

    // Disabled fields also lose focus, except the notes field, which is only disabled.
    private fun setFieldsEnabled(isEnabled: Boolean) {
        binding.nameInput.apply {
            setEnabled(isEnabled)
            if (!isEnabled) {
                clearFocus()
            }
        }
        binding.streetInput.apply {
            setEnabled(isEnabled)
            if (!isEnabled) {
                clearFocus()
            }
        }
        binding.cityInput.apply {
            setEnabled(isEnabled)
            if (!isEnabled) {
                clearFocus()
            }
        }
        binding.postcodeInput.apply {
            setEnabled(isEnabled)
            if (!isEnabled) {
                clearFocus()
            }
        }
        binding.notesInput.setEnabled(isEnabled)
    }

    private fun setSaveButtonEnabled(isEnabled: Boolean) {
        binding.saveButton.apply {
            // The button is dimmed to half opacity whenever it is disabled.
            alpha = if (isEnabled) 1f else 0.5f
            setEnabled(isEnabled)
        }
    }

    // region AddDeliveryAddressViewContract
    override fun showLoading(loadingOptions: LoadingOptions) {
        // Only the inputs are locked here, and the save button keeps the state that validation
        // gave it.
        if (loadingOptions.isLoading) {
            setFieldsEnabled(false)
            loadingOverlay.show(this, getFormattedString(R.string.received_a_couple_more_seconds))
        } else {
            setFieldsEnabled(true)
            loadingOverlay.hide()
        }
    }

    override fun showError(throwable: Throwable) {
        // Uses the throwable's description when it has no message.
        actionDialog.showError(AlertDialogData(message = throwable.message ?: throwable.toString()))
    }

    override fun stateSelectionEvents(): Observable<Unit> {
        // A tap on the field or on its surrounding layout counts. Focus is cleared and the
        // keyboard hidden before subscribers see the event.
        return binding.notesInput.clicks()
            .mergeWith(binding.notesLayout.clicks())
            .map { }
            .doOnNext {
                binding.nameInput.clearFocus()
                binding.streetInput.clearFocus()
                binding.cityInput.clearFocus()
                binding.postcodeInput.clearFocus()
                setKeyboardVisible(false)
            }
    }

    override fun close(): Observable<Unit> {
        // hide() exposes only an Observable, so callers cannot push into the subject.
        return dismiss.hide()
    }

    override fun addressEvents(): Observable<DeliveryAddressEntity> {
        return address.hide()
    }

    override fun dismiss() {
        setKeyboardVisible(false)
        // Clearing the text fires each change listener, so every flag drops to false, save turns
        // off and the postcode error is removed.
        binding.nameInput.setText("")
        binding.streetInput.setText("")
        binding.cityInput.setText("")
        binding.postcodeInput.setText("")
        binding.notesInput.setText("")
    }

    override fun selectState(state: String) {
        setKeyboardVisible(false)
        // Setting the text fires the notes listener, which marks the state valid and rechecks the
        // save button.
        binding.notesInput.setText(state)
    }
    // endregion

}
