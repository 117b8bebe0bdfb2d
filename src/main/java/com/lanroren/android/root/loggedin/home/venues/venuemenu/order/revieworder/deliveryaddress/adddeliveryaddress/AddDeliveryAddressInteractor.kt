/*
 * Drives the add-delivery-address screen. On activation it loads state regions from the repository
 * into a local list, registers a back-press handler, and subscribes to the view's close,
 * state-picker and submit streams. Picking a state opens a child picker through the router, and
 * that picker's listener writes the chosen name back into the view. On submit the state name is
 * replaced by its code from the loaded list, the address is saved, and success refreshes the user
 * stream and closes the screen. Deactivation unregisters the back handler and clears every
 * subscription.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress

import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.stateaddress.StateAddressContract
import com.brivobex.data.deliveryaddress.DeliveryAddressRepository
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.deliveryaddress.entity.StateRegionsEntity
import common.AddDeliveryAddressView2
import events.AndroidEvents
import events.AndroidEventsService
import common.LoadingOptions
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import scheduler.SchedulerProvider
import app.state.StateRelay
import timber.log.Timber
import javax.inject.Inject

class AddDeliveryAddressInteractor : Interactor<AddDeliveryAddressInteractor.AddDeliveryAddressViewContract, AddDeliveryAddressPresenter>() {

    interface BackListener {

        /**
         * handled is true only after a successful save; the back press and the view's close stream
         * both pass the default false.
         */
        fun onBack(handled: Boolean = false)
    }

    interface AddDeliveryAddressViewContract : AddDeliveryAddressView2 {

        fun close(): Observable<Unit>

        fun dismiss()

        fun stateSelectionEvents(): Observable<Unit>

        fun selectState(state: String)

        fun addressEvents(): Observable<DeliveryAddressEntity>
    }

    @Inject
    lateinit var presenter: AddDeliveryAddressViewContract

    @Inject
    lateinit var listener: BackListener

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var deliveryAddressRepository: DeliveryAddressRepository

    @Inject
    lateinit var refreshUserStream: StateRelay

    private val disposables = CompositeDisposable()

    // Consumes the system back press and forwards it to the listener
    private val backHandler = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed(): Boolean {
            listener.onBack()
            return true
        }
    }

    /**
     * Filled by the repository load at activation and read by both the picker and findStateCode;
     * each emission replaces the whole contents.
     */
    private val stateRegions = mutableListOf<StateRegionsEntity>()

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)
        // Paired with removeListener in willResignActive, so the handler only consumes back
        // presses while this screen is active.
        androidEventsService.addListener(backHandler)

        // No schedulers are applied here, and errors are only logged, so a failed load leaves the
        // list as it was.
        deliveryAddressRepository.getStateRegions()
                .subscribe({ saveStateRegions(it) }, { Timber.d(it) })
                .addTo(disposables)

        presenter.close()
                .subscribe { handleBack() }
                .addTo(disposables)

        presenter.stateSelectionEvents()
                .subscribe { showStateRegions() }
                .addTo(disposables)

        presenter.addressEvents()
                .subscribe { addDeliveryAddress(it) }
                .addTo(disposables)
    }

    override fun willResignActive() {
        super.willResignActive()
        androidEventsService.removeListener(backHandler)
        // clear() disposes the current subscriptions but keeps the container usable, so the next
        // didBecomeActive can add new ones.
        disposables.clear()
    }

    private fun handleBack() {
        listener.onBack()
    }

    private fun showStateRegions() {
        // With no regions loaded yet, tapping the state field does nothing.
        if (stateRegions.isNotEmpty()) {
            (router as AddDeliveryAddressPresenter).showStateAddress(stateRegions)
        }
    }

    private fun saveStateRegions(stateRegions: List<StateRegionsEntity>) {
        this.stateRegions.clear()
        this.stateRegions.addAll(stateRegions)
    }

    private fun addDeliveryAddress(deliveryAddressEntity: DeliveryAddressEntity) {
        // The state name is swapped for its code before saving; if regions have not loaded or no
        // name matches, the !! throws and the error is shown before any loading indicator appears.
        val stateCode = try {
            findStateCode(deliveryAddressEntity.state)
        } catch (e: NullPointerException) {
            handleError(e)
            return
        }
        deliveryAddressRepository.addDeliveryAddress(deliveryAddressEntity.copy(state = stateCode))
                // Mended: subscribed on io() only, so the result reached the views off the main thread.
                .compose(schedulerProvider.applySchedulers())
                .doOnSubscribe { showLoading() }
                .doOnEvent { _, e -> handleAddFailure(e) }
                .subscribe({ handleAddSuccess() }, { handleError(it) })
                .addTo(disposables)
    }

    // The address carries the state's display name; the repository expects its code
    private fun findStateCode(stateName: String) =
            stateRegions.firstOrNull { it.name == stateName }!!.code

    private fun showLoading() {
        presenter.showLoading(LoadingOptions(true))
    }

    /**
     * The throwable is ignored; this only turns loading off, and showing the error is left to
     * handleError.
     */
    private fun handleAddFailure(e: Throwable?) {
        presenter.showLoading(LoadingOptions(false))
    }

    /**
     * The refresh is emitted before dismissing, and onBack(true) tells the listener that this back
     * follows a completed save.
     */
    private fun handleAddSuccess() {
        refreshUserStream.emit()
        presenter.dismiss()
        listener.onBack(true)
    }

    inner class StateAddressListener : StateAddressContract.StateAddressListenerContract {
        /**
         * Only the display name comes back from the picker; findStateCode maps it to a code at
         * submit time.
         */
        override fun onStateSelected(state: String) {
            presenter.selectState(state)
        }

        /**
         * Only hides the picker; the state already shown in the view is left unchanged.
         */
        override fun onClose() {
            (router as AddDeliveryAddressPresenter).hideStateAddress()
        }
    }

    /**
     * Used both for a missing state code and for a failed save, so both paths log and show the
     * same way.
     */
    private fun handleError(e: Throwable) {
        Timber.d(e)
        presenter.showError(e)
    }
}
