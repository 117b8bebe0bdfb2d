/*
 * Hosts a payment screen built from stacked child layers (main payments, change payments, add-card
 * pages, top-up plans) added to and removed from one InsetsFrameLayout, and acts as the
 * PaymentsPresenter view. Presenter calls push data in, which is cached in fields so layers
 * created later can replay it. User actions leave through PublishSubjects exposed as read-only
 * streams. A single pendingAction closure records which request the save button will send;
 * selecting sources, pay-as-you-go or plans replaces it. handleBackPressed closes the topmost
 * layer in a fixed priority order, and once no layer remains the status bar is restored and
 * loading is hidden.
 */
package com.lanroren.android.root.loggedin.payments

import cardinput.AddCardListener
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.transition.TransitionManager
import androidx.transition.ChangeBounds
import androidx.viewbinding.ViewBinding
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.payments.epoxy.PaymentAdsController
import com.lanroren.android.root.loggedin.payments.epoxy.PaymentSourceController
import com.lanroren.android.root.loggedin.payments.ui.ChangePaymentsView
import com.lanroren.android.root.loggedin.payments.ui.MainPaymentsView
import com.lanroren.android.root.loggedin.payments.ui.TopupPlansView
import com.lanroren.android.root.loggedin.payments.ui.addcard.MainAddCardView
import com.lanroren.android.root.loggedin.payments.ui.addcard.OverlayAddCardView
import com.lanroren.android.util.views.InsetsFrameLayout
import com.lanroren.android.util.views.LoadingOverlay
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.ads.entity.AdEntity
import com.brivobex.data.ads.entity.AdGroupEntity
import com.brivobex.data.exception.TopupException
import com.brivobex.data.payments.model.AutoTopupRequest
import com.brivobex.data.payments.model.CreditCardEntity
import com.brivobex.data.payments.model.PaymentSourceEntity
import com.brivobex.data.payments.model.TopupPlanEntity
import com.brivobex.data.payments.model.TopupRequest
import com.brivobex.data.user.entity.Balance
import com.brivobex.data.user.entity.UserEntity
import com.stripe.android.exception.APIException
import com.lanroren.android.root.loggedin.payments.PaymentsFragment.PaymentsPresenter
import com.brivobex.data.payments.model.PaymentMethodEntity
import app.core.AnimationHelper
import app.core.ComponentFactory
import core.getDeviceId as deviceId
import core.getFormattedString
import core.getUserIdOrGuest
import extensions.inflateView
import extensions.openUri
import core.restoreStatusBar
import core.setDefaultStatusBar
import core.setViewEnabled
import core.toggleNotFocusable
import app.ui.binding.IconRowBinding
import app.ui.binding.InsetLayoutBinding
import app.ui.binding.PaymentsBinding
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import streams.EventStream
import common.AlertDialogData
import common.ErrorMapper
import common.LoadingOptions

/**
 * Each screen is a child view added on demand and nulled on removal, so a null field means that
 * layer is not shown.
 */
class PaymentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : InsetsFrameLayout(context, attrs, defStyle), PaymentsPresenter {

    /**
     * Shared dialog helper used for errors, confirmations and delete prompts.
     */
    private val dialogs = ComponentFactory.createProgressView(context)
    private val analytics = FirebaseAnalytics.getInstance(context)
    /**
     * The controller calls back here to open the add-card page, to confirm deletion of a source
     * and to report a selected source; the activated source it holds is what top-up, pay-as-you-go
     * and auto top-up requests use.
     */
    private val paymentSourceController = PaymentSourceController(
            this::showAddCardPage,
            this::deletePaymentSource,
            this::onPaymentSourceSelected
    )
    private val paymentAdsController = PaymentAdsController(this::onAdTapped)
    val inflater: LayoutInflater = LayoutInflater.from(context)

    lateinit var binding: PaymentsBinding
    /**
     * Layer fields; showOverlayIfEmpty checks all five to decide whether the screen is fully
     * closed.
     */
    private var mainPaymentsView: MainPaymentsView? = null
    private var changePaymentsView: ChangePaymentsView? = null
    private var addCardView: View? = null
    private var addCardBinding: ViewBinding? = null
    private var topupPlansView: View? = null

    /**
     * Cached presenter data, replayed into layers that are created after it arrives.
     */
    private var user: UserEntity? = null
    private var balance: Balance? = null
    private var adGroup: AdGroupEntity? = null
    private var topupPlans = emptyList<TopupPlanEntity>()
    private var title: String? = null

    /**
     * Kept so createMainPaymentsView can apply them to a freshly inflated main view; both must be
     * non-null for that to happen.
     */
    private var paymentMethods: List<PaymentMethodEntity>? = null
    private var defaultMethod: String? = null

    // Runs on save instead of reporting the activated payment source
    private var pendingAction: (() -> Unit)? = null

    /**
     * One overlay instance reused for every loading state shown by showLoading.
     */
    private val loadingOverlay = inflateView(R.layout.loading_overlay) as LoadingOverlay

    /**
     * Outgoing events; hide() hands the presenter a stream it cannot push into.
     */
    private val addCardClicks = PublishSubject.create<Unit>()
    private val creditCardSubject = PublishSubject.create<CreditCardEntity>()
    private val topupSubject = PublishSubject.create<TopupRequest>()
    private val autoTopupSubject = PublishSubject.create<AutoTopupRequest>()
    private val paymentSourceSubject = PublishSubject.create<PaymentSourceEntity>()
    private val payNowSubject = PublishSubject.create<PaymentSourceEntity>()
    private val deleteSubject = PublishSubject.create<PaymentSourceEntity>()
    private val selectSubject = PublishSubject.create<PaymentSourceEntity>()
    private val payAsYouGoSubject = PublishSubject.create<Unit>()

    /**
     * Carries sources chosen for pay-as-you-go, emitted by pendingAction closures rather than
     * directly by a tap.
     */
    override fun payAsYouGoSelections(): EventStream<PaymentSourceEntity> =
            paymentSourceSubject.hide()

    /**
     * Switches the main view to the "payg" method; with a source, it also queues sending that
     * source on save, while a null source leaves the queued action unchanged.
     */
    override fun showPaymentSource(paymentSource: PaymentSourceEntity?) {
        mainPaymentsView?.togglePaymentMethod("payg")
        if (paymentSource != null) {
            pendingAction = { sendPayAsYouGo(paymentSource) }
        }
    }

    /**
     * Builds a dialog from the error type: Stripe API errors map through toErrorMessage,
     * TopupException uses its own texts, anything else goes to ErrorMapper.
     */
    override fun showError(throwable: Throwable) {

        // For APIException the decline code wins over the general code; if both are null the text
        // "null" reaches toErrorMessage and falls to its default card-issue message.
        val dialogData = when (throwable) {
            is APIException -> toErrorMessage((throwable.stripeError?.declineCode ?: throwable.stripeError?.code).toString())
            is TopupException -> {
                // The cause's message becomes the title; without a cause the generic card-issue
                // title is used.
                val title = throwable.cause?.localizedMessage ?: "There's an issue with your card"
                val message = throwable.message.toString()
                // Only an empty message gets the default text; a null message has already become
                // the string "null" through toString and is shown as is.
                val errorMessage = if (message.isEmpty()) {
                    "Please contact your card issuer for more information, or add another payment method to continue."
                } else {
                    message
                }
                AlertDialogData(title = title, message = errorMessage)
            }
            else -> ErrorMapper.map(throwable)
        }

        // Both dialog callbacks are no-ops, so dismissing an error changes no state.
        dialogs.showError(dialogData, {}, {})
    }

    override fun showUser(userEntity: UserEntity?) {
        user = userEntity
    }

    /**
     * Stores the ads before showing, so showMainPaymentsView can bind them when it creates the
     * main view; an existing main view is not rebound.
     */
    override fun showTopupScreen(ads: AdGroupEntity?) {
        adGroup = ads
        showMainPaymentsView()
    }

    /**
     * Cached and pushed to whichever of the two payment layers currently exist.
     */
    override fun showBalance(balance: Balance) {
        this.balance = balance
        changePaymentsView?.showBalance(balance)
        mainPaymentsView?.setBalance(balance)
    }

    override fun showTopupPlans(topupPlans: List<TopupPlanEntity>) {
        this.topupPlans = topupPlans
    }

    /**
     * Example: with the new_balance string "New balance:" and available 25.00, the dialog reads
     * "New balance: 25.00"; the entered amount is cleared first.
     */
    override fun showNewBalance(balance: Balance) {
        mainPaymentsView?.clearAmount()
        val message = resources.getString(R.string.new_balance) + " ${balance.available}"
        dialogs.showConfirmDialog("Topup Success", message, "OK", null, {}, this::onTopupSuccessDismissed)
    }

    override fun topupRequests(): EventStream<TopupRequest> =
        topupSubject.hide()

    override fun autoTopupRequests(): EventStream<AutoTopupRequest> =
        autoTopupSubject.hide()

    override fun deletePaymentSourceRequests(): EventStream<PaymentSourceEntity> =
        deleteSubject.hide()

    /**
     * Emits when the main payments layer is closed by handleBackPressed.
     */
    override fun closeClicks(): EventStream<Unit> =
        payAsYouGoSubject.hide()

    /**
     * The controller holds the list; the main view only refreshes its display from it.
     */
    override fun showPaymentSources(paymentSources: List<PaymentSourceEntity>) {
        this.paymentSourceController.setPaymentSources(paymentSources)
        mainPaymentsView?.refreshSources()
    }

    /**
     * Stored as well as forwarded, so a main view inflated later gets the same methods and
     * default.
     */
    override fun showPaymentMethods(paymentMethods: List<PaymentMethodEntity>, defaultMethod: String) {
        this.paymentMethods = paymentMethods
        this.defaultMethod = defaultMethod
        mainPaymentsView?.setPaymentMethods(paymentMethods, defaultMethod)
    }

    override fun defaultPaymentSourceSelections(): EventStream<PaymentSourceEntity> {
        return payNowSubject.hide()
    }

    /**
     * Created at most once; the cached balance is replayed because showBalance may have run before
     * this layer existed.
     */
    fun showChangePaymentsView() {
        if (changePaymentsView == null) {
            setDefaultStatusBar()
            changePaymentsView = createChangePaymentsView()
            addView(changePaymentsView)
            balance?.let { changePaymentsView?.showBalance(it) }
        }
    }

    /**
     * The main view, if present, gets the title now; otherwise showMainPaymentsView applies it
     * later.
     */
    override fun setTitle(title: String) {
        this.title = title
        mainPaymentsView?.setTitle(this.title!!)
    }

    override fun paymentSourceSelections(): EventStream<PaymentSourceEntity> =
        selectSubject.hide()

    /**
     * Despite the name, adds an add-card page: the overlay variant with overlay true, or the
     * full-page variant with the default status bar otherwise. Ignored while an add-card view is
     * already present.
     */
    override fun setRefreshing(overlay: Boolean) {
        if (addCardView != null) return
        val view = if (overlay) {
            createOverlayAddCardView()
        } else {
            setDefaultStatusBar()
            createMainAddCardView()
        }
        addCardView = view
        addView(addCardView)
    }

    /**
     * Adds the add-card binding layer, at most one at a time; the non-overlay binding also pads
     * the top by the status bar inset.
     */
    override fun setProcessing(overlay: Boolean) {
        if (addCardBinding != null) return
        val binding = if (overlay) {
            createOverlayAddCardBinding()
        } else {
            setDefaultStatusBar()
            createAddCardBinding()
        }
        addCardBinding = binding
        addView(addCardBinding?.root)
    }


    /**
     * Shows a fixed "Changes have been saved." confirmation; it does not touch the loading
     * overlay.
     */
    override fun hideLoading() {
        dialogs.showConfirmDialog("Success", "Changes have been saved.", "OK", null, {}, { _: Boolean -> })
    }

    /**
     * Removes both add-card layers, whichever exist, then calls toggleNotFocusable with true.
     */
    override fun showPaymentComplete() {
        addCardView?.let {
            removeView(it)
            addCardView = null
        }

        addCardBinding?.root?.let {
            removeView(it)
            addCardBinding = null
        }

        toggleNotFocusable(true)
    }

    /**
     * Closes one layer per call and returns true, or false when nothing is open so the caller can
     * handle back itself. Priority: top-up plans, add-card view, add-card binding, main payments,
     * change payments.
     */
    override fun handleBackPressed(): Boolean {

        setViewEnabled(false)

        // Plans list sits on top, so it closes first; onTopupPlanSelected relies on this to
        // dismiss the list.
        if (topupPlansView != null) {
            removeView(topupPlansView)
            topupPlansView = null
            showOverlayIfEmpty()
            return true
        }

        val overlayAddCardView = addCardView
        if (overlayAddCardView != null) {
            // With no binding yet, back does not close the add-card view but swaps it for the
            // overlay binding via showAddCardOverlay.
            if (addCardBinding == null) {
                showAddCardOverlay()
                return true
            } else {
                removeView(overlayAddCardView)
                addCardView = null
                showOverlayIfEmpty()
                return true
            }
        }

        // The full-page binding set top padding when created, so removing it resets padding when
        // insets exist.
        val mainAddCardView = addCardBinding?.root
        if (mainAddCardView != null) {
            removeView(mainAddCardView)
            addCardBinding = null
            insets?.let { setPadding(0, 0, 0, 0) }
            showOverlayIfEmpty()
            return true
        }

        // Edit mode is switched off before the controller is reset so the next main view starts
        // out of edit mode.
        if (mainPaymentsView != null) {
            if (paymentSourceController.inEditMode) {
                paymentSourceController.toggleEditMode()
            }
            AnimationHelper.fadeOut(mainPaymentsView!!)
            removeView(mainPaymentsView)
            mainPaymentsView = null
            paymentSourceController.reset()
            // Tells the presenter the main payments layer closed, through the stream returned by
            // closeClicks.
            payAsYouGoSubject.onNext(Unit)
            showOverlayIfEmpty()
            return true
        }

        // Last layer; the controller is reset here too, clearing its state for the next open.
        if (changePaymentsView != null) {
            removeView(changePaymentsView)
            changePaymentsView = null
            paymentSourceController.reset()
            showOverlayIfEmpty()
            return true
        }

        return false
    }

    override fun addCardRequests(): EventStream<CreditCardEntity> =
        creditCardSubject.hide()

    /**
     * Drives the main view's loading state, the overlay and toggleNotFocusable, which receives the
     * inverse of the loading flag.
     */
    override fun showLoading(loadingOptions: LoadingOptions) {
        mainPaymentsView?.setLoading(loadingOptions.isLoading)
        toggleNotFocusable(!loadingOptions.isLoading)
        if (loadingOptions.isLoading) {
            loadingOverlay.show(this, loadingOptions.message)
        } else loadingOverlay.hide()
    }

    private fun onTopupSuccessDismissed(positive: Boolean) {
        // Nothing to do once the dialog is closed
    }

    private fun sendPayAsYouGo(paymentSource: PaymentSourceEntity) {
        paymentSourceSubject.onNext(paymentSource)
    }

    /**
     * Example: a "GOOGLE_PAY" source with defaultMethod "auto-top-up" queues selectPaymentSource
     * for save; the same source with "manual-top-up", or any card source, clears the queue.
     */
    private fun onPaymentSourceSelected(paymentSource: PaymentSourceEntity) {
        val googlePay = paymentSource.type == "GOOGLE_PAY" || paymentSource.type == "clicktopay"
        val freeze = defaultMethod == "manual-top-up"
        pendingAction = if (googlePay && !freeze) {
            { selectPaymentSource(paymentSource) }
        } else null
        // The selection is always reported, whatever was queued.
        selectSubject.onNext(paymentSource)
    }

    /**
     * Deletion only happens on a positive answer in go; cancelling does nothing.
     */
    private fun deletePaymentSource(paymentSource: PaymentSourceEntity) {
        dialogs.showConfirmDialog(
            "Delete payment source?",
            "Are you sure you want to delete this payment source?",
            "Delete",
            "Cancel", {}
        ) { it: Boolean ->
            go(paymentSource, it)
        }
    }

    /**
     * Shows loading before emitting, so the presenter is expected to end loading after the delete.
     */
    private fun go(paymentSource: PaymentSourceEntity, it: Boolean) {
        if (it) {
            showLoading(LoadingOptions(isLoading = true))
            deleteSubject.onNext(paymentSource)
        }
    }

    private fun selectPaymentSource(paymentSource: PaymentSourceEntity) {
        paymentSourceSubject.onNext(paymentSource)
    }

    override fun openAddCard() {
        showAddCardPage()
    }

    /**
     * Opens the full-page add-card binding; setProcessing ignores the call while one is already
     * shown.
     */
    private fun showAddCardPage() {

        setProcessing(false)
    }

    /**
     * Created once per opening; cached title, balance and ad group are replayed so earlier
     * presenter calls are not lost.
     */
    private fun showMainPaymentsView() {
        if (mainPaymentsView == null) {
            setDefaultStatusBar()
            mainPaymentsView = createMainPaymentsView()
            addView(mainPaymentsView)
            AnimationHelper.fadeIn(mainPaymentsView!!)

            title?.let { mainPaymentsView?.setTitle(it) }
            balance?.let { mainPaymentsView?.setBalance(it) }
            adGroup?.let { mainPaymentsView?.bindAdGroup(it) }
        }
    }

    /**
     * Back, info, switching to the main view and paying now are wired here; paying now emits the
     * activated source only when one exists.
     */
    private fun createChangePaymentsView(): ChangePaymentsView {
        val view = ChangePaymentsView.inflate(this)
        view.listener = (object : ChangePaymentsView.Listener {
            override fun onBack() = goBack()
            override fun onFirstAction() = showErrorDialog()
            override fun onSecondAction() = showMainPaymentsView()
            override fun onPrimaryAction() {
                paymentSourceController.activated?.let { payNowSubject.onNext(it) }
            }
        })
        view.setController(paymentSourceController)
        return view
    }

    private fun showError(alertDialogData: AlertDialogData) {
        dialogs.showError(alertDialogData, {}, {})
    }

    /**
     * Every tap is logged first, including the device id and a user id or guest value; only then
     * is the action checked.
     */
    private fun onAdTapped(adEntity: AdEntity) {
        val action = adEntity.action
        val isClickToPay = adEntity.source.contains("clicktopay", ignoreCase = true)
        val bundle = Bundle().apply {
            putString("ad_type", if (isClickToPay) "click_to_pay" else "")
            putString("device_id", context.deviceId())
            putString("customer_id", user.getUserIdOrGuest())
            putString("ad_action", action)
        }
        analytics.logEvent("tap_marketing_ad", bundle)
        // A null action, or one containing "payment" in any case such as "open-Payment", is logged
        // but not opened.
        if (action == null || action.contains("payment", ignoreCase = true)) {
            return
        }
        val uri = Uri.parse(adEntity.action)
        uri.openUri(context)
    }

    /**
     * The main view shares the same source controller as the change view, so selection state
     * carries across.
     */
    private fun createMainPaymentsView(): MainPaymentsView {
        val view = MainPaymentsView.inflate(this)
        view.setController(paymentSourceController)
        view.setPaymentAdsController(paymentAdsController)
        // Top-ups pass the view so submitTopup can disable it while the request runs.
        view.onTopup = { submitTopup(view, it) }
        view.onError = ::showError
        view.onBack = ::goBack
        view.onInfo = ::onInfoClicked
        view.onAutoTopup = ::onAutoTopupClicked
        view.onPayAsYouGo = ::onPayAsYouGoClicked
        view.onSave = ::onSaveClicked

        // Payment methods are applied only when both the list and the default are cached.
        paymentMethods?.let { paymentMethods ->
            defaultMethod?.let {
                view.setPaymentMethods(paymentMethods, it)
            }

        }
        return view
    }

    /**
     * Needs an activated source; without one an error dialog appears and nothing is sent.
     */
    private fun submitTopup(view: MainPaymentsView, amount: BigDecimal) {
        if (paymentSourceController.activated == null) {
            showError(Throwable("Please select card."))
            return
        }
        view.setViewEnabled(false)
        // A direct top-up clears any queued save action so a later save cannot resend an older
        // request.
        pendingAction = null
        val paymentSource = paymentSourceController.activated!!
        topupSubject.onNext(TopupRequest(amount, paymentSource))
    }

    private fun onInfoClicked() {
        showErrorDialog()
    }

    private fun onAutoTopupClicked() {
        openTopupPlans(topupPlans)
    }

    private fun showErrorDialog() {
        dialogs.showConfirmDialog(
            getFormattedString(R.string.transfer_outside_help_title),
            getFormattedString(R.string.transfer_outside_help_body),
            "OK", null, {}, { _: Boolean -> }
        )
    }

    /**
     * Queues pay-as-you-go for the save button instead of sending it immediately; it fails early
     * if no source is activated now.
     */
    private fun onPayAsYouGoClicked() {
        if (paymentSourceController.activated == null) {
            showError(Throwable("Please select card."))
            return
        }
        pendingAction = {
            requestPayAsYouGo()
        }
    }

    /**
     * Reads the activated source at save time, so a change made after the tap is what gets sent;
     * nothing is sent if it became null.
     */
    private fun requestPayAsYouGo() {
        val paymentSource = paymentSourceController.activated
        paymentSource?.let { paymentSourceSubject.onNext(it) }
    }

    /**
     * The queued action runs if present, otherwise the activated source is sent as the default;
     * the queue is not cleared afterwards, so repeated saves repeat it.
     */
    private fun onSaveClicked() {
        // invoke returns Unit, so the elvis branch runs only when pendingAction is null.
        pendingAction.let { pendingAction?.invoke() } ?: run {
            paymentSourceController.activated?.let { payNowSubject.onNext(it) }
        }
    }

    /**
     * Each call inflates a new plans list and stacks it on top of the other layers.
     */
    private fun openTopupPlans(topupPlans: List<TopupPlanEntity>) {
        val view = TopupPlansView.inflate(this)
        // Selecting a plan queues the auto top-up, then closes this list through handleBackPressed.
        view.showPlans(topupPlans, this::onTopupPlanSelected)
        view.onBack = { goTopupBack() }
        topupPlansView = view
        addView(topupPlansView)
    }

    /**
     * Queues the chosen plan for save rather than sending it, then closes the plans layer, which
     * handleBackPressed removes first.
     */
    private fun onTopupPlanSelected(topupPlanEntity: TopupPlanEntity) {
        pendingAction = {
            submitAutoTopup(topupPlanEntity)
        }
        handleBackPressed()
    }

    private fun goTopupBack(): Boolean = handleBackPressed()

    /**
     * The activated source is read when save runs, not when the plan was picked.
     */
    private fun submitAutoTopup(plan: TopupPlanEntity) {
        // Shows an error if no source is activated by the time save runs.
        val paymentSource = paymentSourceController.activated ?: run {
            showError(Throwable("Please select card."))
            return
        }
        autoTopupSubject.onNext(AutoTopupRequest(plan, paymentSource))
    }

    /**
     * Animates the swap from the add-card view to the overlay binding; the view field is cleared
     * first so setProcessing and back handling see the new state.
     */
    private fun showAddCardOverlay() {
        TransitionManager.beginDelayedTransition(this, ChangeBounds())
        removeView(addCardView)
        addCardView = null
        setProcessing(true)
    }

    /**
     * Reverse swap: the binding is removed and the overlay add-card view is shown through
     * setRefreshing(true).
     */
    private fun hideAddCardOverlay() {
        TransitionManager.beginDelayedTransition(this, ChangeBounds())
        addCardBinding?.root?.let { removeView(it) }
        addCardBinding = null
        setRefreshing(true)
    }

    /**
     * Maps Stripe error codes to dialog texts; both expiry-field codes share the expired-card
     * texts, both funds codes share the insufficient-funds texts, and any other code gets the
     * card-issuer text.
     */
    private fun toErrorMessage(errorCode: String): AlertDialogData {
        val title: String
        val message: String
        when (errorCode) {
            "expired_card" -> {
                title = "Your card is expired"
                message = "Please add another payment method to continue."
            }
            "insufficient_funds" -> {
                title = "You have insufficient funds"
                message =
                    "Please top up your account with sufficient funds, or add another payment method to continue."
            }
            "invalid_expiry_month" -> {
                title = "Your card is expired"
                message = "Please add another payment method to continue."
            }
            "invalid_expiry_year" -> {
                title = "Your card is expired"
                message = "Please add another payment method to continue."
            }
            "balance_insufficient" -> {
                title = "You have insufficient funds"
                message =
                    "Please top up your account with sufficient funds, or add another payment method to continue."
            }
            else -> {
                title = "There's an issue with your card"
                message =
                    "Please contact your card issuer for more information, or add another payment method to continue."
            }
        }
        return AlertDialogData(title, message)
    }

    /**
     * Runs after each close in handleBackPressed; only with all five layers gone does it restore
     * the status bar and clear loading.
     */
    private fun showOverlayIfEmpty() {
        if (addCardView == null && addCardBinding == null && mainPaymentsView == null && changePaymentsView == null && topupPlansView == null) {
            restoreStatusBar()
            showLoading(LoadingOptions(isLoading = false))
        }
    }

    /**
     * Full-page add-card view; closing goes through handleBackPressed, while scan taps and entered
     * cards go to their subjects.
     */
    private fun createMainAddCardView(): MainAddCardView {
        val view = MainAddCardView.inflate(this)
        view.listener = object : AddCardListener {
            override fun onClose() {
                goBack()
            }

            override fun onScan() {
                addCardClicks.onNext(Unit)
            }

            override fun onCardAdded(creditCard: CreditCardEntity) {
                creditCardSubject.onNext(creditCard)
            }
        }
        return view
    }

    /**
     * Created with attachToParent false; setProcessing adds the root itself.
     */
    private fun createAddCardBinding(): InsetLayoutBinding {
        val binding = InsetLayoutBinding.inflate(inflater, this, false)
        // Top padding keeps the layer below the status bar. It is reset when the binding is
        // removed in handleBackPressed.
        insets?.let { setPadding(0, it.systemWindowInsetTop, 0, 0) }
        // The right view opens the full-page add-card view on top through setRefreshing(false).
        binding.bottomLeftIcon.setOnClickListener { goBack() }
        binding.bottomRightView.setOnClickListener {
            setRefreshing(false)
        }
        return binding
    }

    private fun goBack() {
        handleBackPressed()
    }

    /**
     * Closing this overlay variant swaps it for the overlay binding instead of going back.
     */
    private fun createOverlayAddCardView(): OverlayAddCardView {
        val view = OverlayAddCardView.inflate(this)
        view.listener = object : AddCardListener {
            override fun onClose() = showAddCardOverlay()
            override fun onScan() {
                addCardClicks.onNext(Unit)
            }

            override fun onCardAdded(creditCard: CreditCardEntity) {
                creditCardSubject.onNext(creditCard)
            }
        }
        return view
    }

    /**
     * Same top padding as the full-page binding; its divider tap returns to the overlay add-card
     * view through hideAddCardOverlay.
     */
    private fun createOverlayAddCardBinding(): IconRowBinding {
        val binding = IconRowBinding.inflate(inflater, this, false)
        insets?.let { setPadding(0, it.systemWindowInsetTop, 0, 0) }
        binding.badgeIcon.setOnClickListener { goBack() }
        binding.bottomDivider.setOnClickListener {
            hideAddCardOverlay()
        }
        return binding
    }
}
