/*
 * Runs the checkout review screen for one venue's order: it keeps the local order in step with the
 * order stream, sends it to the order repository for a priced review, and shows the result,
 * totals, payment choice and group-order state through the presenter. State changes come from
 * config, user, venue, ad, menu and group-order streams and from presenter click streams, all
 * subscribed in didBecomeActive and disposed together in willResignActive. Fields such as
 * serviceType, dineIn, delivery, schedule, vendorOnline and paymentRequired are shared mutable
 * state that each review request and checkout attempt reads. A checkout goes from
 * onCheckoutRequested through group-order and mobile checks to placeOrder, which validates the
 * order and hands it to the listener. Child screens for scheduling, recommendations, redemption,
 * mobile entry and delivery address report back through the inner callback classes.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder

import android.content.Context
import android.os.Bundle
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuStream
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile.AddMobileInteractor as AddMobileView
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.DeliveryAddressInteractor as AddDeliveryAddressInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.RecommendationInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.RecommendationState
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder.Schedule as ScheduleOption
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder.ScheduleOrderFragment
import com.lanroren.android.root.loggedin.redemption.RedemptionInteractor
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.ads.entity.AdGroupEntity
import com.brivobex.data.ads.entity.BrivoBexAdsEntity
import com.brivobex.data.config.NoWasteConfig
import com.brivobex.data.config.OrderPartyConfig
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.menu.entity.MenuEntity
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.order.model.OrderReviewEntity
import com.brivobex.data.order.model.Schedule
import com.brivobex.data.orderparty.OrderPartyRepository
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.brivobex.data.payments.model.PaymentSourceEntity
import com.brivobex.data.user.entity.Balance
import com.brivobex.data.user.entity.UserEntity
import com.brivobex.data.venue.VenueRepository
import com.brivobex.data.venue.entity.ServiceType
import com.brivobex.data.venue.entity.VenueEntity
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import ads.AdsStream
import amount.AmountParser
import config.ConfigStream
import checkout.CheckoutDetails
import events.AndroidEvents.AndroidEventsListener
import events.AndroidEventsService
import common.AddDeliveryAddressView2
import common.LoadingOptions
import featureflags.FeatureFlags
import com.uber.rib.core.Interactor
import login.LoginRequest
import login.LoginRequestStream
import menu.MenuStream
import domain.OrderMember
import orderstream.OrderStream
import app.payments.sources.PaymentSourcesRelay
import scheduler.SchedulerProvider
import tracking.PurchaseTracker
import userstatus.UserStatus
import userstatus.UserStatusStream
import venueextensions.isOpen
import venueextensions.isVendorOffline

/**
 * The injected fields must be populated before didBecomeActive runs, because it reads venue and
 * subscribes to every stream at once; the view methods overridden from ReviewOrderView2 are
 * reached through the listener, which receives this object in didBecomeActive.
 */
class ReviewOrderFragment : Interactor<ReviewOrderFragment.ReviewOrderPresenter, ReviewOrderRouter>(), ReviewOrderView2 {
    // No-waste switched on in the app config
    private var noWasteEnabled: Boolean = false
    // No-waste offered by the latest order review
    private var noWasteOffered: Boolean = false
    /**
     * True when an activated payment source of type "clicktopay" exists in the latest payment
     * details; it suppresses paymentRequired and the Google Pay button.
     */
    private var clickToPayAvailable: Boolean = false
    /**
     * True only when an activated "GOOGLE_PAY" source exists and the user's paymentMethod is
     * "payg"; recomputed on each payment-details update.
     */
    private var googlePayAvailable: Boolean = false
    /**
     * Set only by AddMobileCallback and reset on every service type change, so a delivery checkout
     * asks for the mobile again after the user switches type.
     */
    private var mobileVerified = false
    /**
     * Starts true so the group-order button stays available until the config stream says
     * otherwise.
     */
    private var orderPartyEnabled: Boolean = true
    /**
     * Recomputed from each review's flags; placeOrder and the deferred checkout in onOrderReviewed
     * both read it.
     */
    private var paymentRequired = false


    /**
     * Rebuilt from the checkout details on each placeOrder call and copied into the order.
     */
    private var note = ""
    /**
     * Holds every subscription made here, including each review request; cleared as a whole in
     * willResignActive.
     */
    private val disposables = CompositeDisposable()
    /**
     * Compared against "takeaway", "dine-in" and "delivery", and written into the order before
     * each review request.
     */
    private var serviceType = "takeaway"

    /**
     * The latest review request; disposing it before a new request keeps only the newest response
     * from reaching onOrderReviewed.
     */
    private var pendingReview: Disposable? = null

    /**
     * Null unless a Later schedule was chosen; copied into the order by the next review request.
     */
    private var schedule: Schedule? = null

    /**
     * Set only from LoggedIn statuses; null means login is required for top-up and group-order
     * cancellation.
     */
    private var user: UserEntity? = null
    /**
     * The last selection from the place-order button; placeOrder returns without doing anything
     * while it is null.
     */
    private var checkoutDetails: CheckoutDetails? = null
    /**
     * Kept until payment details arrive, because showing the ads needs the payment sources.
     */
    private var checkoutAds: AdGroupEntity? = null

    /**
     * Derived first from the venue and then overwritten by each review's "vendorOffline" flag.
     */
    private var vendorOnline = false

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var presenter: ReviewOrderPresenter

    @Inject
    lateinit var orderStream: OrderStream

    @Inject
    lateinit var listener: ReviewOrderListener

    @Inject
    lateinit var adsStream: AdsStream

    /**
     * Reassigned by setVenueDetails and onVenueLoaded, so later reads see the newest venue rather
     * than the injected one.
     */
    @Inject
    lateinit var venue: VenueEntity

    @Inject
    lateinit var configStream: ConfigStream

    @Inject
    lateinit var orderRepository: OrderRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    /**
     * The listener gets the back press first, and the presenter is only asked when the listener
     * returns false, because || short-circuits.
     */
    private val configListener: AndroidEventsListener = object : AndroidEventsListener {
        override fun onBackPressed(): Boolean {
            return listener.handleBackPress() || presenter.consumeBackPress()
        }
    }

    @Inject
    lateinit var paymentSourcesStream: PaymentSourcesRelay

    @Inject
    lateinit var userStatusStream: UserStatusStream

    @Inject
    lateinit var venueStream: VenueMenuStream

    @Inject
    lateinit var venueRepository: VenueRepository

    @Inject
    lateinit var menuStream: MenuStream

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var activeOrder: ActiveOrder

    @Inject
    lateinit var orderPartyRepository: OrderPartyRepository

    @Inject
    lateinit var groupOrderManager: GroupOrderManager


    @Inject
    lateinit var loginRequestStream: LoginRequestStream


    /**
     * Cleared after the first order update shows the favourites alert, so the alert appears once
     * per activation.
     */
    @JvmField
    @Inject
    @field:Named("fromFavourites")
    var fromFavourites: Boolean = false
    /**
     * Subscribes to all inputs and binds the initial venue state, then attaches the
     * recommendations child; every subscription is added to disposables.
     */
    override fun didBecomeActive(savedInstanceState: com.uber.rib.core.Bundle?) {
        super.didBecomeActive(savedInstanceState)

        // The config can hide the group-order button but this handler never shows it again;
        // clearOrderParty and group-order updates use orderPartyEnabled for that.
        configStream.orderParty()
            .subscribe { config: OrderPartyConfig ->
                orderPartyEnabled = config.isEnabled
                if (!orderPartyEnabled) {
                    presenter.setOrderPartyButtonVisible(false)
                }
            }
            .addTo(disposables)
        configStream.getNoWasteStream()
            .subscribe { config: NoWasteConfig -> noWasteEnabled = config.isEnabled }
            .addTo(disposables)


        configStream.payments()
            .subscribe()
            .addTo(disposables)

        // The group-order subscription is created only after a menu arrives, because group
        // members' items are mapped against that menu.
        observeMenu()

        // The listener receives this object as its ReviewOrderView2 so it can call back into
        // showReviewOrder, clearOrderParty and the other view methods.
        listener.attach(this)
        androidEventsService.addListener(configListener)

        // Logged-out statuses are dropped, so user only ever changes to a logged-in user.
        userStatusStream.observable()
            .filter { status -> status is UserStatus.LoggedIn }
            .ofType(UserStatus.LoggedIn::class.java)
            .map { status -> status.user }
            .subscribe({ it -> setUser(it) }, { error -> logError(error) })
            .addTo(disposables)

        // The lambda below updates this local, but setServiceTypes further down reads it once, so
        // only an emission delivered during subscribe can change the initial binding.
        var isOpen = venue.isOpen()
        (venueStream.observable() as Observable<VenueEntity>)
            .doOnError { logError(it) }
            .subscribe { venue: VenueEntity -> isOpen = setVenueDetails(venue) }
            .addTo(disposables)

        // With the default "takeaway" this falls to the last branch unless a venue emission
        // already changed serviceType; a type the venue lacks is forced back to takeaway.
        if (isServiceTypeAvailable("dine-in") && this.serviceType == "dine-in") {
            dineIn = true
        } else if (isServiceTypeAvailable("delivery") && this.serviceType == "delivery") {
            delivery = true
        } else {
            dineIn = false
            delivery = false
            serviceType = "takeaway"
        }
        adsStream.observable()
            .subscribe { ads: BrivoBexAdsEntity -> setCheckoutAds(ads) }
            .addTo(disposables)


        // Binds the venue as it stands now, which may already be the streamed venue if the stream
        // emitted while subscribing.
        presenter.bindVenue(venue)
        presenter.setServiceTypes(isOpen, isServiceTypeAvailable("takeaway"), isServiceTypeAvailable("dine-in"), isServiceTypeAvailable("delivery"), dineIn, delivery)
        presenter.setScheduledOrderEnabled(venue.scheduledOrder)
        presenter.setNoWasteActive(isNoWasteActive())

        // Each tap records the checkout details and starts the checks in onCheckoutRequested.
        presenter.placeOrderClicks().subscribe { selection -> onCheckoutRequested(selection) }
            .addTo(disposables)

        presenter.refineItemClicks().subscribe(listener::onRefineItem)
            .addTo(disposables)

        presenter.removeItemClicks().subscribe { adItem -> removeRefinedItem(adItem) }
            .addTo(disposables)


        presenter.paymentMethodClicks().subscribe { paymentMethod -> onPaymentMethodTapped(paymentMethod) }
            .addTo(disposables)

        presenter.close().subscribe { closePrompt -> onCancelTapped(closePrompt) }
            .addTo(disposables)

        presenter.scheduleClicks().subscribe { option -> onScheduleTapped(option) }
            .addTo(disposables)

        presenter.upsizeClicks().subscribe(listener::onUpsize)
            .addTo(disposables)

        presenter.serviceTypeChanges().subscribe { type -> onServiceTypeChanged(type) }
            .addTo(disposables)

        presenter.addPromoClicks().subscribe { promo -> onAddPromoTapped(promo) }
            .addTo(disposables)

        presenter.addDeliveryAddressClicks().subscribe { addTapped -> onAddDeliveryAddressTapped(addTapped) }
            .addTo(disposables)

        presenter.deliveryAddressChanges().subscribe { selectedAddress -> onDeliveryAddressChanged(selectedAddress) }
            .addTo(disposables)

        presenter.topUpClicks().subscribe { payment -> onPaymentChecked(payment) }
            .addTo(disposables)

        presenter.cancelGroupOrderClicks().subscribe { cancelTapped -> onCancelGroupOrderTapped(cancelTapped) }
            .addTo(disposables)

        presenter.balanceClicks().subscribe { balanceTapped -> onBalanceTapped(balanceTapped) }
            .addTo(disposables)

        // Order updates are handled on the main thread, as they update the review's views. Updates
        // tagged "orderFromOrderParty" are skipped here, and switchMap drops the payment lookup of an
        // older order when a new one arrives.
        orderStream.observable()
            .observeOn(schedulerProvider.ui())
            .filter { it.id != "orderFromOrderParty" }
            .doOnNext { onOrderUpdated(it) }
            .switchMap { paymentDetails() }
            .observeOn(schedulerProvider.ui())
            .doOnNext { updatePaymentDetails(it) }
            .doOnError { logError(it) }
            .subscribe()
            .addTo(disposables)

        // Taken from the venue until a review reports its own "vendorOffline" flag.
        vendorOnline = (!venue.isVendorOffline())

        (getRouter() as ReviewOrderRouter).attachRecommendations()
    }



    /**
     * Cancels a group order if the user is currently logged in, and the current group order exists.
     * */
    private fun cancelGroupOrder() {
        // Throws IllegalArgumentException when no group order is current; both ids below also
        // throw when missing, so the call fails before any request is sent.
        val orderParty = requireNotNull(groupOrderManager.currentGroupOrder())
        // Both ids are converted with toInt and compared; equal ids mark the current user as
        // leader.
        val isLeader = (orderParty.leaderCustomerId?.toInt()
                ?: throw IllegalArgumentException("The group order should have a leader customer Id to be cancelled")) == (user?.id?.toInt()
                ?: throw IllegalArgumentException("The user must be currently logged in and have a user id to cancel a group order"))

        // A leader deletes the whole group order, while any other member only leaves it.
        val disposable = if (isLeader) {
            orderPartyRepository.deleteOrderParty(orderParty.id.toInt())
        } else {
            orderPartyRepository.leaveOrderParty(orderParty.id.toInt())
        }.observeOn(schedulerProvider.ui())
            .doOnSubscribe { showLoadingState(it) }
            .doOnError { hideLoadingOnError(it) }
            .subscribe(
                {
                    // On success the loading overlay is hidden, the group-order UI is cleared and
                    // the manager is reset, in that order; on failure doOnError has already hidden
                    // the loading overlay.
                    showLoading(LoadingOptions(false))
                    clearOrderParty()
                    groupOrderManager.reset()
                },
                {
                    logError(it)
                })
        // Added to disposables so that a request still running is cancelled when the screen
        // resigns.
        disposables.add(disposable)
    }

    /**
     * Shaped to fit doOnSubscribe; the disposable is not used.
     */
    private fun showLoadingState(d: Disposable) {
        showLoading(LoadingOptions(true))
    }

    /**
     * Shaped to fit doOnError; the error itself is logged by the subscriber.
     */
    private fun hideLoadingOnError(e: Throwable) {
        showLoading(LoadingOptions(false))
    }


    /**
     * Logs at debug level only; callers that must inform the user also call presenter.showError.
     */
    private fun logError(e: Throwable?) {
        Timber.d(e)
    }

    /**
     * Detaches the listener and back handler and clears every subscription, including any review
     * request still running.
     */
    override fun willResignActive() {
        super.willResignActive()
        listener.onDetached()
        androidEventsService.removeListener(configListener)
        disposables.clear()
    }

    /**
     * Only reached after onCheckoutRequested has checked that order is set; the !! uses below rely
     * on that.
     */
    private fun placeOrder(totalDiscount: BigDecimal? = null) {
        val details = checkoutDetails ?: return
        // The prefix is removed and added back only when noCutlery is set, so "No cutlery. Extra
        // sauce" stays the same with noCutlery true, becomes "Extra sauce" with it false, and the
        // prefix is never doubled.
        note = details.note.removePrefix("No cutlery. ")
        if (details.noCutlery) {
            note = "No cutlery. " + note
        }
        order!!.note = note
        val dineInNumber = details.dineInNumber
        val deliveryAddress = details.deliveryAddress
        // Dine-in needs a table number and delivery needs an address; either gap shows a message
        // and stops before checkout.
        if (dineIn && dineInNumber.isBlank()) {
            presenter.showDineInNumberRequired()
            return
        }
        if (delivery && deliveryAddress == null) {
            presenter.showDeliveryAddressRequired()
            return
        }
        if (note.isNotBlank()) {
            firebaseAnalytics.logEvent("tap_add_note", Bundle().apply { putString("venue_id", venue.id.toString()) })
        }
        // A non-blank table number turns the order into dine-in even if the selection was made
        // under another type.
        if (dineInNumber.isNotBlank()) {
            val currentOrder = order!!
            currentOrder.dineInNumber = dineInNumber
            currentOrder.serviceType = "dine-in"
        }
        // The order is switched to delivery before the minimum check, so it keeps the address even
        // when the check stops the checkout.
        if (deliveryAddress != null) {
            val currentOrder = order!!
            currentOrder.deliveryAddress = deliveryAddress
            currentOrder.serviceType = "delivery"
            val deliveryMinimumSpend = venue.property.deliveryMinimumSpend
            // Example: a total of 18.50 against a minimum of 20 shows the minimum-spend message
            // and returns without checkout; 20.00 passes.
            if (currentOrder.total.toDouble() < deliveryMinimumSpend) {
                presenter.showDeliveryMinimumSpend(deliveryMinimumSpend)
                return
            }
        }
        order!!.mobile = user?.mobile
        // Checkout receives the current vendorOnline and paymentRequired flags so the listener can
        // decide how to proceed.
        listener.checkout(venue, order, vendorOnline, paymentRequired) {}
        // Review again and place the order once the vendor is back online
        if (!vendorOnline && !paymentRequired) {
            reviewOrder(order!!, true)
        }
        // Logged whenever checkout was handed to the listener, including when the vendor was
        // offline.
        logPlaceOrder()
    }


    /**
     * Refetches the venue when its name, logo or cover is missing or its service-type list is
     * empty; a null list does not trigger the fetch, because null == true is false.
     */
    private fun loadVenueIfNeeded() {
        if (venue.name.isNullOrEmpty() || venue.logoImage.isNullOrBlank() || venue.coverImage.isNullOrEmpty() || venue.serviceTypes?.isEmpty() == true) {
            venueRepository.getVenue(venue.id)
                .observeOn(schedulerProvider.ui())
                .doOnSuccess { loadedVenue -> onVenueLoaded(loadedVenue) }
                .subscribe({ }, { logError(it) })
                .addTo(disposables)
        } else {
            // Same selection rule as in didBecomeActive: keep dine-in or delivery only if the
            // venue offers it, else fall back to takeaway.
            if (isServiceTypeAvailable("dine-in") && serviceType == "dine-in") {
                dineIn = true
            } else if (isServiceTypeAvailable("delivery") && serviceType == "delivery") {
                delivery = true
            } else {
                dineIn = false
                delivery = false
                serviceType = "takeaway"
            }
        }
    }

    /**
     * The fetched venue replaces the current one, but keeps the earlier distance when the fetch
     * has none and always keeps the earlier dine-in number.
     */
    private fun onVenueLoaded(loadedVenue: VenueEntity) {
        venue = loadedVenue.copy(
            location = loadedVenue.location.copy(distance = loadedVenue.location.distance ?: venue.location.distance),
            dineInNumber = venue.dineInNumber
        )
        val reviewPresenter = presenter
        reviewPresenter.bindVenue(venue)
        val isOpen = venue.isOpen()
        var selectedType = "takeaway"
        // Passes dineIn and delivery as they stood before the recomputation below, together with
        // the fetched venue's availability.
        reviewPresenter.setServiceTypes(isOpen, isServiceTypeAvailable("takeaway"), isServiceTypeAvailable("dine-in"), isServiceTypeAvailable("delivery"), dineIn, delivery)
        reviewPresenter.setScheduledOrderEnabled(venue.scheduledOrder)
        vendorOnline = !venue.isVendorOffline()
        if (isServiceTypeAvailable("dine-in") && serviceType == "dine-in") {
            dineIn = true
            selectedType = "dine-in"
        } else if (isServiceTypeAvailable("delivery") && serviceType == "delivery") {
            delivery = true
            selectedType = "delivery"
        } else {
            dineIn = false
            delivery = false
        }
        // The else branch leaves selectedType at "takeaway", so an unavailable choice always ends
        // up as takeaway.
        serviceType = selectedType
    }

    /**
     * Availability is looked up by building a ServiceType from the string; a venue with no list
     * counts as offering nothing.
     */
    private fun isServiceTypeAvailable(type: String): Boolean {
        return venue.serviceTypes?.contains(ServiceType(type)) ?: false
    }

    /**
     * No-waste shows only when the app config enables it and the latest review offered it.
     */
    private fun isNoWasteActive(): Boolean {
        return noWasteEnabled && noWasteOffered
    }

    /**
     * Sums every discount into one figure for the listener, e.g. amounts parsing to 1.50 and 2.00
     * give 3.50, then shows the review and logs checkout start.
     */
    private fun showOrderTotals(orderReview: OrderReviewEntity) {
        var done = BigDecimal(0)
        orderReview.discounts.forEach { done = done.add(AmountParser.parse(it.amount)) }
        listener.onTotalsUpdated(orderReview.total, orderReview.subTotal, done)
        presenter.setOrderReview(orderReview)
        logBeginCheckout(orderReview)
    }

    /**
     * Runs after every successful review, so one screen can log several begin-checkout events; the
     * currency is fixed to AUD.
     */
    private fun logBeginCheckout(orderReview: OrderReviewEntity) {
        val params = Bundle().apply {
            putDouble(FirebaseAnalytics.Param.VALUE, orderReview.total.toDouble())
            putString(FirebaseAnalytics.Param.CURRENCY, "AUD")
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params)
    }

    /**
     * Needs order to be set, because its total is read with !!.
     */
    private fun logPlaceOrder() {
        firebaseAnalytics.logEvent("place_order", Bundle().apply { putString("venue_id", venue.id.toString()) })
        PurchaseTracker.trackPurchase(order!!.total.toDouble())
    }

    override fun showFavouritesAlert() {
        presenter.showOrderFromFavouritesAlert()
    }

    override fun clearOrderReview() {
        presenter.setOrderReview(null)
    }

    override fun dismiss() {
        presenter.dismissReviewOrder()
    }

    override fun showError(throwable: Throwable) {
        presenter.showError(throwable)
    }

    /**
     * Restores the group-order button from config, and closes the screen when no individual order
     * remains to review.
     */
    override fun clearOrderParty() {
        presenter.setOrderParty(null)
        presenter.setOrderPartyButtonVisible(orderPartyEnabled)
        listener.onGroupOrderCleared()
        if (order == null) {
            dismiss()
        }
    }

    /**
     * Entry point used through the listener; it refreshes the venue if incomplete and, when an
     * order is given, rebinds it to this venue and requests a review.
     */
    override fun showReviewOrder(dineInNumber: String?, address: DeliveryAddressEntity?, orderEntity: OrderEntity?) {
        val reviewPresenter = presenter
        loadVenueIfNeeded()
        if (orderEntity != null) {
            // A copy is stored so the venue id can be set without changing the caller's entity.
            order = orderEntity.copy(venueId = venue.id)
            reviewPresenter.setOrder(order!!)
            reviewOrder(order!!)
        }

        presenter.setGroupOrderLoading(false)

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_CART, Bundle().apply { putString("venue_id", venue.id.toString()) })
        reviewPresenter.onOpened()
        // A blank or null table number leaves the presenter's current value alone.
        if (!dineInNumber.isNullOrBlank()) {
            presenter.setDineInNumber(dineInNumber, venue.isOpen())
        }
        address?.let {
            presenter.setDeliveryAddress(address)
        }
        // Uses vendorOnline as it is now; a review finishing later can change it.
        if (!vendorOnline) {
            reviewPresenter.showVendorOffline(venue)
        }
    }

    private fun setUser(user: UserEntity) {
        this.user = user
        // Promo entry depends on the remote flag; the null check always passes here because user
        // was just assigned.
        presenter.setAddPromoEnabled(FeatureFlags.isEnabled("review_order_add_promo_enabled") && this.user != null)
        presenter.setUserEntity(this.user!!)
        presenter.setBalance(user.balance)
    }


    /**
     * Replaces the venue and resets the service type to the venue's first listed type, dropping
     * any earlier user choice; with no listed types the string is "null", which leaves both dineIn
     * and delivery false.
     */
    private fun setVenueDetails(v: VenueEntity): Boolean {
        venue = v
        val isOpen = venue.isOpen()
        presenter.bindVenue(v)
        serviceType = v.serviceTypes?.getOrNull(0)?.type.toString()
        dineIn = isServiceTypeAvailable("dine-in") && serviceType == "dine-in"
        delivery = isServiceTypeAvailable("delivery") && serviceType == "delivery"
        presenter.setServiceTypes(isOpen, isServiceTypeAvailable("takeaway"), isServiceTypeAvailable("dine-in"), isServiceTypeAvailable("delivery"), dineIn, delivery)
        vendorOnline = !venue.isVendorOffline()
        return isOpen
    }
    private fun setCheckoutAds(ads: BrivoBexAdsEntity) {
        checkoutAds = ads.checkoutAds
    }
    private fun removeRefinedItem(item: RefinedMenuItem) {
        listener.onRemoveItem(item)
    }
    /**
     * The Unit parameter only matches the click stream's item type.
     */
    private fun onPaymentMethodTapped(paymentMethod: Unit) {
        firebaseAnalytics.logEvent("tap_payment_method", null)
        listener.showPaymentMethods()
    }
    private fun onCancelTapped(closePrompt: Unit) {
        // The returned flag is ignored here; closing goes through the same path as a back press.
        presenter.consumeBackPress()
    }
    private fun onScheduleTapped(option: ScheduleOption) {
        (getRouter() as ReviewOrderRouter).attachScheduleOrder(option, venue)
    }
    /**
     * Ignored until an order exists; otherwise the new type becomes current and the order is
     * reviewed again under it.
     */
    private fun onServiceTypeChanged(type: String) {
        if (order == null) {
            return
        }
        mobileVerified = false
        serviceType = type
        dineIn = type == "dine-in"
        delivery = serviceType == "delivery"
        reviewOrder(order!!)
    }
    private fun onAddPromoTapped(promo: Unit) {
        firebaseAnalytics.logEvent("tap_add_promo", null)
        (getRouter() as ReviewOrderRouter).attachRedemption()
    }
    private fun onAddDeliveryAddressTapped(addTapped: Unit) {
        (getRouter() as ReviewOrderRouter).attachDeliveryAddress()
    }
    /**
     * Only applied while delivery is selected; an address change under another type is dropped
     * without a review.
     */
    private fun onDeliveryAddressChanged(selectedAddress: DeliveryAddressEntity?) {
        if (delivery && selectedAddress != null) {
            order!!.deliveryAddress = selectedAddress
            order!!.serviceType = "delivery"
            serviceType = "delivery"
            delivery = true
            reviewOrder(order!!)
        }
    }
    /**
     * A logged-out tap asks for login instead of opening top-up.
     */
    private fun onPaymentChecked(payment: Unit) {
        if (user == null) {
            loginRequestStream.request(LoginRequest.LoginOnly(""))
            return
        }
        listener.openTopUp()
    }
    private fun onCancelGroupOrderTapped(cancelTapped: Unit) {
        cancelGroupOrder()
    }
    /**
     * Unlike the top-up button, this opens top-up without a login check.
     */
    private fun onBalanceTapped(balanceTapped: Unit) {
        listener.openTopUp()
    }
    override fun showLoading(loadingOptions: LoadingOptions) {
        presenter.showLoading(loadingOptions)
    }
    /**
     * Each order update replaces the local order and triggers a fresh review.
     */
    private fun onOrderUpdated(orderEntity: OrderEntity) {
        order = orderEntity
        presenter.setOrder(orderEntity)
        reviewOrder(orderEntity)
        for (item in orderEntity.menuItems) {
            // The flag is cleared before the listener is told, so the same item is not passed to
            // onRefineItem again on the next update.
            if (item.item.isUpdated) {
                item.item.isUpdated = false
                listener.onRefineItem(item)
            }
        }
        if (fromFavourites) {
            presenter.showOrderFromFavouritesAlert()
            fromFavourites = false
        }
    }
    /**
     * With a known user, emits that user with each payment-source list; otherwise waits for a
     * login, reviews the order again on each login, and switches to that user's payment sources.
     */
    private fun paymentDetails(): Observable<Pair<UserEntity?, List<PaymentSourceEntity>>> {
        if (user != null) {
            return paymentSourcesStream.latestPaymentSources
                .map { user to it }
                .doOnError { logError(it) }
        }
        return userStatusStream.observable()
            .filter { status -> status is UserStatus.LoggedIn }
            .ofType(UserStatus.LoggedIn::class.java)
            .map { status -> status.user }
            .doOnNext { reviewOrder(order!!) }
            .doOnError { logError(it) }
            .switchMap { loggedInUser ->
                paymentSourcesStream.latestPaymentSources
                    .map { loggedInUser to it }
                    .doOnError { logError(it) }
            }
    }
    /**
     * Does nothing until a user is known; the payment flags are recomputed from the latest sources
     * each time.
     */
    private fun updatePaymentDetails(details: Pair<UserEntity?, List<PaymentSourceEntity>>) {
        val user = details.first ?: return
        val paymentSources = details.second
        clickToPayAvailable = paymentSources.firstOrNull { it.type == "clicktopay" && it.activated } != null
        val balance = AmountParser.parse(user.balance.available)
        val googlePay = paymentSources.firstOrNull { it.type == "GOOGLE_PAY" && it.activated }
        googlePayAvailable = googlePay != null && user.paymentMethod == "payg"
        var selectedPayment: PaymentSourceEntity? = null
        // Example: total 25.00 with balance 10.00 on "payg" shows Google Pay when it is available
        // and click-to-pay is not, and selects Google Pay, else the first activated source, else
        // the first source; a covered total selects nothing.
        if (order!!.total > balance && user.paymentMethod == "payg") {
            presenter.setGooglePayVisible(googlePayAvailable && !clickToPayAvailable)
            selectedPayment = googlePay
                ?: (paymentSources.firstOrNull { it.activated } ?: paymentSources.firstOrNull())
        } else {
            presenter.setGooglePayVisible(false)
        }
        presenter.setSelectedPaymentSource(selectedPayment)
        presenter.setBalance(user.balance)
        // Ads are shown only after both the ads and the payment sources have arrived; the flag
        // tells the presenter whether any activated source other than click-to-pay exists.
        checkoutAds?.let { ads ->
            presenter.showCheckoutAds(ads, paymentSources.any { it.activated && it.type != "clicktopay" })
        }
    }
    /**
     * Cancels the previous request first, so only the newest review updates the screen.
     */
    private fun reviewOrder(orderEntity: OrderEntity, placeOrder: Boolean = false) {
        pendingReview?.dispose()
        // Delivery without an address cannot be priced, so the loading state is cleared and no
        // request is sent.
        if (delivery && orderEntity.deliveryAddress == null) {
            showLoading(LoadingOptions(false))
            listener.onReviewLoading(false)
            return
        }
        // An empty order sends no request and leaves the loading state unchanged.
        if (orderEntity.menuItems.isEmpty()) {
            return
        }
        showLoading(LoadingOptions(true))
        listener.onReviewLoading(true)
        // Writes the current service type and schedule into the passed entity itself, not into a
        // copy.
        orderEntity.serviceType = serviceType
        orderEntity.schedule = schedule
        pendingReview = orderRepository.reviewOrder(orderEntity)
            .observeOn(schedulerProvider.ui())
            .subscribe({ onOrderReviewed(placeOrder, orderEntity, it) }, { onReviewError(orderEntity, it) })
            .addTo(disposables)
    }
    /**
     * Applies the review's flags to the shared state before showing totals.
     */
    private fun onOrderReviewed(placeOrder: Boolean, orderEntity: OrderEntity, review: OrderReviewEntity) {
        showLoading(LoadingOptions(false))
        listener.onReviewLoading(false)
        vendorOnline = !review.flags.contains("vendorOffline")
        // Example: flags with "paymentRequired" and neither click-to-pay nor Google Pay available
        // give true; either payment option makes it false.
        paymentRequired = !clickToPayAvailable && review.flags.contains("paymentRequired") && !googlePayAvailable
        noWasteOffered = review.flags.contains("noWasteEnabled")
        presenter.setNoWasteActive(isNoWasteActive())
        if (vendorOnline) {
            // This completes the deferred checkout that placeOrder requested for an offline
            // vendor, once a review reports the vendor online.
            if (placeOrder && !paymentRequired) {
                logPlaceOrder()
                listener.checkout(venue, orderEntity, vendorOnline, paymentRequired) {}
            }
        } else if (!paymentRequired && !review.flags.contains("paymentRequired")) {
            presenter.showVendorOffline(venue)
        }
        presenter.setPaymentRequired(paymentRequired)
        showOrderTotals(review)
    }
    private fun onReviewError(orderEntity: OrderEntity, error: Throwable) {
        showLoading(LoadingOptions(false))
        listener.onReviewLoading(false)
        // Delivery without an address is an expected gap, so no error is shown for it.
        if (delivery && orderEntity.deliveryAddress == null) {
            return
        }
        logError(error)
        presenter.showError(error)
    }
    private fun observeMenu() {
        menuStream.observable()
            .subscribe { menu -> onMenuLoaded(menu) }
            .addTo(disposables)
    }

    /**
     * Checks run in order: no order stops here, a leader with accepted members must confirm,
     * delivery needs a verified mobile, then the order is placed.
     */
    private fun onCheckoutRequested(selection: CheckoutDetails) {
        val orderParty = groupOrderManager.currentGroupOrder()
        if (order == null) {
            return
        }
        checkoutDetails = selection
        val hasAcceptedMembers = orderParty?.members?.any { it.status == "ACCEPTED" } ?: false
        // A missing leader id compares as 0, and a logged-out user is never the leader.
        val isLeader = user?.let { (orderParty?.leaderCustomerId ?: 0) == it.id } ?: false
        if (hasAcceptedMembers && isLeader) {
            // The confirmation calls placeOrder directly, so the delivery mobile check below is
            // not reached on this path.
            presenter.showGroupOrderConfirmation { placeOrder() }
            return
        }
        if (order!!.serviceType == "delivery" && !mobileVerified) {
            (getRouter() as ReviewOrderRouter).attachAddMobile()
            return
        }
        placeOrder()
    }

    /**
     * Each menu emission adds another group-order subscription; earlier ones stay until
     * disposables is cleared.
     */
    private fun onMenuLoaded(menu: MenuEntity) {
        groupOrderManager.groupOrderUpdates()
            .subscribe { notification -> onGroupOrderUpdate(menu, notification) }
            .addTo(disposables)
    }

    /**
     * Group-order events arrive as Notifications, so errors and completion show up as values here
     * and clear the group-order UI instead of ending the stream with an error.
     */
    private fun onGroupOrderUpdate(menu: MenuEntity, notification: Notification<GroupOrderEntity>) {
        if (notification.isOnError || notification.isOnComplete) {
            clearOrderParty()
            return
        }
        if (!notification.isOnNext) {
            return
        }
        val orderParty = notification.value!!
        // Since && binds tighter than ||, updates are skipped for ORDER_FAILED, for CLOSED, or
        // when the leader has paid and the member status is ACCEPTED.
        if (orderParty.status == "ORDER_FAILED" || orderParty.leaderStatus == "ORDER_PAID" && orderParty.memberStatus == "ACCEPTED" || orderParty.status == "CLOSED") {
            return
        }
        val members = orderParty.members?.map { OrderMember.from(it, menu) } ?: emptyList()
        // The leader is represented as a member with no items, so a non-leader sees who leads the
        // group.
        val leader = OrderMember(
            "leader",
            orderParty.leaderCustomerName ?: "",
            orderParty.leaderCustomerImage ?: "",
            orderParty.leaderCustomerId?.toString() ?: "",
            emptyList(),
            orderParty.leaderStatus ?: ""
        )
        // The leader only sees the other members' items
        val memberItems: MutableList<OrderMember> = if (orderParty.leaderCustomerId == user?.id) ArrayList() else mutableListOf(leader)
        // The current user's own entry is removed by comparing the id as a string.
        memberItems.addAll(members.filter { it.customerId != user?.id?.toString() })
        // The button shows only for an active group order at this venue that the current user
        // leads, while the config allows group orders.
        presenter.setOrderPartyButtonVisible(
            orderParty.active && orderParty.vendorId == venue.id && orderParty.leaderCustomerId == user?.id && orderPartyEnabled
        )
        presenter.setOrderParty(orderParty)
        presenter.setOrderPartyMemberOrderItems(memberItems)
    }

    /**
     * Receives the result of the schedule child; a Later choice becomes an hour-and-minute
     * Schedule, any other choice clears it to null.
     */
    inner class ScheduleCallback : ScheduleOrderFragment.ScheduleOrderListener {

        override fun onSchedule(schedule: ScheduleOption) {
            this@ReviewOrderFragment.schedule = if (schedule is ScheduleOption.Later) {
                Schedule(schedule.time.hourOfDay, schedule.time.minuteOfHour)
            } else {
                null
            }
            (getRouter() as ReviewOrderRouter).detachScheduleOrder()
            // The schedule is only stored here; it reaches the server with the next review
            // request.
            presenter.setSchedule(schedule)
            listener.onScheduleChanged(schedule)
        }

        override fun onClose() {
            (getRouter() as ReviewOrderRouter).detachScheduleOrder()
        }
    }

    /**
     * Forwards recommendation state from the child straight to the presenter.
     */
    inner class RecommendationCallback : RecommendationInteractor.Listener {
        override fun onStateChanged(recommendations: RecommendationState) {
            presenter.setRecommendations(recommendations)
        }
    }

    /**
     * Handles the redemption child; a redeemed code is shown, the child is detached and the order
     * is reviewed again so the code can apply.
     */
    inner class RedemptionCallback : RedemptionInteractor.RedemptionListener {

        override fun onRedeemed() {
            (getRouter() as ReviewOrderRouter).detachRedemption()
        }

        override fun onCodeRedeemed(code: String) {
            presenter.setPromoCode(code)
            onRedeemed()
            // With no order yet the code is only shown, and no review is requested.
            order?.let { reviewOrder(it) }
        }
    }

    /**
     * Handles the mobile-entry child; onMobileAdded unlocks delivery checkout until the service
     * type next changes.
     */
    inner class AddMobileCallback : AddMobileView.AddMobileListener {

        override fun onMobileAdded() {
            mobileVerified = true
            (getRouter() as ReviewOrderRouter).detachAddMobile()
        }

        override fun onClose() {
            (getRouter() as ReviewOrderRouter).detachAddMobile()
        }
    }



    /**
     * Handles the delivery-address child; a selected address goes to the presenter and the child
     * is detached.
     */
    inner class DeliveryAddressCallback : AddDeliveryAddressInteractor.DeliveryAddressListener {

        override fun onBack() {
            (getRouter() as ReviewOrderRouter).detachDeliveryAddress()
        }

        override fun onAddressSelected(deliveryAddress: DeliveryAddressEntity) {
            presenter.setDeliveryAddress(deliveryAddress)
            onBack()
        }
    }

    /**
     * Callbacks to the parent that owns the order: checkout, item edits, top-up, loading and
     * totals; attach receives this object as its view.
     */
    interface ReviewOrderListener {
        fun handleBackPress(): Boolean
        fun onUpsize(item: RefinedMenuItem)
        fun onDetached()
        fun openTopUp()
        fun onScheduleChanged(schedule: ScheduleOption)
        fun onGroupOrderCleared()
        fun showPaymentMethods()
        fun onRemoveItem(item: RefinedMenuItem)
        /**
         * The callback lambda is passed empty by every call here.
         */
        fun checkout(venue: VenueEntity, order: OrderEntity?, vendorOnline: Boolean, paymentRequired: Boolean, callback: () -> Unit)
        fun onRefineItem(item: RefinedMenuItem)
        fun onReviewLoading(loading: Boolean)
        fun attach(reviewOrderView: ReviewOrderView2)
        fun onTotalsUpdated(total: BigDecimal, subTotal: BigDecimal, discount: BigDecimal)
    }

    /**
     * The screen's view: click streams are subscribed once in didBecomeActive, and the setters
     * receive state from the streams and reviews.
     */
    interface ReviewOrderPresenter : AddDeliveryAddressView2 {
        fun setGooglePayVisible(visible: Boolean)
        fun topUpClicks(): Observable<Unit>
        fun refineItemClicks(): Observable<RefinedMenuItem>
        fun cancelGroupOrderClicks(): Observable<Unit>
        fun deliveryAddressChanges(): Observable<DeliveryAddressEntity>
        fun balanceClicks(): Observable<Unit>
        fun scheduleClicks(): Observable<ScheduleOption>
        fun setPaymentRequired(required: Boolean)
        fun setRecommendations(recommendations: RecommendationState)
        fun paymentMethodClicks(): Observable<Unit>
        fun setBalance(balance: Balance)
        fun showVendorOffline(venue: VenueEntity)
        fun setScheduledOrderEnabled(enabled: Boolean)
        fun dismissReviewOrder()
        fun showGroupOrderConfirmation(onConfirm: () -> Unit)
        fun showDeliveryMinimumSpend(minimumSpend: Int)
        fun setPromoCode(code: String)
        fun setNoWasteActive(active: Boolean)
        fun setAddPromoEnabled(enabled: Boolean)
        fun setDineInNumber(dineInNumber: String, isOpen: Boolean)
        fun removeItemClicks(): Observable<RefinedMenuItem>
        fun addPromoClicks(): Observable<Unit>
        fun onOpened()
        fun consumeBackPress(): Boolean
        fun setSelectedPaymentSource(paymentSource: PaymentSourceEntity?)
        fun close(): Observable<Unit>
        fun bindVenue(venue: VenueEntity)
        fun showCheckoutAds(ads: AdGroupEntity, hasActivePaymentSource: Boolean)
        fun setGroupOrderLoading(loading: Boolean)
        fun serviceTypeChanges(): Observable<String>
        fun addDeliveryAddressClicks(): Observable<Unit>
        fun setServiceTypes(isOpen: Boolean, takeaway: Boolean, dineIn: Boolean, delivery: Boolean, dineInSelected: Boolean, deliverySelected: Boolean)
        fun showDineInNumberRequired()
        fun showDeliveryAddressRequired()
        fun showOrderFromFavouritesAlert(immediately: Boolean = false)
        fun placeOrderClicks(): Observable<CheckoutDetails>
        fun setDeliveryAddress(address: DeliveryAddressEntity)
        fun setSchedule(schedule: ScheduleOption)
        fun setOrderReview(orderReview: OrderReviewEntity?)
        fun setOrderParty(orderParty: GroupOrderEntity?)
        fun setOrderPartyMemberOrderItems(items: List<OrderMember>)
        fun setUserEntity(user: UserEntity)
        fun setOrderPartyButtonVisible(visible: Boolean)
        fun upsizeClicks(): Observable<RefinedMenuItem>
        fun setOrder(order: OrderEntity)
    }

    /**
     * Together with delivery, follows serviceType; both are written wherever the service type is
     * chosen or changed.
     */
    private var dineIn = false
    private var delivery = false
    /**
     * Null until showReviewOrder or an order-stream update sets it; several paths use it with !!,
     * so they require it to be set.
     */
    private var order: OrderEntity? = null


    companion object
}
