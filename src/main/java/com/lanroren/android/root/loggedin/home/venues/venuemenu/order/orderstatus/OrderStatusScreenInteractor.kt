/*
 * Runs the status screen for one placed order. When the interactor becomes active, it subscribes
 * config, user, ads, menu and group-order streams and the presenter's click streams into one
 * shared CompositeDisposable. It then shows the order and its initial status and passes the order
 * id to the status tracker, whose callbacks update the view. Each tracked status decides whether
 * collect is enabled, which loyalty or ads to show and whether to request a one-time in-app
 * review, and it is logged to analytics. For group orders, it keeps a member list and, once the
 * leader has submitted or paid, also tracks the current user's own sales order.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus

import ads.AdsStream
import android.content.Context
import android.os.Bundle
import events.AndroidEvents
import events.AndroidEventsService
import androidx.appcompat.app.AppCompatActivity
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help.HelpInteractor
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.ads.entity.AdGroupEntity
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.menu.entity.MenuEntity
import com.brivobex.data.menu.entity.snapDuplicates
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.order.model.OrderEta
import com.brivobex.data.order.model.OrderStatus
import com.brivobex.data.order.model.OrderStatusEntity
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.brivobex.data.transaction.TransactionRepository
import com.brivobex.data.transaction.model.TransactionEntity
import com.brivobex.data.user.entity.UserEntity
import com.brivobex.data.venue.VenueRepository
import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.remote.order.response.OrderStatusResponse
import config.ConfigStream
import domain.OrderMember
import com.uber.rib.core.Interactor
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import menu.MenuStream
import menumapping.toRefinedMenuItem
import retrofit2.HttpException
import review.ReviewStore
import scheduler.SchedulerProvider
import timber.log.Timber
import userstatus.UserStatus
import userstatus.UserStatusStream
import util.getDeviceBundle
import util.getUserIdFromState
import util.sha256
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

/**
 * Hands itself to listener.attachScope on activation, so the parent holds this interactor as its
 * OrderStatusScope while the screen is attached.
 */
class OrderStatusScreenInteractor : Interactor<OrderStatusScreenInteractor.Presenter, OrderStatusRouter>(),
	OrderStatusScope {

	interface Listener {

		fun attachScope(
			orderStatusScope: OrderStatusScope,
		)

		fun navigateBack(): Boolean

		fun onDetached()

		/**
		 * Close calls this with the default false; the dismiss click passes true.
		 */
		fun onBack(fromOrderParty: Boolean = false)

		fun onDone()

		fun onOrderAccepted()


	}

	/**
	 * Click streams are subscribed once per activation in didBecomeActive; the other methods
	 * render state pushed by this interactor.
	 */
	interface Presenter {

		fun doneClicks(): Observable<Unit>

		fun backClicks(): Observable<Unit>

		fun viewVenueClicks(): Observable<Unit>

		fun collectClicks(): Observable<Unit>

		fun helpClicks(): Observable<Unit>

		fun close(): Observable<Unit>

		fun dismissClicks(): Observable<Unit>

		fun emailReceiptClicks(): Observable<Unit>

		fun onBackPressed()

		fun setMinimizeEnabled(
			minimizeEnabled: Boolean,
		)

		fun showVenue(
			venue: VenueEntity,
		)

		fun updateOrder(
			order: OrderEntity,
			orderNote: String?,
		)

		fun showOrderStatus(
			orderStatusEntity: OrderStatusEntity,
		)

		fun showAds(
			adGroupEntity: AdGroupEntity,
		)

		fun showVenueDetails(
			venue: VenueEntity,
		)

		fun showLoyalty(
			loyaltyEntity: LoyaltyEntity,
		)

		fun setOrderMembers(
			members: List<OrderMember>,
		)

		/**
		 * Used when collect is tapped before the order's estimated time; the presenter decides the
		 * delay.
		 */
		fun postDelayed(
			action: () -> Unit
		)

		fun showGroupOrder()

		fun setCollectEnabled(
			enabled: Boolean,
		)

		fun onReceiptSent()

		fun logPurchase(
			total: String,
			transactionId: String,
			sha256: String,
		)

		fun onCollected()
	}


	@Inject
	internal lateinit var presenter: Presenter

	@Inject
	internal lateinit var listener: Listener

	@Inject
	internal lateinit var userStatusStream: UserStatusStream

	@Inject
	internal lateinit var orderRepository: OrderRepository

	@Inject
	internal lateinit var schedulerProvider: SchedulerProvider

	@Inject
	internal lateinit var venue: VenueEntity

	@Inject
	internal lateinit var activeOrder: ActiveOrder

	@Inject
	internal lateinit var androidEventsService: AndroidEventsService

	@Inject
	internal lateinit var adsStream: AdsStream

	@Inject
	internal lateinit var transactionRepository: TransactionRepository

	@Inject
	internal lateinit var reviewStore: ReviewStore

	/**
	 * Starts tracking, subscribes to and removes the active order; statuses for this screen arrive
	 * through its callbacks.
	 */
	@Inject
	internal lateinit var activeOrderManager: OrderStatusInteractor

	/**
	 * When true, any non-empty status message is also logged as reorder_failed.
	 */
	@JvmField
	@Inject
	@field:Named("fromFavourites")
	internal var fromFavourites: Boolean = false

	@Inject
	internal lateinit var configStream: ConfigStream

	@Inject
	internal lateinit var context: Context

	/**
	 * When true, an initial AwaitingPayment status is shown as PaymentFailed.
	 */
	@JvmField
	@Inject
	@field:Named("isCurrentOrder")
	internal var isCurrentOrder: Boolean = false

	@Inject
	internal lateinit var firebaseAnalytics: FirebaseAnalytics

	@Inject
	internal lateinit var venueRepository: VenueRepository

	@Inject
	internal lateinit var activity: AppCompatActivity

	@Inject
	internal lateinit var groupOrderManager: GroupOrderManager

	@Inject
	internal lateinit var menuStream: MenuStream

	/**
	 * Returns true so the back press is consumed here and handled by the presenter; registered on
	 * activation and removed in willResignActive.
	 */
	private val androidEventsListener = object : AndroidEvents.AndroidEventsListener {

		override fun onBackPressed(): Boolean {
			presenter.onBackPressed()
			return true
		}
	}

	/**
	 * Latest ads from adsStream, null until it emits; shown only when a Pending status arrives.
	 */
	private var orderStatusAds: AdGroupEntity? = null

	/**
	 * Last status from the tracker, null until the first one. collectOrderClicked reads it to find
	 * the ETA, and showStatusError reads it for the message and HTTP code.
	 */
	private var currentOrderStatus: OrderStatusEntity? = null

	/**
	 * Set only on LoggedIn emissions and keeps its last value otherwise; group-member matching and
	 * filtering compare against its id.
	 */
	private var currentUser: UserEntity? = null

	/**
	 * Limits the review prompt to once per interactor instance, however many Accepted statuses
	 * arrive.
	 */
	private var reviewRequested = false

	private var userStatus: UserStatus? =
		null

	/**
	 * Gates the received_order_status analytics event; the submit-response event is logged
	 * regardless.
	 */
	private var orderStatusPollEnabled = false

	/**
	 * Cleared, not disposed, in willResignActive, so it can be reused if the interactor becomes
	 * active again.
	 */
	private val disposables = CompositeDisposable()


	inner class HelpListener : HelpInteractor.HelpListener {

		override fun onClose() {
			(router as OrderStatusRouter).hideHelp()
		}
	}

	override fun didBecomeActive(
		view: com.uber.rib.core.Bundle?,
	) {
		super.didBecomeActive(view)
		listener.attachScope(this)


		androidEventsService.addListener(
			androidEventsListener
		)

		configStream.getOrderMinimizationStream()
			.observeOn(schedulerProvider.ui())
			.subscribe {
				presenter.setMinimizeEnabled(
					minimizeEnabled = it.isEnabled,
				)
			}
			.addTo(disposables)

		configStream.getLoggingStream()
			.subscribe {
				orderStatusPollEnabled = it.orderStatusPollEnabled
			}
			.addTo(disposables)

		// logPurchase in handleActiveOrder reads userStatus, so it finds an email only if this
		// stream has emitted before that call.
		userStatusStream.observable()
			.subscribe {
				userStatus = it

				if (it is UserStatus.LoggedIn) {

					currentUser = it.user
				}
			}
			.addTo(disposables)


		presenter.setCollectEnabled(
			enabled = !activeOrder.isCollected,
		)

		handleActiveOrder(
			orderDetails = activeOrder,
		)

		// Errors from this subscription are dropped by the empty handler; the stream emits
		// Notification values, and handleGroupOrder handles their error case.
		groupOrderManager.observeGroupOrder()
			.observeOn(schedulerProvider.ui())
			.subscribe(
				this::handleGroupOrder,
				{},
			)
			.addTo(disposables)

		adsStream.observable()
			.subscribe {
				orderStatusAds = it.orderStatusAds
			}
			.addTo(disposables)

		// Set on every activation; an emission from the minimization config stream can still
		// change it.
		presenter.setMinimizeEnabled(true)

		// doOnSuccess replaces the injected venue field, so help, view-venue and analytics later
		// use the fetched venue; on error the failure is only logged and no details are shown.
		if (isVenueMenuEnabled(venue)) {
			venueRepository.getVenue(venue.id)
				.observeOn(schedulerProvider.ui())
				.doOnSuccess { venue = it }
				.subscribe({ presenter.showVenueDetails(venue) }, Timber::d)
				.addTo(disposables)
		} else {
			presenter.showVenueDetails(venue)
		}

		presenter.helpClicks()
			.subscribe {
				(router as OrderStatusRouter).showHelp(venue)
			}
			.addTo(disposables)

		presenter.close()
			.subscribe {
				listener.onBack()
				// Runs after the listener is told to go back, then clears group and active-order
				// tracking.
				collectReset()
			}
			.addTo(disposables)

		presenter.dismissClicks()
			.subscribe {
				listener.onBack(fromOrderParty = true)
				resetTracking()
			}
			.addTo(disposables)

		presenter.emailReceiptClicks()
			.subscribe {
				// Each click starts a new request; its subscription joins the same container and
				// is cleared with the rest.
				transactionRepository.emailReceipt(
					transaction = TransactionEntity(
						id = activeOrder.orderId,
						type = "salesorder",
					),
				)
					.observeOn(schedulerProvider.ui())
					.subscribe(
						{
							presenter.onReceiptSent()
						},
						Timber::d,
					)
					.addTo(disposables)
			}
			.addTo(disposables)

		presenter.collectClicks()
			.subscribe {
				collectOrderClicked()
			}
			.addTo(disposables)

		presenter.doneClicks()
			.subscribe {
				resetTracking()
				listener.onDone()
			}
			.addTo(disposables)

		presenter.viewVenueClicks()
			.subscribe {
				presenter.showVenue(
					venue = venue,
				)
			}
			.addTo(disposables)

		presenter.backClicks()
			.subscribe {
				listener.navigateBack()
			}
			.addTo(disposables)

		// Leaves collect disabled at the end of activation; handleOrderStatus enables it again for
		// Accepted or Ready statuses that carry an ETA.
		presenter.setCollectEnabled(false)
		requestOrderStatus()
	}

	private fun collectReset() {
		resetTracking()
	}

	/**
	 * Clears every subscription, including order-status tracking, before detaching the back
	 * listener and telling the parent.
	 */
	override fun willResignActive() {
		super.willResignActive()


		disposables.clear()
		androidEventsService.removeListener(
			androidEventsListener
		)

		listener.onDetached()
	}

	/**
	 * Requires the current status to be Ready or Accepted with an ETA, otherwise it throws. The
	 * due time is submittedAt plus the ETA in milliseconds: submitted at 12:00 with a 15-minute
	 * ETA gives 15*60*1000 = 900000 ms, so 12:15. If now is before 12:15, collection is deferred
	 * through the presenter; otherwise it runs at once.
	 */
	private fun collectOrderClicked() {
		val estimatedOrderTime: OrderEta? =
			when (val status = currentOrderStatus?.orderStatus) {
				is OrderStatus.Ready -> status.orderEta
				is OrderStatus.Accepted -> checkNotNull(status.orderEta) {
					"Collected button should be disabled"
				}
				else -> throw IllegalStateException("Collected button should be disabled")
			}

		val estimatedTime = estimatedOrderTime!!.submittedAt
			.time + estimatedOrderTime.etaInMinutes * 60 * 1000


		val date = Date(estimatedTime)

		if (Date().before(date)) {
			presenter.postDelayed(
				action = {
					collectOrder()
				},
			)
		} else {
			collectOrder()
		}
	}

	/**
	 * The view is marked collected right after the request is fired, without waiting for the
	 * result; a failed request is only logged.
	 */
	private fun collectOrder() {
		logCollect()
		orderRepository.collectOrder(
			orderId = activeOrder.orderId,
		)
			.observeOn(schedulerProvider.ui())
			.subscribe(
				{},
				Timber::d,
			)
			.addTo(disposables)
		presenter.onCollected()
	}

	/**
	 * Records the order id, when the order was sent, the local time of collection and its service
	 * type.
	 */
	private fun logCollect() {
		val params = Bundle().apply {
			putString(
				"so_id",
				activeOrder.orderId,
			)
			putLong(
				"order_sent",
				activeOrder.order.time,
			)

			putLong(
				"order_collected",
				System.currentTimeMillis(),
			)

			putString(
				"service_type",
				activeOrder.order.serviceType,
			)
		}
		firebaseAnalytics.logEvent(
			"collect_order",
			params,
		)
	}

	// True when the venue lacks details that have to be fetched first
	private fun isVenueMenuEnabled(
		venueEntity: VenueEntity,
	): Boolean {
		return venueEntity.name == null
				|| venueEntity.logoImage.isNullOrBlank()
				|| venueEntity.coverImage.isNullOrEmpty()
				|| venueEntity.coverImages.isNullOrEmpty()
	}

	/**
	 * A value notification refreshes the member list. If the leader has submitted or paid, it also
	 * starts tracking the sales order of the member whose customerId matches the current user. An
	 * error notification shows an error status addressed with the first word of the leader's name,
	 * for example "Ana" from "Ana Lopez". Other notifications are ignored.
	 */
	private fun handleGroupOrder(
		groupOrderNotification: Notification<*>,
	) {
		if (groupOrderNotification.isOnNext) {
			val groupOrderEntity = requireNotNull(groupOrderNotification.value) as GroupOrderEntity

			if (groupOrderEntity.leaderStatus == "ORDER_SUBMITTED" || groupOrderEntity.leaderStatus == "ORDER_PAID") {

				groupOrderEntity.members
					?.firstOrNull {

						it.customerId == currentUser?.id
					}
					?.salesOrderId
					?.let { salesOrderId ->

						Timber.d(
							"partyStatus: %s %s %s",
							"subscribing to orderStatus",
							salesOrderId,
							groupOrderEntity.id,
						)

						activeOrderManager.trackOrderStatus(
							orderId = salesOrderId.toString(),
							orderPartyId = groupOrderEntity.id,
						)
						subscribeOrderStatus(
							orderId = salesOrderId.toString(),
						)
					}
			}
			subscribeGroupOrder(
				groupOrderEntity = groupOrderEntity,
			)
		} else if (groupOrderNotification.isOnError) {
			val leaderName =
				activeOrder.groupOrder?.leaderCustomerName?.substringBefore(" ")
			presenter.showOrderStatus(
				orderStatusEntity = OrderStatusEntity(
					orderStatus = OrderStatus.Error(
						title = "The group order faced an issue",
						message = "There's been a hiccup with the group order. Please touch base with $leaderName for more details.",
					),
				),
			)
		}
	}

	/**
	 * Builds the displayed list with the leader first, unless the current user is the leader,
	 * followed by the members except the current user. Example: leader 3, members "7" and "9", and
	 * current user 7 give [leader 3, member 9]; if the current user is 3, the list is [7, 9].
	 */
	private fun applyGroupMembers(
		groupOrderEntity: GroupOrderEntity,
		menuEntity: MenuEntity,
	) {
		val members = groupOrderEntity.members
			?.map { OrderMember.create(it, menuEntity) }
			.orEmpty()

		// Leader items that cannot be matched to the menu are dropped, and the remaining items are
		// merged by snapDuplicates.
		val leaderItems = groupOrderEntity.leaderOrder?.items?.mapNotNull { orderToOptions ->
			orderToOptions.toRefinedMenuItem(menuEntity)
		}?.snapDuplicates().orEmpty()

		val members1: MutableList<OrderMember> = when {
			groupOrderEntity.leaderCustomerId != currentUser?.id -> mutableListOf(
				OrderMember(
					role = "leader",
					name = groupOrderEntity.leaderCustomerName.orEmpty(),
					imageUrl = groupOrderEntity.leaderCustomerImage.orEmpty(),
					id = groupOrderEntity.leaderCustomerId?.toString().orEmpty(),
					foodCategories = leaderItems,
					status = groupOrderEntity.leaderStatus.orEmpty(),
				),
			)

			else -> mutableListOf()
		}

		members1.apply {
			// Member ids are strings, so the user id is compared as a string; with no current
			// user, every member is kept.
			addAll(members.filter { it.id != currentUser?.id?.toString() })
		}
		presenter.setOrderMembers(members1)
	}

	/**
	 * Shows the order and a status mapped from the stored raw string, with unknown strings shown
	 * as Pending. It sets up group-order display, then subscribes to live status. If the raw
	 * status is null, no status is shown until the tracker delivers one.
	 */
	private fun handleActiveOrder(
		orderDetails: ActiveOrder,
	) {
		val order: OrderEntity =
			orderDetails.order

		presenter.updateOrder(
			order,
			orderDetails.orderNote,
		)

		logPurchase(order)

		orderDetails.status?.let { status ->
			val orderStatus = when (status) {
				"ACCEPTED" -> OrderStatus.Accepted(null)

				"READY" -> OrderStatus.Ready()

				"PENDING" -> OrderStatus.Pending

				"REJECTED-VENDOR" -> OrderStatus.Rejected("")

				"REJECTED-TIMEOUT" -> OrderStatus.Timeout

				"AWAITING_PAYMENT" -> OrderStatus.AwaitingPayment

				"PAYMENT_FAILED" -> OrderStatus.PaymentFailed()

				in OrderStatusResponse.PAYMENT_TIMEOUT -> OrderStatus.PaymentTimeout()

				else -> OrderStatus.Pending
			}
			presenter.showOrderStatus(
				orderStatusEntity = OrderStatusEntity(
					orderStatus = if (isCurrentOrder && orderStatus is OrderStatus.AwaitingPayment) {
						OrderStatus.PaymentFailed()
					} else {
						orderStatus
					},
				),
			)
		}

		orderDetails.groupOrder?.let {
			presenter.showGroupOrder()
		}

		// The group order is subscribed to before order-status tracking starts; this menu
		// subscription runs applyGroupMembers again on every menu emission.
		orderDetails.groupOrder?.let { groupOrderEntity ->
			subscribeGroupOrder(groupOrderEntity)
		}

		subscribeOrderStatus(
			orderId = orderDetails.orderId,
		)
	}

	private fun subscribeGroupOrder(
		groupOrderEntity: GroupOrderEntity,
	) {
		menuStream.observable()
			.subscribe {
				applyGroupMembers(
					groupOrderEntity = groupOrderEntity,
					menuEntity = it,
				)
			}.addTo(disposables)
	}

	private fun logPurchase(order: OrderEntity) {
		val email = (userStatus as? UserStatus.LoggedIn)?.user?.email
		email?.let {
			val sha256 = email.lowercase(Locale.ROOT).filterNot { char ->
				char.isWhitespace()
			}.toString()
				.sha256()
			presenter.logPurchase(order.getTotal().toString(), order.id.toString(), sha256)
		}
	}

	/**
	 * The literal "orderPartyTempId" is never tracked; for group orders, handleGroupOrder
	 * subscribes later with the member's salesOrderId. A null subscription from the tracker adds
	 * nothing.
	 */
	private fun subscribeOrderStatus(
		orderId: String,
	) {
		if (orderId != "orderPartyTempId") {
			val orderStatusDispose = activeOrderManager.subscribeOrderStatus(
				orderId,
				this::handleOrderStatus,
				this::handleStatusError,
			)
			orderStatusDispose?.addTo(disposables)
		}
	}

	/**
	 * The status is stored before showStatusError runs, so every logged event reflects this
	 * update.
	 */
	private fun handleOrderStatus(
		orderStatusEntity: OrderStatusEntity,
	) {
		presenter.showOrderStatus(
			orderStatusEntity = orderStatusEntity,
		)

		currentOrderStatus = orderStatusEntity

		val orderStatus: OrderStatus? =
			orderStatusEntity.orderStatus


		val orderSubmitResultEntity = activeOrder.orderSubmitResult

		showStatusError()

		if (orderStatus is OrderStatus.Pending) {

			// For Pending, the current loyalty totals are shown. If the venue has a loyalty
			// promotion, the first one serves as a template with count, freeCoffee and threshold
			// replaced; otherwise the raw entity is shown.
			orderSubmitResultEntity.current
				?.let { current ->
					val loyalty = venue.loyaltyPromotions
						?.firstOrNull()
						?.toLoyaltyEntity()

					if (loyalty != null) {
						presenter.showLoyalty(
							loyalty.copy(
								count = current.count,
								freeCoffee = current.freeCoffee,
								threshold = current.threshold,
							),
						)
					} else {
						presenter.showLoyalty(
							loyaltyEntity = current,
						)
					}
				}
			orderStatusAds?.let {
				presenter.showAds(adGroupEntity = it)
			}

		} else if (orderStatus is OrderStatus.Accepted) {
			// Collect needs both an ETA and an order not yet collected; listener.onOrderAccepted
			// fires on every Accepted update.
			presenter.setCollectEnabled(
				enabled = orderStatus.orderEta != null && !activeOrder.isCollected,
			)
			listener.onOrderAccepted()

			if (!reviewRequested) {
				requestReview()
			}

			// For Accepted, the future totals are shown instead, with the same rules for the
			// promotion template.
			orderSubmitResultEntity.future
				?.let { future ->

					val loyalty = venue.loyaltyPromotions
						?.firstOrNull()
						?.toLoyaltyEntity()

					if (loyalty != null) {
						presenter.showLoyalty(
							loyalty.copy(
								count = future.count,
								freeCoffee = future.freeCoffee,
								threshold = future.threshold,
							),
						)
					} else {
						presenter.showLoyalty(
							loyaltyEntity = future,
						)
					}
				}
		} else if (orderStatus is OrderStatus.Ready) {
			presenter.setCollectEnabled(
				enabled = orderStatus.orderEta != null && !activeOrder.isCollected,
			)
		}
	}

	/**
	 * Clears the shared group order only when it belongs to this order's party; if both ids are
	 * null they compare equal, so it is cleared too. The active order is always removed.
	 */
	private fun resetTracking() {
		if (activeOrder.orderPartyId == groupOrderManager.groupOrder?.id) {
			groupOrderManager.clearGroupOrder()
		}
		activeOrderManager.removeActiveOrder()
	}

	private fun handleStatusError(
		throwable: Throwable,
	) {
		showStatusError(
			throwable = throwable,
		)
	}

	/**
	 * Logs a status snapshot through showStatusError, then a request_order_status event with
	 * vendor, customer and order ids; it makes no network call itself.
	 */
	private fun requestOrderStatus() {
		showStatusError()

		val params = Bundle().apply {
			putString(
				"vendor_id",
				venue.id.toString(),
			)

			putString(
				"customer_id",
				getUserIdFromState(
					userStatus,
				),
			)

			putString(
				"order_id",
				activeOrder.orderId,
			)
		}

		firebaseAnalytics.logEvent(
			"request_order_status",
			params,
		)
	}

	/**
	 * For PaymentFailed, PaymentTimeout and Error statuses, the message is the status's toString.
	 * Otherwise it falls back in turn to the throwable's message, the submit result's message and
	 * the status entity's message.
	 */
	private fun showStatusError(
		throwable: Throwable? = null,
	) {
		val message: String? = when (
			currentOrderStatus?.orderStatus
		) {
			is OrderStatus.PaymentFailed ->
				(currentOrderStatus?.orderStatus as OrderStatus.PaymentFailed).toString()

			is OrderStatus.PaymentTimeout ->
				(currentOrderStatus?.orderStatus as OrderStatus.PaymentTimeout).toString()

			is OrderStatus.Error ->
				(currentOrderStatus?.orderStatus as OrderStatus.Error).toString()

			else -> throwable?.localizedMessage
				?: activeOrder.orderSubmitResult.statusMessage
				?: currentOrderStatus?.statusMessage
		}

		// If the entity has no code, an HttpException supplies one. A null or non-HTTP throwable
		// makes the cast throw, and the catch keeps 0. Example: an HttpException with 503 logs
		// "503", and an IOException logs "0".
		var statusCode: Int =
			currentOrderStatus?.statusCode ?: 0
		try {

			if (currentOrderStatus?.statusCode == null) {
				statusCode =
					(throwable as HttpException).code()
			}
		} catch (e: Exception) {
			// no HTTP status available, the code keeps its default
		}

		if (orderStatusPollEnabled) {
			val bundleOrderStatus = Bundle().apply {
				putString(
					"vendor_id",
					venue.id.toString(),
				)

				putString(
					"customer_id",
					getUserIdFromState(
						userStatus,
					),
				)

				putString(
					"order_id",
					activeOrder.orderId,
				)

				// The status class's simple name is used when a tracked status exists; otherwise
				// the raw string from the active order is used.
				putString(
					"order_status",
					currentOrderStatus?.orderStatus?.javaClass?.simpleName
						?: activeOrder.status,
				)

				putString(
					"http_code",
					statusCode.toString(),
				)

				putString(
					"error",
					message,
				)
			}
			firebaseAnalytics.logEvent(
				"received_order_status",
				bundleOrderStatus,
			)
		}

		val bundleOrderSubmit = Bundle().apply {
			putString(
				"vendor_id",
				venue.id.toString(),
			)

			putString(
				"customer_id",
				getUserIdFromState(
					userStatus,
				),
			)

			putString(
				"order_id",
				activeOrder.orderId,
			)

			putString(
				"order_status",
				currentOrderStatus?.orderStatus?.javaClass?.simpleName
					?: activeOrder.status,
			)

			putString(
				"http_code",
				statusCode.toString(),
			)

			putString(
				"error",
				message,
			)
		}

		firebaseAnalytics.logEvent(
			"received_order_submit_response",
			bundleOrderSubmit,
		)

		// Logged only for orders opened from favourites with a non-empty message, on top of the
		// device bundle's fields.
		if (fromFavourites) {
			if (!message.isNullOrEmpty()) {

				val params = getDeviceBundle().apply {
					putString(
						"customer_id",
						getUserIdFromState(
							userStatus,
						),
					)

					putString(
						"venue_id",
						venue.id.toString(),
					)

					putString(
						"order_id",
						activeOrder.orderId,
					)

					putString(
						"error_message",
						message,
					)
				}

				firebaseAnalytics.logEvent(
					"reorder_failed",
					params,
				)
			}
		}
	}

	/**
	 * The flag is set before the asynchronous request completes, so a failed request still counts
	 * as the one attempt; the flow launches only on success, and failure is silent.
	 */
	private fun requestReview() {
		reviewRequested = true
		val manager = ReviewManagerFactory.create(context)
		val flow: Task<ReviewInfo> = manager.requestReviewFlow()
		flow.addOnCompleteListener { task ->
			if (task.isSuccessful) {
				val reviewInfo = task.result
				manager.launchReviewFlow(activity, reviewInfo)
			}
		}
	}
}
