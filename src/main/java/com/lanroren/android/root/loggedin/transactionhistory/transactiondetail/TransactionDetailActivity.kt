/*
 * Drives the detail screen for one injected transaction as an RIB interactor. When it becomes
 * active, it shows the transaction, a venue header and an order status derived from
 * transaction.status. It then subscribes to config, favourites, user-status and live order-status
 * streams, and wires each presenter request stream to a handler. Handlers either dismiss through
 * DetailListener, attach or detach child screens through the router, log analytics, or start a
 * support email or receipt request. Most subscriptions share one CompositeDisposable, which
 * willResignActive clears while also removing the back-press listener.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import common.AddDeliveryAddressView2
import events.AndroidEvents
import events.AndroidEventsService
import common.LoadingOptions
import config.ConfigStream
import favourites.FavouritesStream
import scheduler.SchedulerProvider
import userstatus.UserStatus
import userstatus.UserStatusStream
import util.getAppVersion
import util.getDeviceBundle
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp.HistoryHelpInteractor
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.config.EmailConfig
import com.brivobex.data.config.UrlConfig
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.order.model.Item
import com.brivobex.data.order.model.Option
import com.brivobex.data.order.model.OrderStatus
import com.brivobex.data.order.model.OrderStatusEntity
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.brivobex.data.transaction.TransactionRepository
import com.brivobex.data.transaction.model.TransactionEntity
import com.brivobex.data.user.entity.UserEntity
import com.brivobex.data.venue.entity.VenueEntity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TransactionDetailActivity : Interactor<TransactionDetailActivity.TransactionDetailPresenter, TransactionDetailRouter>() {

    /**
     * The Observable methods are user-intent streams that didBecomeActive subscribes to once. The
     * other methods are commands the interactor calls back into.
     */
    interface TransactionDetailPresenter :
        AddDeliveryAddressView2 {
        fun isBusy(): Boolean
        fun hideLoading()
        fun setStatusActive(isActive: Boolean)
        fun showTransaction(transaction: TransactionEntity)
        fun showOrderStatus(status: OrderStatus)
        fun showVenue(entity: VenueEntity)
        fun setReorderable(reorderable: Boolean)
        fun dismissRequests(): Observable<Unit>
        fun reorderRequests(): Observable<Unit>
        fun venueRequests(): Observable<Unit>
        fun emailRequests(): Observable<TransactionEntity>
        fun emailReceiptRequests(): Observable<Unit>
        fun favouriteRemovals(): Observable<Unit>
        fun close(): Observable<Unit>
        fun showFavouriteRemoved()
    }


    @Inject
    lateinit var presenter: TransactionDetailPresenter
    @Inject
    lateinit var transaction: TransactionEntity
    @Inject
    lateinit var listener: DetailListener
    @Inject
    lateinit var androidEventsService: AndroidEventsService
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var userStatusStream: UserStatusStream
    @Inject
    lateinit var transactionRepository: TransactionRepository
    @Inject
    lateinit var favouritesStream: FavouritesStream
    @Inject
    lateinit var activeOrderManager: OrderStatusInteractor
    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    @Inject
    lateinit var configStream: ConfigStream
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Only a LoggedIn emission sets this field, and emailSupport and reorder both read it. If
     * either runs before such an emission, reading the unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: UserEntity
    private var urlConfig: UrlConfig? = null
    private var emailConfig: EmailConfig? = null

    /**
     * Stays null until the first favourites list arrives, then becomes true or false.
     * updateFavouriteFlags uses the null state to skip its comparison on that first emission.
     */
    private var isFavourite: Boolean? = null
    private val disposables = CompositeDisposable()


    /**
     * Dismisses only when the presenter is not busy. It returns true in both cases, so the back
     * press counts as consumed even while a load is running.
     */
    private val androidEventsListener = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed(): Boolean {
            val handleBackPress = !presenter.isBusy()

            if (handleBackPress) {
                listener.onDismiss()
            }

            return true
        }
    }

    /**
     * Only onBack acts, detaching the venue menu through the router. Its refresh and
     * groupOrderEntity arguments are ignored, back presses are not claimed, and favourite orders
     * do nothing.
     */
    inner class VenueMenuListenerImpl : VenueMenuFragment.VenueMenuListener {
        override fun onBack(
            refresh: Boolean,
            groupOrderEntity: GroupOrderEntity?
        ) {
            router<TransactionDetailRouter> {
                removeVenueMenu()
            }
        }
        override fun handleBackPress() = false
        override fun onFavouriteOrder(favouriteOrderEntity: FavouriteOrderEntity) = Unit
    }

    /**
     * Detaches the history help child through the router when that screen closes.
     */
    inner class HistoryHelpListenerImpl : HistoryHelpInteractor.HistoryHelpListener {
        override fun onClose() {
            router<TransactionDetailRouter>{
                removeHistoryHelp()
            }
        }
    }

    /**
     * Runs block on this interactor's router, seen as T.
     */
    private inline fun <reified T> router(block: T.() -> Unit) = (router as T).block()

    companion object {
        // setStatusActive gets false for these statuses. For example, "READY" shows as active and
        // "PENDING" as inactive.
        private val unavailableStatuses = listOf(
                "PAYMENT_FAILED",
                "REJECTED-VENDOR",
                "REJECTED-TIMEOUT",
                "TIME_OUT",
                "PENDING"
        )
    }

    override fun didBecomeActive(savedState: Bundle?) {
        super.didBecomeActive(savedState)
        configStream.getUrlStream().subscribe(this::storeUrlConfig).apply { addTo(disposables) }
        configStream.getEmailStream().subscribe(this::storeEmailConfig).apply { addTo(disposables) }
        favouritesStream.favouriteOrders().subscribe(this::updateFavouriteFlags).apply { addTo(disposables) }
        // The result of this call is not added to disposables, so clearing them in
        // willResignActive does not touch this subscription.
        activeOrderManager.subscribeOrderStatus(transaction.id.toString(), this::updateOrderStatus, this::logError)
        // The filter and ofType together keep only LoggedIn statuses, and each emission replaces
        // user.
        userStatusStream
            .observable()
            .filter(this::isStatusChangeEvent)
            .ofType(UserStatus.LoggedIn::class.java)
            .subscribe(this::updateUserFromEvent)
            .apply{ addTo(disposables) }

        androidEventsService.addListener(androidEventsListener)

        presenter.showTransaction(transaction)
        // The header is built from the transaction alone. A missing venueId becomes 0 and a
        // missing logo becomes an empty string.
        presenter.showVenue(
                VenueEntity(
                    name = transaction.venue,
                    id = transaction.venueId ?: 0,
                    logoImage = transaction.logoImage ?: ""
                )
        )
        presenter.dismissRequests().subscribe { dismiss() }.apply { addTo(disposables) }
        // Unlisted strings fall to Pending. For example, "TIME_OUT" displays as Pending, yet it
        // appears in unavailableStatuses, so setStatusActive also receives false.
        val orderStatus = when (transaction.status) {
            "ACCEPTED" -> OrderStatus.Accepted(null)
            "REJECTED-VENDOR" -> OrderStatus.Rejected("")
            "PENDING" -> OrderStatus.Pending
            "PAYMENT_FAILED" -> OrderStatus.Error()
            "REJECTED-TIMEOUT" -> OrderStatus.Timeout
            "READY" -> OrderStatus.Ready()
            else -> OrderStatus.Pending
        }
        presenter.showOrderStatus(orderStatus)

        // Reorder requests go to navigateToVenue, which asks the router to show history help for
        // this transaction.
        presenter.reorderRequests()
                .subscribe { navigateToVenue() }
                .apply { addTo(disposables) }
        presenter.emailRequests().subscribe(this::emailSupport).apply { addTo(disposables) }
        // The one-second delay runs on the Rx computation scheduler; results are moved back to
        // the UI scheduler before reorder and its router call run.
        presenter.venueRequests()
                .map { buildVenueEntity(it) }
                .delay(1, TimeUnit.SECONDS)
                .observeOn(schedulerProvider.ui())
                .subscribe(this::reorder)
                .apply { addTo(disposables) }
        // Example: venueId 12, status "ACCEPTED" and type "salesorder" give true. A null venueId,
        // a "PENDING" status or any other type gives false.
        presenter.setReorderable(transaction.venueId != null && transaction.status  != "PENDING" && transaction.type == "salesorder")
        presenter.setStatusActive(!unavailableStatuses.contains(transaction.status))

        presenter.emailReceiptRequests()
            .subscribe{ sendEmailReceipt() }
            .apply { addTo(disposables) }

        presenter.close().subscribe { dismissOnClose() }.apply { addTo(disposables) }

        presenter.favouriteRemovals().subscribe { removeFavourite() }.apply { addTo(disposables) }
    }

    /**
     * Clear (unlike dispose) leaves the CompositeDisposable usable, so a later didBecomeActive can
     * add to it again.
     */
    override fun willResignActive() {
        super.willResignActive()
        androidEventsService.removeListener(androidEventsListener)
        disposables.clear()
    }

    /**
     * The body carries the SDK level, app version, user id and a document reference. The reference
     * is "SO" for sales orders and "CT" otherwise, followed by the id, so "SO" plus id 123 gives
     * "SO123". The parameter shadows the field and is the transaction emitted by the presenter.
     */
    private fun emailSupport(transaction: TransactionEntity) {
        val docTypePrefix = if (transaction.type == "salesorder") "SO" else "CT"
        val message = "Acme Support\n(Android ${Build.VERSION.SDK_INT} - ${getAppVersion()} ${user.id} $docTypePrefix${transaction.id}) "

        // Falls back to a fixed address when no email config has arrived yet.
        val emailTo = emailConfig?.supportUrl ?: "support@acme.example"
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
        val uri = Uri.fromParts("mailto", emailTo, null)
        val intent = Intent(Intent.ACTION_SENDTO, uri).apply {
            putExtra(Intent.EXTRA_SUBJECT, "")
            putExtra(Intent.EXTRA_TEXT, message)
        }
        val chooserIntent = Intent.createChooser(intent, "Send Email")
        context.startActivity(chooserIntent)
    }

    private fun storeUrlConfig(url: UrlConfig){
        urlConfig = url
    }

    private fun storeEmailConfig(url: EmailConfig){
        emailConfig = url
    }

    /**
     * Logs errors at debug level only; nothing is shown to the user.
     */
    private fun logError(it: Throwable) = Timber.d(it)

    private fun isStatusChangeEvent(it: UserStatus) = it is UserStatus.LoggedIn

    private fun updateUserFromEvent(status: UserStatus.LoggedIn) {
        user = status.user
    }

    /**
     * Builds a favourite order pre-filled from this transaction, with empty hash, id and image.
     * Null items become an empty list and a null item id becomes 0, but null options stay null.
     */
    private fun toFavouriteOrder(transaction: TransactionEntity) =
        FavouriteOrderEntity(
            orderHash = "",
            id = "",
            items = transaction.items?.map {
                Item(it?.id ?: 0, "", it?.name , it?.options?.map { Option(it.group, it.id, it.name, it.price) })
            } ?: listOf(),
            note = transaction.orderNote ?: "",
            venueId = transaction.venueId ?: 0,
            venueImage = "",
            venueName = transaction.venue ?: ""
        )

    /**
     * Handles dismissRequests; dismissOnClose handles the close stream with the same effect.
     */
    private fun dismiss() {
        listener.onDismiss()
    }

    private fun dismissOnClose() {
        listener.onDismiss()
    }

    private fun navigateToVenue() = router<TransactionDetailRouter> { showHistoryHelp(transaction) }

    /**
     * The !! throws when venueId is null, which would end the venueRequests chain with an error.
     * setReorderable gets false in that case.
     */
    private fun buildVenueEntity(it: Unit) = VenueEntity(id = transaction.venueId!!)

    /**
     * Runs on the UI scheduler because of the observeOn in its chain. It logs the device bundle
     * plus customer, venue and transaction ids before routing.
     */
    private fun reorder(entity: VenueEntity) {
        val params = getDeviceBundle().apply {
            putString("customer_id", user.id.toString())
            putString("venue_id", entity.id.toString())
            putString("item_id", transaction.id)
        }
        firebaseAnalytics.logEvent("tap_reorder_from_history", params)

        // The loading state wraps only the router call, so it is hidden again as soon as
        // showVenueMenu returns.
        presenter.showLoading(LoadingOptions(true, message = "Reordering..."))
        router<TransactionDetailRouter>{ showVenueMenu(entity, toFavouriteOrder(transaction)) }
        presenter.showLoading(LoadingOptions(false))
    }

    private fun sendEmailReceipt() {
        // A sent receipt leaves the receipt button greyed out. An error is logged, and
        // presenter.hideLoading, on the main thread, enables the button again and shows the error.
        transactionRepository
            .emailReceipt(transaction)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
            },{
                Timber.d(it)
                presenter.hideLoading()
            })
            .apply { addTo(disposables) }
    }

    /**
     * Sends a removal of this transaction's id to the favourites stream. The resulting list
     * arrives back through updateFavouriteFlags.
     */
    private fun removeFavourite() {
        favouritesStream.emitFavouriteRemoved(transaction.id)
    }

    /**
     * Example with transaction id "5": the lists [], then ["5"], first set isFavourite to false.
     * The second list then calls showFavouriteRemoved and sets the flag to true. An identical list
     * repeated after true triggers nothing.
     */
    private fun updateFavouriteFlags(favourites: List<FavouriteOrderEntity>) {
        val favs = favourites.map { it.id }
        if (isFavourite == false) { // it's only false if it's been instantiated to false (i.e. not null)
            if (favs.contains(transaction.id)) {
                presenter.showFavouriteRemoved()
            }
        }
        isFavourite = favs.contains(transaction.id)
    }

    /**
     * Replaces the status derived from transaction.status with each live status from the
     * order-status subscription.
     */
    private fun updateOrderStatus(it: OrderStatusEntity) {
        presenter.showOrderStatus(it.orderStatus)
    }

    /**
     * Implemented by the parent. onDismiss is called on an unbusy back press, on dismiss requests
     * and on close.
     */
    interface DetailListener {
        fun onDismiss()
    }
}
