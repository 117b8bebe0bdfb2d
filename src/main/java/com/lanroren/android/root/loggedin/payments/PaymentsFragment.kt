/*
 * Runs the payments screen as a RIB interactor. didBecomeActive subscribes to config, user-status,
 * payment-source, activity-result and presenter streams, and keeps their latest values in mutable
 * fields. updatePaymentMethods and loadPaymentSources read those fields to decide what the
 * presenter shows. Presenter actions (add card, delete, choose default, top-up, auto top-up,
 * pay-as-you-go) become repository calls that reload sources or emit a user refresh. Google Pay
 * works in two steps: a request sets awaitingGooglePayConfirmation, and the later activity result
 * is turned into a gateway token that goes to the listener or into a top-up. willResignActive
 * clears every subscription.
 */
package com.lanroren.android.root.loggedin.payments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.brivobex.authentication.model.ActivityResult
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.brivobex.data.ads.entity.AdGroupEntity
import com.brivobex.data.config.NewSignUpDefaultPaymentSourceConfig
import com.brivobex.data.config.PaymentsConfig
import com.brivobex.data.payments.PaymentsRepository
import com.brivobex.data.payments.model.AutoTopupRequest
import com.brivobex.data.payments.model.CreditCardEntity
import com.brivobex.data.payments.model.PaymentMethodEntity
import com.brivobex.data.payments.model.PaymentSourceEntity
import com.brivobex.data.payments.model.PaymentToken
import com.brivobex.data.payments.model.Token
import com.brivobex.data.payments.model.TopupRequest
import com.brivobex.data.payments.model.TopupPlanEntity
import com.brivobex.data.user.entity.Balance
import com.brivobex.data.user.entity.UserEntity
import com.brivobex.remote.payments.PaymentIntentManager
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import org.json.JSONObject
import timber.log.Timber
import ads.AdsStream
import analytics.PaymentSourceTracking
import analytics.TopupTracking
import gateway.GatewayType
import common.switchMapMaterialized
import config.ConfigStream
import wallet.GooglePayCheckout
import com.uber.rib.core.Interactor
import app.payments.sources.PaymentSourcesRelay
import app.state.StateRelay
import scheduler.SchedulerProvider
import events.AndroidEvents
import events.AndroidEventsService
import common.AddDeliveryAddressView2
import common.LoadingOptions
import userstatus.UserStatus
import userstatus.UserStatusStream
import verification.MobileVerificationRequestStream

/**
 * The state fields are plain vars written from stream callbacks. Because of that, the order in
 * which streams emit decides what updatePaymentMethods and loadPaymentSources see.
 */
class PaymentsFragment : Interactor<PaymentsFragment.PaymentsPresenter, PaymentsRouter>(), PaymentsContract {

    /**
     * Stays null until configStream.payments() emits. While it is null, updatePaymentMethods skips
     * filtering and shows the stored list unchanged.
     */
    private var paymentsConfig: PaymentsConfig? = null
    private var user: UserEntity? = null
    /**
     * Filtering runs on this stored list itself, so an entry removed by config stays removed until
     * loadPaymentMethods stores a fresh list.
     */
    private var paymentMethods: List<PaymentMethodEntity>? = null
    /**
     * Set only for Google Pay top-ups. It is read when the activity result with REQUEST_CODE_TOPUP
     * arrives.
     */
    private var topupRequest: TopupRequest? = null
    /**
     * Currently selected source. It is overwritten by presenter selections, default selections,
     * and the first activated entry of each published source list.
     */
    private var paymentSource: PaymentSourceEntity? = null
    private var clickToPayDefault = false
    private var clickToPayEnabled = false
    private var walletAds: AdGroupEntity? = null
    private var newSignUpConfig: NewSignUpDefaultPaymentSourceConfig? = null
    /**
     * Set to true just before each Google Pay request. handleGooglePay ignores activity results
     * while it is false and clears it on the first result it takes.
     */
    private var awaitingGooglePayConfirmation = false

    /**
     * Assigned when getPaymentConfigStream emits. As a lateinit, reading it before then throws, so
     * add-card and Google Pay requests depend on that emission.
     */
    lateinit var addCardGatewayType: GatewayType

    lateinit var googlePayGatewayType: GatewayType

    /**
     * Built by initStripe and used only by the Stripe branch of handleGooglePay.
     */
    lateinit var stripe: Stripe

    /**
     * Decides in loadPaymentSources whether a Google Pay entry is appended.
     */
    private var isGooglePayEnabled = false

    @Inject
    lateinit var presenter: PaymentsPresenter

    @Inject
    lateinit var paymentsRepository: PaymentsRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var listener: Listener

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var userStatusStream: UserStatusStream

    @Inject
    lateinit var mutablePaymentSourcesStream: PaymentSourcesRelay

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var refreshUserStream: StateRelay

    @Inject
    lateinit var mobileVerificationRequestStream: MobileVerificationRequestStream

    @Inject
    lateinit var googlePayStream: GooglePayCheckout

    @Inject
    lateinit var paymentIntentManager: PaymentIntentManager

    @Inject
    lateinit var configStream: ConfigStream

    @Inject
    lateinit var adsStream: AdsStream

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Copied from each logged-in user and checked by runWhenVerified.
     */
    private var verified = false
    /**
     * Id of the user's current method, such as "auto-top-up", "payg" or "manual-top-up". It is
     * empty when the user entity has none.
     */
    private var paymentMethod: String = ""
    private val disposables = CompositeDisposable()
    /**
     * Registered in didBecomeActive and removed in willResignActive, so back presses reach the
     * presenter only while active.
     */
    private val eventListener = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed(): Boolean {
            return presenter.handleBackPressed()
        }
    }

    /**
     * Clears both the processing flag and the refreshing flag on the presenter.
     */
    override fun resetLoadingState() {
        presenter.setProcessing(false)
        presenter.setRefreshing(false)
    }

    /**
     * clear() disposes the current subscriptions but leaves the CompositeDisposable reusable, so a
     * later didBecomeActive can add to it again.
     */
    override fun willResignActive() {
        super.willResignActive()
        listener.onDetached()
        androidEventsService.removeListener(eventListener)
        disposables.clear()
    }

    /**
     * Every subscription made here goes into disposables and lives until willResignActive.
     */
    override fun didBecomeActive(view: com.uber.rib.core.Bundle?) {
        super.didBecomeActive(view)
        listener.onAttached(Callback())
        androidEventsService.addListener(eventListener)
        val configStream = configStream
        configStream.menu()
            .map { it.payment }
            .subscribe(presenter::setTitle)
            .addTo(disposables)
        configStream.payments()
            .subscribe { config ->
                paymentsConfig = config
                // Comparing with true makes a null config or a missing clickToPay block count as
                // disabled.
                clickToPayEnabled = config?.clickToPay?.isEnabled == true
                updatePaymentMethods()
            }
            .addTo(disposables)
        // initStripe runs on every emission, so each new publishable key replaces the Stripe
        // instance.
        configStream.getPaymentConfigStream()
            .subscribe { entity ->
                addCardGatewayType = entity.addCardPaymentProvider
                googlePayGatewayType = entity.googlePayPaymentProvider
                initStripe(entity.stripe.publishableKey)
            }
            .addTo(disposables)
        configStream.getDefaultPaymentSourceStream()
            .subscribe { config -> clickToPayDefault = config.isClickToPayDefault() }
            .addTo(disposables)
        configStream.getNewSignUpDefaultPaymentSourceStream()
            .subscribe { config -> newSignUpConfig = config }
            .addTo(disposables)
        // Reorders and inspects each published list before showing it. The doOnNext runs first, so
        // paymentSource and the method list are already updated when the subscriber displays the
        // list.
        mutablePaymentSourcesStream.latestPaymentSources
            .doOnNext { list ->
                // Keep Google Pay at the top of the list while it is the selected source
                if (paymentSource?.type == "GOOGLE_PAY") {
                    // The swap mutates the emitted list in place, so it must be mutable. Example:
                    // Google Pay at index 3 is swapped with index 0. An index of 0, or -1 when
                    // absent, leaves the order as is.
                    val index = list!!.indexOfFirst { it.type == "GOOGLE_PAY" }
                    if (index > 0) {
                        Collections.swap(list, 0, index)
                    }
                }
                // Becomes null when no source in the list is activated.
                paymentSource = list!!.firstOrNull { it.activated }
                updatePaymentMethods()
            }
            .subscribe { list ->
                PaymentSourceTracking.trackUpdated()
                presenter.showPaymentSources(list!!)
            }
            .addTo(disposables)
        // Every activity result goes to handleGooglePay on the UI thread. The
        // awaitingGooglePayConfirmation flag picks out the ones meant for this screen.
        androidEventsService.activityResults()
            .observeOn(schedulerProvider.ui())
            .subscribe(this::handleGooglePay)
            .addTo(disposables)
        googlePayStream.getResultObservable()
            .subscribe { isGooglePayEnabled = it!! }
            .addTo(disposables)
        // Each new logged-in user restarts the chain: methods, then sources, then top-up plans. A
        // failed methods or plans fetch resumes as never, and so does a failed sources fetch here,
        // so later steps wait for the next user emission.
        userStatusStream.observable()
            .filter { it is UserStatus.LoggedIn }
            .ofType(UserStatus.LoggedIn::class.java)
            .map { it.user }
            .doOnNext { entity ->
                user = entity
                verified = entity.isVerified
                paymentMethod = entity.paymentMethod ?: ""
                presenter.showUser(user)
            }
            .doOnNext { entity -> presenter.showBalance(entity.balance) }
            .switchMapSingle { loadPaymentMethods() }
            .switchMapSingle { loadPaymentSources().onErrorResumeNext(Single.never()) }
            .switchMapSingle { loadTopupPlans() }
            .subscribe()
            .addTo(disposables)
        // The wallet ads are handed to the top-up screen in Callback.onPaymentRequested.
        adsStream.observable()
            .subscribe { ads -> walletAds = ads.walletAds }
            .addTo(disposables)

        val presenter = this.presenter
        // Adds the card through addCardGatewayType as it is when the request arrives, then reloads
        // sources. Results arrive as notifications, which the subscriber splits into success and
        // error. The loading indicator is hidden on every notification.
        presenter.addCardRequests()
            .switchMapMaterialized { creditCard ->
                paymentsRepository.addCard(creditCard, addCardGatewayType)
                    .flatMap { loadPaymentSources() }
                    .toObservable()
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { presenter.showLoading(LoadingOptions(true, message = "Adding card")) }
            }
            .doOnNext { presenter.showLoading(LoadingOptions(false)) }
            .subscribe { notification ->
                if (notification.isOnNext) {
                    PaymentSourceTracking.trackUpdated()
                    presenter.showPaymentComplete()
                } else if (notification.isOnError) {
                    presenter.showError(notification.error!!)
                }
            }
            .addTo(disposables)
        // Deletes the source and reloads the list, then shows the first activated source of the
        // new list.
        presenter.deletePaymentSourceRequests()
            .switchMapMaterialized { paymentSource ->
                paymentsRepository.deletePaymentSource(paymentSource)
                    .flatMap { loadPaymentSources() }
                    .toObservable()
            }
            .observeOn(schedulerProvider.ui())
            .doOnNext { notification ->
                presenter.showLoading(LoadingOptions(false))
                // On an error notification the value is null, so the currently stored
                // paymentSource is shown instead.
                presenter.showPaymentSource(notification.value?.firstOrNull { it.activated } ?: paymentSource)
            }
            .subscribe { notification ->
                if (notification.isOnError) {
                    Timber.d(notification.error)
                }
            }
            .addTo(disposables)
        // Stores the choice and tracks it before the repository calls run, so the reload's
        // googlePaySelected check already sees the new source.
        presenter.defaultPaymentSourceSelections()
            .switchMapMaterialized { paymentSource ->
                trackPaymentSourceSelected(paymentSource)
                this.paymentSource = paymentSource
                // Choosing Google Pay sets the Google Pay default flag. If the user was on
                // auto-top-up, it also moves them to pay-as-you-go with a null source and
                // refreshes the user.
                val update = if (paymentSource.type == "GOOGLE_PAY") {
                    paymentsRepository.setIsGooglePayDefault(true).flatMap {
                        if (paymentMethod == "auto-top-up") {
                            paymentsRepository.setPayAsYouGo(null)
                                .doOnComplete { refreshUserStream.emit() }
                                .toSingle { true }
                        } else {
                            Single.just(true)
                        }
                    }
                } else {
                    // Any other source clears the Google Pay flag first, then becomes the
                    // repository default.
                    paymentsRepository.setIsGooglePayDefault(false).flatMap {
                        paymentsRepository.setDefault(paymentSource)
                    }
                }
                // Loading is shown on subscribe and hidden on either success or error through
                // doOnEvent. The subscriber hides it again in its own branches.
                update
                    .flatMap { loadPaymentSources() }
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { presenter.showLoading(LoadingOptions(true)) }
                    .doOnEvent { _, _ -> presenter.showLoading(LoadingOptions(false)) }
                    .toObservable()
            }
            .subscribe { notification ->
                if (notification.isOnNext) {
                    presenter.hideLoading()
                } else if (notification.isOnError) {
                    presenter.showLoading(LoadingOptions(false))
                    Timber.d(notification.error)
                }
            }
            .addTo(disposables)
        // A Google Pay top-up only stores the request and opens Google Pay, then completes at
        // once. The actual top-up runs later in handleGooglePay. Other sources go straight to
        // topup.
        presenter.topupRequests()
            .flatMapCompletable { request ->
                presenter.showLoading(LoadingOptions(true))
                TopupTracking.trackTopup()
                if (request.paymentSource?.type == "GOOGLE_PAY") {
                    topupRequest = request
                    awaitingGooglePayConfirmation = true
                    googlePayStream.requestPayment(request.amount, REQUEST_CODE_TOPUP, googlePayGatewayType)
                    Completable.complete()
                } else {
                    topup(request)
                }
            }
            .subscribe()
            .addTo(disposables)
        // Clears the Google Pay default before enabling auto top-up. Success waits one second on
        // the UI scheduler before refreshing the user. onErrorComplete keeps the outer stream
        // alive after a shown error.
        presenter.autoTopupRequests()
            .flatMapCompletable { paymentSource ->
                paymentsRepository.setIsGooglePayDefault(false)
                    .flatMapCompletable { paymentsRepository.setAutoTopup(paymentSource) }
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { presenter.showLoading(LoadingOptions(true)) }
                    .doOnEvent { presenter.showLoading(LoadingOptions(false)) }
                    .doOnError(presenter::showError)
                    .delay(1L, TimeUnit.SECONDS, schedulerProvider.ui())
                    .doOnComplete {
                        refreshUserStream.emit()
                        presenter.hideLoading()
                    }
                    .onErrorComplete()
            }
            .subscribe()
            .addTo(disposables)
        // The Google Pay default flag becomes true only when the chosen source is Google Pay.
        // Failures are shown and then swallowed so later selections still work.
        presenter.payAsYouGoSelections()
            .flatMapCompletable { paymentSource ->
                trackPaymentSourceSelected(paymentSource)
                paymentsRepository.setIsGooglePayDefault(paymentSource.type == "GOOGLE_PAY")
                    .flatMapCompletable { paymentsRepository.setPayAsYouGo(paymentSource) }
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { presenter.showLoading(LoadingOptions(true)) }
                    .doOnEvent { presenter.showLoading(LoadingOptions(false)) }
                    .doOnError(presenter::showError)
                    .doOnComplete {
                        refreshUserStream.emit()
                        presenter.hideLoading()
                    }
                    .onErrorComplete()
            }
            .subscribe()
            .addTo(disposables)
        // A local selection only changes which methods are offered. No repository call is made.
        presenter.paymentSourceSelections()
            .subscribe { entity ->
                paymentSource = entity
                updatePaymentMethods()
            }
            .addTo(disposables)
        presenter.closeClicks()
            .subscribe { listener.onCloseRequested() }
            .addTo(disposables)
    }

    /**
     * Works in two stages. First it drops methods disabled in config and copies the manual top-up
     * minimum in. Then it picks the subset and the selected id for the current source type.
     * Nothing is shown until loadPaymentMethods has stored a list.
     */
    private fun updatePaymentMethods() {
        val config = paymentsConfig
        if (config != null) {
            paymentMethods = paymentMethods
                ?.filter {
                    when (it.id) {
                        "auto-top-up" -> config.autoTopup.isEnabled
                        "manual-top-up" -> config.manualTopup.isEnabled
                        else -> true
                    }
                }
                ?.map {
                    // Only the manual top-up entry takes its minimum from config. Other entries
                    // pass through unchanged.
                    if (it.id == "manual-top-up") it.copy(minimum = config.manualTopup.minimum) else it
                }
        }
        val methods = paymentMethods
        if (methods != null) {
            if (paymentSource?.type == "clicktopay") {
                // This overwrites the stored paymentMethod. Later calls keep "payg" until the next
                // user emission resets it.
                paymentMethod = "payg"
                presenter.showPaymentMethods(methods.filter { it.id == paymentMethod }, paymentMethod)
                return
            }
            // Example: with Google Pay selected and paymentMethod "auto-top-up", auto-top-up is
            // hidden and "payg" is shown as selected. With "manual-top-up", that method stays
            // selected.
            if (paymentSource?.type == "GOOGLE_PAY") {
                presenter.showPaymentMethods(
                    methods.filter { it.id != "auto-top-up" },
                    if (paymentMethod == "manual-top-up") paymentMethod else "payg"
                )
                return
            }
            presenter.showPaymentMethods(methods, paymentMethod)
        }
    }

    /**
     * The key is stored in PaymentConfiguration for the application context and read back, so the
     * Stripe instance uses the key just set.
     */
    private fun initStripe(publishableKey: String) {
        PaymentConfiguration.init(context.applicationContext, publishableKey)
        stripe = Stripe(
            context.applicationContext,
            PaymentConfiguration.getInstance(context.applicationContext).publishableKey
        )
    }

    /**
     * Turns a Google Pay activity result into a token for the gateway in googlePayGatewayType. The
     * request code decides the destination: adding a payment source goes to the listener, and a
     * top-up goes into topup.
     */
    private fun handleGooglePay(activityResult: ActivityResult) {
        if (!awaitingGooglePayConfirmation) {
            return
        }
        // Cleared before the result is inspected, so any later result is ignored, even when this
        // one ends early.
        awaitingGooglePayConfirmation = false
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                // Returns without notifying anyone when the intent or its PaymentData is missing.
                val paymentDataJson = activityResult.data
                    ?.let { PaymentData.getFromIntent(it) }
                    ?.toJson() ?: return
                when (googlePayGatewayType) {
                    // No token is produced for FatZebra.
                    GatewayType.FatZebra -> Unit
                    GatewayType.Fdi -> {
                        // Reads paymentMethodData.tokenizationData.token from the Google Pay
                        // payment-data JSON and parses that string with Gson into Token.
                        val tokenJson = JSONObject(paymentDataJson)
                            .getJSONObject("paymentMethodData")
                            .getJSONObject("tokenizationData")
                            .getString("token")
                        val token = Gson().fromJson(tokenJson, Token::class.java)
                        val walletToken = PaymentToken.WalletToken(token!!, "GOOGLE_FDI")
                        when (activityResult.requestCode) {
                            REQUEST_CODE_PAYMENT_SOURCE -> listener.onTokenReceived(walletToken)
                            REQUEST_CODE_TOPUP -> {
                                if (topupRequest != null) {
                                    // The source is set to null and the token is passed as card,
                                    // so topup sends it straight to the repository instead of
                                    // requesting a payment intent.
                                    topup(topupRequest!!.copy(paymentSource = null, card = walletToken))
                                        .subscribe()
                                        .addTo(disposables)
                                }
                            }
                        }
                    }
                    is GatewayType.Stripe -> {
                        val params = PaymentMethodCreateParams.createFromGooglePay(JSONObject(paymentDataJson))
                        // createPaymentMethod reports back asynchronously. When the result id is
                        // null, or the top-up request is missing, nothing further happens.
                        stripe.createPaymentMethod(params, callback = object : ApiResultCallback<PaymentMethod> {
                            override fun onSuccess(result: PaymentMethod) {
                                if (result.id != null) {
                                    when {
                                        activityResult.requestCode == REQUEST_CODE_PAYMENT_SOURCE ->
                                            listener.onTokenReceived(PaymentToken.StripeToken(result.id!!))
                                        activityResult.requestCode == REQUEST_CODE_TOPUP && topupRequest != null ->
                                            topup(
                                                topupRequest!!.copy(
                                                    paymentSource = null,
                                                    card = PaymentToken.StripeToken(result.id!!)
                                                )
                                            )
                                                .subscribe()
                                                .addTo(disposables)
                                    }
                                }
                            }

                            // Failure is treated as an aborted Google Pay flow, and the error is
                            // shown too.
                            override fun onError(e: Exception) {
                                listener.onGooglePayAborted()
                                presenter.showError(e)
                            }
                        })
                    }
                }
            }
            // Cancellation only tells the listener.
            Activity.RESULT_CANCELED -> listener.onGooglePayAborted()
            AutoResolveHelper.RESULT_ERROR -> {
                AutoResolveHelper.getStatusFromIntent(activityResult.data)
                listener.onGooglePayAborted()
            }
        }
    }

    /**
     * Verified users run the action at once. Otherwise the action is handed to requestVerification
     * as its callback.
     */
    private fun runWhenVerified(action: () -> Unit) {
        if (!verified) {
            mobileVerificationRequestStream.requestVerification { action() }
            return
        }
        action()
    }

    /**
     * Errors are logged and replaced by a Single that never emits. Callers therefore see neither
     * an error nor a value. On success the list is stored and the method view refreshed.
     */
    private fun loadPaymentMethods(): Single<List<PaymentMethodEntity>> {
        return paymentsRepository.getPaymentMethods()
            .doOnError(Timber::d)
            .onErrorResumeNext(Single.never())
            .observeOn(schedulerProvider.ui())
            .doOnSuccess { list ->
                paymentMethods = list
                updatePaymentMethods()
            }
    }

    /**
     * Fetches stored sources and the Google Pay default flag, then appends built Google Pay and
     * Click to Pay entries. Errors are not swallowed here. The result is published to
     * mutablePaymentSourcesStream, whose subscription then reorders it and updates paymentSource.
     */
    private fun loadPaymentSources(): Single<List<PaymentSourceEntity>> {
        return paymentsRepository.getPaymentSources()
            .doOnError(Timber::d)
            .observeOn(schedulerProvider.ui())
            .flatMap { paymentSources ->
                paymentsRepository.getIsGooglePayDefault().map { isDefault ->
                    val hasActivatedCard = paymentSources.any { it.activated && it.type != "clicktopay" }
                    // && binds tighter than ||. Google Pay counts as selected when the current
                    // source is an activated Google Pay, or when the repository flag is set.
                    val googlePaySelected =
                        paymentSource?.type == "GOOGLE_PAY" && paymentSource?.activated == true || isDefault
                    val clickToPayFirst =
                        isRecentlyRegistered() && newSignUpConfig?.isClickToPayDefault == true || clickToPayDefault
                    val walletSources = ArrayList<PaymentSourceEntity>()
                    if (isGooglePayEnabled) {
                        // Example: with Click to Pay disabled and no stored sources, Google Pay is
                        // activated because the list is empty.
                        val activated = if (clickToPayEnabled) googlePaySelected else isDefault || paymentSources.isEmpty()
                        walletSources.add(
                            PaymentSourceEntity(activated, "Google Pay", "googlepay", "Google Pay", "", "GOOGLE_PAY")
                        )
                    }
                    if (clickToPayEnabled) {
                        // Example: if the Google Pay flag is false and no stored card is
                        // activated, Click to Pay is shown as activated.
                        val activated = !isDefault && !hasActivatedCard
                        walletSources.add(
                            PaymentSourceEntity(activated, "Click to Pay", "click_to_pay", "Click to Pay", "", "clicktopay")
                        )
                    }
                    // The reversal only matters when both wallets are present. It turns [Google
                    // Pay, Click to Pay] into [Click to Pay, Google Pay]. Stored sources always
                    // come first.
                    if (clickToPayEnabled && isGooglePayEnabled && clickToPayFirst) {
                        paymentSources + walletSources.reversed()
                    } else {
                        paymentSources + walletSources
                    }
                }
            }
            .doOnSuccess(mutablePaymentSourcesStream::publishPaymentSources)
    }

    /**
     * Like loadPaymentMethods, errors are logged and become a never-emitting Single.
     */
    private fun loadTopupPlans() =
        paymentsRepository.getTopupPlans()
            .doOnError(Timber::d)
            .onErrorResumeNext(Single.never())
            .observeOn(schedulerProvider.ui())
            .doOnSuccess { presenter.showTopupPlans(it!!) }

    /**
     * A "stripe" source without a card first requests a payment intent for the amount, then tops
     * up with the intent id as a StripeToken. Any other request, including those carrying a Google
     * Pay token, goes straight to the repository.
     */
    private fun topup(topupRequest: TopupRequest): Completable {
        val topup = if (topupRequest.card == null && topupRequest.paymentSource?.type == "stripe") {
            paymentIntentManager.requestPaymentIntent(topupRequest.amount)
                .flatMapCompletable {
                    paymentsRepository.topup(topupRequest.copy(card = PaymentToken.StripeToken(it.id)))
                }
        } else {
            paymentsRepository.topup(topupRequest)
        }
        // Loading is hidden on either outcome, and success refreshes the user. An error becomes a
        // never-completing Completable, so the balance step below runs only after success.
        return topup
            .observeOn(schedulerProvider.ui())
            .doOnEvent { presenter.showLoading(LoadingOptions(false)) }
            .doOnError(presenter::showError)
            .doOnComplete { refreshUserStream.emit() }
            .onErrorResumeNext { Completable.never() }
            .andThen(
                // The stream's current user is the one from before the top-up; the refresh brings the next.
                userStatusStream.observable()
                    .skip(1L)
                    .ofType(UserStatus.LoggedIn::class.java)
                    .map { it.user.balance }
                    .firstElement()
                    .doOnSuccess(presenter::showNewBalance)
                    .ignoreElement()
            )
    }

    /**
     * Parses the registration value's string form with the day, date, time and zone pattern, using
     * the device locale for day and month names. Any failure, including a null user or a null
     * newSignUpConfig, returns false.
     */
    private fun isRecentlyRegistered(): Boolean {
        return try {
            val inputDateFormat: DateFormat =
                SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.getDefault())
            val registered: Long = inputDateFormat.parse(user?.registration.toString())?.time!!
            // Both timestamps are converted to whole seconds before subtracting, so the
            // elapsed value and thresholdSeconds are compared in seconds.
            val then = registered.milliseconds.inWholeSeconds
            val elapsed = Date().time.milliseconds.inWholeSeconds - then
            // Example: registered 100 seconds ago with a threshold of 300 gives true. At exactly
            // 300 it is still true.
            elapsed <= newSignUpConfig!!.thresholdSeconds
        } catch (e: Exception) {
            Timber.d(e)
            false
        }
    }

    /**
     * Google Pay's type is logged as "googlepay", and all other types are logged unchanged. Both
     * values are lowercased with Locale.ROOT, so "Google Pay" becomes "google pay" whatever the
     * device locale.
     */
    private fun trackPaymentSourceSelected(paySource: PaymentSourceEntity) {
        val sourceType: String = when (paySource.type) {
            "GOOGLE_PAY" -> "googlepay"
            "clicktopay" -> "clicktopay"
            else -> paySource.type
        }
        val eventParams = Bundle()
        eventParams.putString("type", sourceType.lowercase(Locale.ROOT))
        eventParams.putString("name", paySource.name.lowercase(Locale.ROOT))
        firebaseAnalytics.logEvent("select_payment_source", eventParams)
    }

    /**
     * Handed to the listener in didBecomeActive, so requests from the other side run against this
     * interactor's current fields.
     */
    private inner class Callback : PaymentsCallback {

        override fun onAddCardRequested() {
            runWhenVerified { presenter.openAddCard() }
        }

        override fun onAddCardCompleted() {
            runWhenVerified { presenter.setProcessing(true) }
        }

        override fun onPaymentRequested() {
            // The refresh is emitted before the verification check, so it runs even for unverified
            // users.
            refreshUserStream.emit()
            runWhenVerified { presenter.showTopupScreen(walletAds) }
        }

        /**
         * Passes the client secret and payment-method id on to the payment-intent manager.
         */
        override fun confirmPayment(piId: String, piClientSecret: String, pmId: String) =
            paymentIntentManager.confirmPayment(piClientSecret, pmId)

        override fun startGooglePay(total: BigDecimal) {
            awaitingGooglePayConfirmation = true
            // With REQUEST_CODE_PAYMENT_SOURCE, the resulting token goes to
            // listener.onTokenReceived instead of a top-up.
            googlePayStream.requestPayment(total, REQUEST_CODE_PAYMENT_SOURCE, googlePayGatewayType)
        }
    }

    /**
     * Implemented by the parent. It receives Google Pay tokens or aborts, attach and detach
     * notices, and close requests.
     */
    interface Listener {
        fun onGooglePayAborted()

        fun onTokenReceived(token: PaymentToken)

        fun onDetached()

        fun onAttached(callback: PaymentsCallback)

        fun onCloseRequested()
    }

    /**
     * The Observable methods are user intents subscribed to in didBecomeActive. The show and set
     * methods are how this interactor drives the view.
     */
    interface PaymentsPresenter : AddDeliveryAddressView2 {
        fun payAsYouGoSelections(): Observable<PaymentSourceEntity>

        fun showPaymentSource(paymentSource: PaymentSourceEntity?)

        fun showTopupScreen(walletAds: AdGroupEntity?)

        fun topupRequests(): Observable<TopupRequest>

        fun closeClicks(): Observable<Unit>

        fun showPaymentSources(paymentSources: List<PaymentSourceEntity>)

        fun showBalance(balance: Balance)

        fun defaultPaymentSourceSelections(): Observable<PaymentSourceEntity>

        fun hideLoading()

        fun handleBackPressed(): Boolean

        fun showPaymentMethods(methods: List<PaymentMethodEntity>, selected: String)

        fun setRefreshing(refreshing: Boolean)

        fun addCardRequests(): Observable<CreditCardEntity>

        fun paymentSourceSelections(): Observable<PaymentSourceEntity>

        fun showUser(user: UserEntity?)

        fun showTopupPlans(plans: List<TopupPlanEntity>)

        fun showNewBalance(balance: Balance)

        fun deletePaymentSourceRequests(): Observable<PaymentSourceEntity>

        fun autoTopupRequests(): Observable<AutoTopupRequest>

        fun setProcessing(processing: Boolean)

        fun showPaymentComplete()

        fun setTitle(title: String)

        fun openAddCard()
    }

    companion object {
        /**
         * These codes tell the two Google Pay flows apart in handleGooglePay, so they must differ.
         */
        private const val REQUEST_CODE_PAYMENT_SOURCE = 1233
        private const val REQUEST_CODE_TOPUP = 1234
    }
}
