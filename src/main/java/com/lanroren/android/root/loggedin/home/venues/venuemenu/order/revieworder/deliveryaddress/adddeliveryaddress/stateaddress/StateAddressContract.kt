/*
 * Interactor for the state picker: while active it relays the view's events to the parent
 * listener. It forwards a picked state name to onStateSelected and a close request to onClose, and
 * it refills the view with the injected region list each time backEvents fires. Its @Inject fields
 * must be set before didBecomeActive runs, because the back listener and all three subscriptions
 * read them.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.stateaddress

import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import events.AndroidEvents
import events.AndroidEventsService
import io.reactivex.Observable
import com.brivobex.data.deliveryaddress.entity.StateRegionsEntity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import io.reactivex.rxkotlin.addTo

class StateAddressContract : Interactor<StateAddressContract.Presenter, StateAddressPresenter>() {

    @Inject lateinit var presenter: Presenter

    @Inject lateinit var listener: StateAddressListenerContract

    @Inject lateinit var initialStateRegionList: List<StateRegionsEntity>

    @Inject lateinit var androidEventsService: AndroidEventsService

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    // Back press is always consumed; closes when the view does not handle it
    private val backListener = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed(): Boolean {
            if (!presenter.handleBack()) {
                listener.onClose()
            }
            return true
        }
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        androidEventsService.addListener(backListener)

        // The view's streams come from PublishSubjects, so an event emitted before these
        // subscriptions exist is dropped. The view's first posted backEvents must arrive after
        // this point, or the list stays empty.
        presenter.close()
            .subscribe { listener.onClose() }
            .addTo(compositeDisposable)

        presenter.stateSelected
            .subscribe { stateName -> listener.onStateSelected(stateName) }
            .addTo(compositeDisposable)

        // backEvents carries no data; each event resets the view to the injected list, which is
        // how the list gets filled after onFinishInflate posts its first event.
        presenter.backEvents
            .subscribe { presenter.showStateRegions(initialStateRegionList) }
            .addTo(compositeDisposable)
    }

    override fun willResignActive() {
        super.willResignActive()
        // The listener is removed before the subscriptions are disposed, so back presses stop
        // reaching handleBack once the screen is no longer active.
        androidEventsService.removeListener(backListener)
        compositeDisposable.dispose()
    }

    interface Presenter {
        val stateSelected: Observable<String>
        fun close(): Observable<Unit>
        val backEvents: Observable<Unit>
        fun showStateRegions(list: List<StateRegionsEntity>)
        fun handleBack(): Boolean
    }

    interface StateAddressListenerContract {
        fun onStateSelected(stateName: String)
        fun onClose()
    }

}
