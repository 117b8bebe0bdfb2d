/*
 * Drives a payments screen: it shows the balance, lets the user open one of three payment options
 * ("payg", "manual-top-up", "auto-top-up"), checks a manual top-up amount, lists payment sources
 * through a PaymentSourceController and shows an ad list sized by its first image. onFinishInflate
 * creates the binding and wires the clicks, so every other method needs inflation to have finished
 * first. The host then assigns the callback lambdas and calls setController and
 * setPaymentAdsController. Until those controllers are set, setPaymentMethods, refreshSources and
 * bindAdGroup do nothing. selectedType, the user's last option click, decides whether later method
 * updates may still apply the default option.
 */
package com.lanroren.android.root.loggedin.payments.ui

import android.content.Context
import android.graphics.Bitmap
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.DiffResult
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.payments.epoxy.PaymentAdsController
import com.lanroren.android.root.loggedin.payments.epoxy.PaymentSourceController
import com.lanroren.android.util.CustomRecyclerDisableScrolling
import com.lanroren.android.util.views.BrivoBexToolbar
import com.lanroren.android.util.views.InsetsFrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brivobex.data.ads.entity.AdGroupEntity
import com.brivobex.data.payments.model.PaymentMethodEntity
import com.brivobex.data.user.entity.Balance
import com.jakewharton.rxbinding3.view.clicks
import app.ui.binding.MainPaymentsBinding
import common.AlertDialogData
import core.getFormattedString
import extensions.inflateView
import util.setStatusBarColor2
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import amount.AmountParser
import java.math.BigDecimal

class MainPaymentsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : InsetsFrameLayout(
    context, attrs, defStyleAttr
) {

    companion object {
        /**
         * The cast succeeds only if the root of R.layout.main_payments is a MainPaymentsView.
         */
        fun inflate(parent: ViewGroup): MainPaymentsView = parent
            .inflateView(R.layout.main_payments, parent) as MainPaymentsView
    }

    /**
     * Assigned in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainPaymentsBinding

    private var sourceController: PaymentSourceController? = null
    /**
     * Each lateinit callback must be assigned by the host before its button is clicked, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onTopup: (BigDecimal) -> Unit
    lateinit var onAutoTopup: () -> Unit
    lateinit var onSave: () -> Unit
    lateinit var onPayAsYouGo: () -> Unit
    lateinit var onBack: () -> Unit
    lateinit var onInfo: () -> Unit
    lateinit var onError: (AlertDialogData) -> Unit
    /**
     * Set only by clicks on the three option rows; while it is null, setPaymentMethods opens the
     * default option.
     */
    private var selectedType: String? = null

    private var adsController: PaymentAdsController? = null
    private var disposable: Disposable? = null
    /**
     * Width divided by height of the first ad image, cached so later bindAdGroup calls skip the
     * image load.
     */
    private var aspectRatio: Float? = null
    /**
     * Holds the last list that was kept, which refreshSources passes back into setPaymentMethods.
     */
    private var paymentMethods: List<PaymentMethodEntity> = emptyList()
    private var defaultType: String = ""

    @Suppress("MemberVisibilityCanBePrivate")
    fun clearAmount() {
        binding.etPaymentInput.setText("")
    }

    fun setBalance(balance: Balance) {
        binding.toptx.text = balance.available
        // The payment group shows only when the parsed available amount is above zero.
        binding.paymentViewGroup.visibility =
            if (AmountParser.parse(balance.available) > BigDecimal.ZERO) View.VISIBLE else View.GONE
    }

    fun togglePaymentMethod(type: String) {
        // Animates the checked states, icons and visibility changes made by the three updates
        // below.
        TransitionManager.beginDelayedTransition(this)
        // A known id opens exactly one option; any other value, such as the empty default from
        // refreshSources, closes all three.
        updatePayAsYouGoView(type == "payg")
        updateManualTopupView(type == "manual-top-up")
        updateAutoTopupView(type == "auto-top-up")
    }

    fun setPaymentMethods(
        paymentMethods: List<PaymentMethodEntity>,
        default: String
    ) {

        // An empty update keeps the previously known methods
        this.paymentMethods =
            if (this.paymentMethods.isEmpty() || paymentMethods.isNotEmpty()) {
                paymentMethods
            } else {
                this.paymentMethods
            }
        this.defaultType = default

        sourceController?.let { controller ->
            if (controller.hasPaymentSources || paymentMethods.isEmpty()) {

                if (selectedType == null) {
                    togglePaymentMethod(default)
                }

                val ids = paymentMethods.map { it.id }

                setPayAsYouGoVisible(ids.contains("payg"))

                // When the manual method has no minimum, the hint falls back to 30.
                updateManualTopupMinimum(
                    ids.contains("manual-top-up"),
                    paymentMethods
                        .find { it.id == "manual-top-up" }
                        ?.minimum
                )

                setAutoTopupSectionVisible(ids.contains("auto-top-up"))
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        binding.txtTotalPayment.isEnabled = !isLoading
    }

    fun refreshSources() {
        val controller = sourceController ?: return
        if (controller.hasPaymentSources) {
            setEditButtonVisible(true)
            // Re-applies the stored methods so the sections match the current source state.
            setPaymentMethods(paymentMethods, defaultType)
        } else {
            setEditButtonVisible(false)
            // An empty list hides every section; if the user has chosen no option yet, the empty
            // default also closes all options.
            setPaymentMethods(emptyList(), "")
        }

        // Leaves edit mode after each refresh so the footer label and the controller agree.
        resetEditMode()
    }

    fun bindAdGroup(ad: AdGroupEntity) {
        // Ads are ignored until setPaymentAdsController has run.
        if (adsController == null) {
            return
        }

        val ads = ad.ads
        binding.paymentList.visibility = if (ads.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The list visibility above applies at once; the layout manager and binding wait 500 ms on
        // the view's message queue.
        postDelayed({
            // A single ad gets a CustomRecyclerDisableScrolling layout manager.
            if (ads.isNotEmpty() && ads.size == 1) {
                binding.paymentList.layoutManager =
                    CustomRecyclerDisableScrolling(context)
            }

            // Without a known ratio, measure the first ad image and bind again
            when {
                aspectRatio != null -> adsController?.setWalletAds(
                    ad,
                    ad.ads.size == 1,
                    aspectRatio!!
                )
                else -> {
                    // Once the ratio is known, bindAdGroup runs again and takes the first branch.
                    // If the image fails to load, no callback fires and setWalletAds is not
                    // reached for this group.
                    ads.firstOrNull()?.apply {
                        loadAspectRatio(source) {
                            aspectRatio = it
                            bindAdGroup(ad)
                        }
                    }
                }
            }
        }, 500L)
    }

    private fun loadAspectRatio(image: String?, onAspectRatioComputed: (Float) -> Unit) {
        Glide.with(context)
            .asBitmap().load(image)
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Example: a 1200×600 bitmap gives 2.0.
                    val aspectRatio = resource.width.toFloat() / resource.height
                    onAspectRatioComputed(
                        aspectRatio
                    )
                    // Returning true tells Glide the result was handled, so no target receives the
                    // bitmap.
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    return true
                }
            })
            .submit()
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Padding is set only when there is a top inset; a zero top inset keeps the earlier
        // padding.
        if (insets.systemWindowInsetTop != 0) {
            setPadding(
                0, insets.systemWindowInsetTop, 0,
                insets.systemWindowInsetBottom
            )
        }
        return super.onApplyWindowInsets(insets)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with addModelBuildListener in setController.
        sourceController?.removeModelBuildListener(::scrollToTopOnDiff)
        // Ends the option-click subscription made in onFinishInflate.
        disposable?.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = MainPaymentsBinding.bind(this)

        binding.toolbar.apply {
            setToolbarTitle(getFormattedString(R.string.your_payments_label))
            setNavigationType(BrivoBexToolbar.NavigationType.Back)

            setPrimaryVisible(true)
            setPrimaryText(getFormattedString(R.string.save_label))
            setPrimaryAction { onSave.invoke() }
            setNavigationAction { onBack.invoke() }
        }

        binding.footerText.let {
            // No controller can be set yet, because setController needs the binding created just
            // above, so the edit button starts invisible.
            setEditButtonVisible(sourceController != null)
            it.setOnClickListener { _ ->
                sourceController?.let { controller ->
                    val isEditing = controller.toggleEditMode()
                    // toggleEditMode returns the new editing state, and the label mirrors it.
                    it.text = if (isEditing) "Done" else "Edit"
                }
            }
        }

        binding.txtTotalPayment.setOnClickListener { _ ->
            val amountString = binding.etPaymentInput.text.toString()

            val amount = when {
                // Empty input becomes "0" so the parse below succeeds, but the check below still
                // rejects empty input.
                amountString.isEmpty() -> "0"
                else -> amountString
            }

            val topupAmount = amount.toBigDecimalOrNull()
            // Example: "29.99" truncates to 29 and is rejected, "30.5" becomes 30 and passes, and
            // "abc" parses to null and is rejected.
            if (topupAmount == null || topupAmount.toInt() < 30 || amountString.isEmpty()) {
                onError.invoke(
                    AlertDialogData(
                        "Invalid amount",
                        "Enter a minimum amount of $30",
                    )
                )
                return@setOnClickListener
            }

            onTopup.invoke(topupAmount)
        }

        binding.endIcon.setOnClickListener {
            onInfo.invoke()
        }

        // Each option row emits its type id. The "payg" and "auto-top-up" rows also notify the
        // host, while "manual-top-up" only changes the view.
        disposable = Observable.merge(
            binding.dividerLine
                .clicks()
                .map { "payg" }
                .doOnNext { onPayAsYouGo.invoke() },
            binding.textView47
                .clicks()
                .map { "manual-top-up" },
            binding.textView52
                .clicks()
                .map { "auto-top-up" }
                .doOnNext { onAutoTopup.invoke() },
        )
            .doOnNext { selectedType = it }
            .subscribe(::togglePaymentMethod)

        setStatusBarColor2(R.color.color_focus_primary)
    }

    fun setController(controller: PaymentSourceController) {
        binding.epoxyRecyclerView.setController(controller)
        sourceController = controller

        // After each rebuild of the source models, the diff is passed to scrollToTopOnDiff.
        controller.addModelBuildListener(::scrollToTopOnDiff)
        setEditButtonVisible(true)
    }

    fun setPaymentAdsController(controller: PaymentAdsController) {
        adsController = controller
        binding.paymentList.setController(controller)
        binding.paymentList.isVerticalScrollBarEnabled = false
        binding.paymentList.isHorizontalScrollBarEnabled = false
    }

    fun setTitle(title: String) {
        binding.toolbar.setToolbarTitle(title)
    }

    private fun resetEditMode() {
        binding.footerText.text = "Edit"
        sourceController?.toggleEditMode(false)
    }

    private fun setEditButtonVisible(shouldShow: Boolean) {
        // INVISIBLE keeps the button's space in the layout, unlike the GONE used by
        // asViewVisibility.
        binding.footerText.visibility = if (shouldShow) VISIBLE else INVISIBLE
    }

    private fun setPayAsYouGoVisible(isEnabled: Boolean) {
        binding.itemPaymentOptions.visibility = isEnabled.asViewVisibility
    }

    private fun setAutoTopupSectionVisible(isEnabled: Boolean) {
        binding.textView49.visibility = isEnabled.asViewVisibility
    }

    private fun updateManualTopupMinimum(
        isEnabled: Boolean,
        minimum: Int?
    ) {
        binding.paymentOptionCheckout.visibility = isEnabled.asViewVisibility
        // The hint shows the manual minimum, or 30 when there is none.
        binding.txtPaymentHint.text = getFormattedString(R.string.allowed_top_amount, minimum ?: 30)
    }

    private fun updatePayAsYouGoView(isToggled: Boolean) {
        binding.paymentOption.isChecked = isToggled
    }

    private fun updateManualTopupView(isToggled: Boolean) {
        binding.textView50.isChecked = isToggled
        binding.imageView32.setImageResource(toggleIconRes(isToggled))
        binding.textView51.visibility = isToggled.asViewVisibility
    }

    private fun updateAutoTopupView(isToggled: Boolean) {
        binding.textView54.isChecked = isToggled
        binding.backIcon.setImageResource(toggleIconRes(isToggled))
        binding.textView53.visibility = isToggled.asViewVisibility
    }

    private fun toggleIconRes(isToggled: Boolean) =
        if (isToggled) R.drawable.ic_round_keyboard_arrow_up_24
        else R.drawable.ic_round_keyboard_arrow_right_24

    private val Boolean.asViewVisibility: Int
        get() = if (this) VISIBLE else GONE

    /**
     * Only inserted models scroll the source list back to the top; changes, removals and moves
     * leave the position alone.
     */
    private fun scrollToTopOnDiff(diffResult: DiffResult) {
        diffResult.dispatchTo(object : ListUpdateCallback {
            override fun onChanged(position: Int, count: Int, payload: Any?) {
            }

            override fun onRemoved(position: Int, count: Int) {

            }

            override fun onInserted(position: Int, count: Int) {
                binding.epoxyRecyclerView.scrollToPosition(0)
            }

            override fun onMoved(position: Int, count: Int) {

            }
        })
    }
}
