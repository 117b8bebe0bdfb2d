/*
 * Drives the delivery-address screen by turning presenter event streams into actions once it
 * becomes active. Selecting an address starts a zone check through the repository against the
 * venue's address. An accepted address, with distance and duration added, goes to the listener and
 * the screen closes. Deletes go to the repository and then refresh the shared user state, and the
 * address list comes from the logged-in user's status stream. Back presses are intercepted while
 * the screen is active, and every subscription shares one disposable container that is disposed on
 * resign.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress

import scheduler.SchedulerProvider
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import events.AndroidEvents.AndroidEventsListener
import events.AndroidEventsService
import common.AddDeliveryAddressView2
import common.LoadingOptions
import io.reactivex.Observable
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressInteractor
import com.brivobex.data.deliveryaddress.DeliveryAddressRepository
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.deliveryaddress.entity.Distance
import com.brivobex.data.deliveryaddress.entity.Duration
import com.brivobex.data.venue.entity.VenueEntity
import io.reactivex.disposables.CompositeDisposable
import userstatus.UserStatus
import userstatus.UserStatusStream
import app.state.StateRelay
import javax.inject.Inject
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class DeliveryAddressInteractor: Interactor<DeliveryAddressInteractor.DeliveryAddressPresenter, com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.DeliveryAddressPresenter>() {

    /**
     * Collects every subscription made while active so willResignActive can cancel them all at
     * once.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var presenter: DeliveryAddressPresenter

    @Inject
    lateinit var listener: DeliveryAddressListener

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var userStatusStream: UserStatusStream

    @Inject
    lateinit var refreshUserStream: StateRelay

    @Inject
    lateinit var deliveryAddressRepository: DeliveryAddressRepository

    @Inject
    lateinit var venue: VenueEntity

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        // Registered here and removed in willResignActive, so this screen only takes back presses
        // while it is active.
        androidEventsService.addListener(backPressHandler)

        // Loading the address list starts only when the presenter emits a refresh, so nothing is
        // shown before that.
        presenter.refreshStream().subscribe { observeUserStatus() }.addTo(disposables)
        presenter.close().subscribe { listener.onBack() }.addTo(disposables)
        presenter.confirmRequests().subscribe { openAddDeliveryAddress() }.addTo(disposables)

        presenter.addressSelections()
                .subscribe { validateDeliveryAddress(it) }
                .addTo(disposables)

        presenter.deleteRequests()
                .subscribe { deleteAddress(it) }
                .addTo(disposables)
    }

    override fun willResignActive() {
        super.willResignActive()
        androidEventsService.removeListener(backPressHandler)
        disposables.dispose()
    }

    private val backPressHandler = object : AndroidEventsListener {
        override fun onBackPressed(): Boolean {
            listener.onBack()
            // Returning true marks the back press as handled after the listener has been told.
            return true
        }
    }

    /**
     * Implemented by the view, as bound in the builder module. showLoading and showError, used
     * below, come from AddDeliveryAddressView2.
     */
    interface DeliveryAddressPresenter : AddDeliveryAddressView2 {

        fun addressSelections(): Observable<DeliveryAddressEntity>

        fun refreshStream(): Observable<Unit>

        fun confirmRequests(): Observable<Unit>

        fun close(): Observable<Unit>

        fun deleteRequests(): Observable<String>

        fun onDeleteComplete()

        fun setDeliveryAddresses(addresses: List<DeliveryAddressEntity>?)

        fun onAddressAdded()

        fun setSubmitEnabled(boolean: Boolean)
    }

    interface DeliveryAddressListener {

        fun onBack()

        fun onAddressSelected(address: DeliveryAddressEntity)
    }

    private fun openAddDeliveryAddress() {
        router.attachAddDeliveryAddress()
    }

    private fun validateDeliveryAddress(address: DeliveryAddressEntity) {
        // Loading is shown before the distance check and hidden again once the request finishes.
        presenter.showLoading(LoadingOptions(true))
        deliveryAddressRepository.validateDeliveryAddressZone(venue.address.toString(), address.deliveryAddress)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(
                        {
                            presenter.showLoading(LoadingOptions(false))
                            // Only the first element of the first row is examined. An empty
                            // element list gives null, which is treated as out of range.
                            val element = it.first().elements.firstOrNull()
                            // The address is only accepted when it lies within the venue's delivery radius
                            if (element != null && element.isStatusOK() && element.distance.value <= venue.property.deliveryRadius) {
                                // A copy is sent with distance and duration filled in. A missing
                                // duration becomes value 0 with null text.
                                listener.onAddressSelected(address.copy(
                                        distance = Distance(value = element.distance.value, text = element.distance.text),
                                        duration = Duration(value = element.duration?.value ?: 0, text = element.duration?.text)
                                ))
                                // The screen closes only after the listener has received the
                                // accepted address.
                                listener.onBack()
                            } else {
                                presenter.setSubmitEnabled(false)
                            }
                        }, {
                    // A failed request re-enables submit so the user can retry, unlike an
                    // out-of-range result, which disables it.
                    Timber.d(it)
                    presenter.showLoading(LoadingOptions(false))
                    presenter.setSubmitEnabled(true)
                }
                ).addTo(disposables)
    }

    private fun deleteAddress(addressId: String) {
        deliveryAddressRepository.deleteDeliveryAddress(addressId)
                .compose(schedulerProvider.applySchedulers<Unit>())
                .doOnSubscribe { presenter.showLoading(LoadingOptions(true)) }
                .doOnEvent { presenter.showLoading(LoadingOptions(false)) }
                .doOnComplete {
                    // Emitting the state refresh should bring the updated address list through the
                    // user status stream.
                    refreshUserStream.emit()
                    presenter.onDeleteComplete()
                }
                .doOnError {
                    Timber.d(it)
                    presenter.showError(it)
                }
                .subscribe({}, {})
                .addTo(disposables)
    }

    private fun observeUserStatus() {
        userStatusStream.observable()
                .compose(schedulerProvider.applySchedulers())
                .filter { it is UserStatus.LoggedIn }
                .cast(UserStatus.LoggedIn::class.java)
                .map { it.user }
                .subscribe({ user ->
                    presenter.setDeliveryAddresses(user.address.delivery)
                }, Timber::d)
                .addTo(disposables)
    }

    inner class AddDeliveryAddressListener : AddDeliveryAddressInteractor.BackListener {

        override fun onBack(addressAdded: Boolean) {
            // The presenter is told about a new address only when the child reports one, but the
            // child is always detached.
            if (addressAdded) {
                presenter.onAddressAdded()
            }
            val deliveryAddressRouter = router
            deliveryAddressRouter.detachAddDeliveryAddress()
        }
    }
}
