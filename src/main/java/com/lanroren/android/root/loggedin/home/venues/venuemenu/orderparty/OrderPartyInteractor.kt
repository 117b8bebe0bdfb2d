/*
 * Drives the order-party sheet. When it becomes active it subscribes to the presenter's event
 * streams and registers a back-press listener, and willResignActive tears both down. A click on
 * the content view either creates a group order for the venue through the repository and stores it
 * in the shared GroupOrderManager, or reuses the pending order. It then opens the system share
 * chooser with the invite text and tells the listener to close. The view's cancel stream, which
 * fires after its exit animation, also ends in listener.onClose.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty

import android.content.Context
import android.content.Intent
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager
import com.brivobex.data.orderparty.OrderPartyRepository
import com.brivobex.data.venue.entity.VenueEntity
import common.AddDeliveryAddressView2
import events.AndroidEvents
import events.AndroidEventsService
import common.LoadingOptions
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import scheduler.SchedulerProvider
import timber.log.Timber

class OrderPartyInteractor : Interactor<OrderPartyInteractor.Presenter, OrderPartyRouter>() {

    @Inject lateinit var context: Context

    @Inject lateinit var androidEventsService: AndroidEventsService

    @Inject lateinit var presenter: Presenter

    @Inject lateinit var listener: Listener

    @Inject lateinit var schedulerProvider: SchedulerProvider

    @Inject lateinit var venue: VenueEntity

    @Inject lateinit var orderPartyRepository: OrderPartyRepository

    @Inject lateinit var groupOrderManager: GroupOrderManager

    /**
     * Holds every subscription made while active, including the network request, so
     * willResignActive can cancel them together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)

        // Registered here and removed in willResignActive, so back presses reach this sheet only
        // while it is active.
        androidEventsService.addListener(backPressListener)

        // Clicks on the sheet itself are consumed without further action
        presenter
            .backPressEvents()
            .subscribe { }
            .addTo(disposables)

        // cancelClicks emits on clicks of the view's content view, and those clicks start the
        // create-or-share flow.
        presenter
            .cancelClicks()
            .subscribe { createGroupOrderOrShare() }
            .addTo(disposables)

        // cancel emits only after the view's exit animation ends, so the parent is asked to close
        // once the sheet is already off screen.
        presenter
            .cancel()
            .subscribe { listener.onClose() }
            .addTo(disposables)
    }

    private fun createGroupOrderOrShare() {
        // With no pending order, one is created first. Otherwise the existing invite is shared
        // with no network call.
        if (groupOrderManager.pendingGroupOrder == null) {
            // Loading hides the price text and shows the progress bar; both result branches switch
            // it back off.
            presenter.showLoading(LoadingOptions(true))
            orderPartyRepository
                .createOrderParty(venue.id)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(
                    { groupOrderEntity ->
                        presenter.showLoading(LoadingOptions(false))

                        // The order is stored before shareInviteLink, because that method builds
                        // its text from groupOrderManager.pendingGroupOrder.
                        groupOrderManager.setGroupOrder(groupOrderEntity)
                        shareInviteLink()
                        listener.onClose()
                    },
                    { throwable ->
                        Timber.d(throwable)
                        presenter.showLoading(LoadingOptions(false))
                        presenter.showError(throwable)
                    }
                ).addTo(disposables)
        } else {
            shareInviteLink()
            listener.onClose()
        }
    }

    private val backPressListener = object : AndroidEvents.AndroidEventsListener {

        override fun onBackPressed(): Boolean {
            // OrderPartyView.handleBack always returns true after it starts its exit animation, so
            // with that presenter the close arrives later through cancel. Both branches return
            // true, so the back press never reaches anything else.
            if (presenter.handleBack()) return true

            listener.onClose()
            return true
        }
    }

    private fun shareInviteLink() {
        val pendingGroupOrder = groupOrderManager.pendingGroupOrder
        // The venue's own name is used when there is no pending order or its vendorName is null.
        val restaurantName = pendingGroupOrder?.vendorName ?: venue.name
        val body = "Join my Orderly order from $restaurantName! \n${pendingGroupOrder?.inviteLink}"

        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, body.toString())
        }
        val shareIntent = Intent.createChooser(sendIntent, "Invite friends")

        // The chooser is started through androidEventsService, not the injected Context.
        androidEventsService.startActivityForResult(shareIntent, 101)
    }

    override fun willResignActive() {
        super.willResignActive()

        disposables.dispose()
        androidEventsService.removeListener(backPressListener)
    }

    /**
     * showLoading and showError come from AddDeliveryAddressView2; OrderPartyView overrides both.
     */
    interface Presenter : AddDeliveryAddressView2 {

        fun handleBack(): Boolean

        fun cancel(): Observable<Unit>

        fun backPressEvents(): Observable<Unit>

        fun cancelClicks(): Observable<Unit>
    }

    /**
     * onClose is called after sharing, after the dismiss animation, and in the back-press
     * fallback.
     */
    interface Listener {

        fun onClose()
    }
}
