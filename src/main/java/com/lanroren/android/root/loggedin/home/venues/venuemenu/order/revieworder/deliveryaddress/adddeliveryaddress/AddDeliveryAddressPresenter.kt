/*
 * Routes the add delivery address screen and its state picker, which it shows over fullScreenView.
 * showStateAddress builds the picker from the given regions, adds its view and attaches it, but
 * only when no picker is held. hideStateAddress detaches the picker, removes its view and clears
 * the reference. willDetach calls hideStateAddress, so the picker never outlives this screen.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress

import android.view.ViewGroup
import com.uber.rib.core.ViewRouter
import com.brivobex.data.deliveryaddress.entity.StateRegionsEntity
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.stateaddress.StateAddressBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.stateaddress.StateAddressPresenter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.stateaddress.StateAddressView

class AddDeliveryAddressPresenter(
        view: AddDeliveryAddressView,
        interactor: AddDeliveryAddressInteractor,
        component: AddDeliveryAddressFactory.AddDeliveryAddressComponent,
        private val fullScreenView: ViewGroup,
        private val stateAddressBuilder: StateAddressBuilder
) : ViewRouter<AddDeliveryAddressView, AddDeliveryAddressInteractor>(
        view,
        interactor,
        component) {

    /**
     * Non-null exactly while a picker is attached; showStateAddress and hideStateAddress are the
     * only writers.
     */
    private var stateAddressPresenter: StateAddressPresenter? = null

    override fun willDetach() {
        super.willDetach()
        // Ensures the picker is detached and its view removed when this screen goes away.
        hideStateAddress()
    }

    fun showStateAddress(stateRegionList: List<StateRegionsEntity>) {
        // At most one picker is shown; repeated state-selection events while it is open are
        // ignored.
        if (stateAddressPresenter != null) {
            return
        }

        // The region list goes to the builder as given; with an empty list, a picker is still
        // built and shown.
        stateAddressPresenter = stateAddressBuilder.buildRouter(fullScreenView, stateRegionList).also {
            fullScreenView.addView(it.view)
            attachChild(it)
        }
    }

    fun hideStateAddress() {
        // No-op when no picker is shown, so it is safe to call from both onClose and onDetach.
        val presenter = stateAddressPresenter ?: return
        detachChild(presenter)
        fullScreenView.removeView(presenter.view)
        // Cleared last so showStateAddress can build a new picker afterwards.
        stateAddressPresenter = null
    }
}
