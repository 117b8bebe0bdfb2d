/*
 * Routes the delivery address screen and its one child, the add-address screen, which it shows
 * over fullScreenView. attachAddDeliveryAddress builds that child, resets the status bar, adds the
 * child's view and attaches it. detachAddDeliveryAddress undoes these steps and clears the held
 * reference. willDetach calls the detach, so no child outlives this router.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress

import com.uber.rib.core.ViewRouter
import android.view.ViewGroup
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressFactory
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressPresenter
import core.setDefaultStatusBar

class DeliveryAddressPresenter(view: DeliveryAddressView,
                            interactor: DeliveryAddressInteractor,
                            component: DeliveryAddressBuilder.Component,
                            private val fullScreenView: ViewGroup,
                            private val addDeliveryAddressBuilder: AddDeliveryAddressFactory)
    : ViewRouter<DeliveryAddressView, DeliveryAddressInteractor>(view, interactor, component) {

    /**
     * Holds the attached add-address child; null whenever none is attached.
     */
    private var addDeliveryAddressRouter: AddDeliveryAddressPresenter? = null

    override fun willDetach() {
        super.willDetach()
        // Takes down any add-address child still open so its view is not left in fullScreenView.
        detachAddDeliveryAddress()
    }

    /**
     * Only this method and detachAddDeliveryAddress write addDeliveryAddressRouter.
     */
    fun attachAddDeliveryAddress() {
        addDeliveryAddressRouter = addDeliveryAddressBuilder.buildPresenter(fullScreenView).also {
            // The add screen covers fullScreenView, so the status bar is reset before its view is
            // added.
            fullScreenView.setDefaultStatusBar()
            fullScreenView.addView(it.view)
            attachChild(it)
        }
    }

    fun detachAddDeliveryAddress() {
        // Returns early when no child is attached, so repeated calls do nothing.
        val addDeliveryAddressPresenter = addDeliveryAddressRouter ?: return
        // The child is detached first, then its view is removed, the reverse of the attach steps.
        detachChild(addDeliveryAddressPresenter)
        fullScreenView.removeView(addDeliveryAddressPresenter.view)
        addDeliveryAddressRouter = null
    }

}
