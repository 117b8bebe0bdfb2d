package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress

import D5.SchedulerProvider
import F6.b_2
import F6.h_2
import L0.AndroidEventsListener
import L0.AndroidEventsService
import L0.BasePresenter
import L0.LoadingOptions
import a7.o_2
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressInteractor
import com.brivobex.data.deliveryaddress.DeliveryAddressRepository
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.deliveryaddress.entity.Distance
import com.brivobex.data.deliveryaddress.entity.Duration
import com.brivobex.data.venue.entity.VenueEntity
import disposables.a_2
import e2.UserStatus
import e2.UserStatusStream
import app.state.StateRelay
import javax.inject.Inject
import s7.a
import timber.log.Timber

/**
 * Drives the address list screen: checks a picked address against the venue's delivery radius,
 * deletes addresses and opens the add-address screen.
 */
class DeliveryAddressInteractor: h_2<DeliveryAddressInteractor.DeliveryAddressPresenter, DeliveryAddressRouter>() {

    private val disposables = a_2()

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

    override fun j2(savedInstanceState: b_2?) {
        super.j2(savedInstanceState)

        // Must stay paired with the removal in U2, or the handler outlives this screen and keeps
        // taking back presses.
        androidEventsService.addListener(backPressHandler)

        presenter.refreshStream().e { observeUserStatus() }.a(disposables)
        presenter.close().e { listener.onBack() }.a(disposables)
        presenter.confirmRequests().e { openAddDeliveryAddress() }.a(disposables)

        presenter.addressSelections()
                .e { validateDeliveryAddress(it) }
                .a(disposables)

        presenter.deleteRequests()
                .e { deleteAddress(it) }
                .a(disposables)
    }

    override fun U2() {
        super.U2()
        androidEventsService.removeListener(backPressHandler)
        disposables.d()
    }

    /**
     * Returning true marks the back press as handled here, so it closes this screen instead of
     * passing further.
     */
    private val backPressHandler = object : AndroidEventsListener.BackPressedListener {
        override fun onBackPressed(): Boolean {
            listener.onBack()
            return true
        }
    }

    interface DeliveryAddressPresenter : BasePresenter {

        fun addressSelections(): o_2<DeliveryAddressEntity>

        fun refreshStream(): o_2<Unit>

        fun confirmRequests(): o_2<Unit>

        fun close(): o_2<Unit>

        fun deleteRequests(): o_2<String>

        fun onDeleteComplete()

        fun setDeliveryAddresses(addresses: List<DeliveryAddressEntity>)

        fun onAddressAdded()

        fun setSubmitEnabled(boolean: Boolean)
    }

    interface DeliveryAddressListener {

        fun onBack()

        fun onAddressSelected(address: DeliveryAddressEntity)
    }

    private fun openAddDeliveryAddress() {
        G2().attachAddDeliveryAddress()
    }

    private fun validateDeliveryAddress(address: DeliveryAddressEntity) {
        // Loading is shown before the distance check and hidden again only in the success branch.
        presenter.renderLoading(LoadingOptions(true))
        deliveryAddressRepository.validateDeliveryAddressZone(venue.address.toString(), address.deliveryAddress)
                .g(schedulerProvider.ui())
                .a(
                        {
                            presenter.renderLoading(LoadingOptions(false))
                            val element = it.first().elements.firstOrNull()
                            // The address is only accepted when it lies within the venue's delivery radius
                            if (element != null && element.isStatusOK && element.distance.value <= venue.property.deliveryRadius) {
                                // The address is passed on with the measured distance before the
                                // screen closes; a missing duration becomes 0 with no text.
                                listener.onAddressSelected(address.copy(
                                        distance = Distance(value = element.distance.value, text = element.distance.text),
                                        duration = Duration(value = element.duration?.value ?: 0, text = element.duration?.text)
                                ))
                                listener.onBack()
                            } else {
                                // A result with no element, a status that is not OK, or a distance
                                // past the radius leaves submit disabled.
                                presenter.setSubmitEnabled(false)
                            }
                        }, {
                    Timber.d(it)
                    // After a failed request submit is re-enabled so the user can try again.
                    presenter.setSubmitEnabled(true)
                }
                ).a(disposables)
    }

    private fun deleteAddress(addressId: String) {
        deliveryAddressRepository.deleteDeliveryAddress(addressId)
                .g(schedulerProvider.ui())
                .p { presenter.renderLoading(LoadingOptions(true)) }
                .n { presenter.renderLoading(LoadingOptions(false)) }
                .l {
                    // The user refresh is signalled before the view hears the delete is done; the
                    // list itself is filled from user status in observeUserStatus.
                    refreshUserStream.emit()
                    presenter.onDeleteComplete()
                }
                .m {
                    Timber.d(it)
                    presenter.showError(it)
                }
                .C()
                .a(disposables)
    }

    private fun observeUserStatus() {
        // Only logged-in statuses reach the list, and each one replaces the shown addresses with
        // that user's delivery addresses.
        userStatusStream.observable()
                .r(schedulerProvider.ui())
                .N { it is UserStatus.LoggedIn }
                .n(UserStatus.LoggedIn::class.java)
                .g0 { it.user }
                .E0({ user ->
                    presenter.setDeliveryAddresses(user.address.delivery)
                }, Timber::d)
                .a(disposables)
    }

    inner class AddDeliveryAddressListener : AddDeliveryAddressInteractor.BackListener {

        /**
         * The add screen is detached whether or not an address was added; onAddressAdded runs only
         * when one was.
         */
        override fun onBack(addressAdded: Boolean) {
            if (addressAdded) {
                presenter.onAddressAdded()
            }
            val deliveryAddressRouter = G2()
            deliveryAddressRouter.detachAddDeliveryAddress()
        }
    }
}
