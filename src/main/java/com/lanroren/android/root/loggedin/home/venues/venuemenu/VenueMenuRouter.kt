/*
 * Attaches and detaches three child routers of the venue menu: the order screen goes into the
 * footer container of the bound layout, while venue info and order party go into the full-screen
 * container passed in. Each child is held in a nullable field that also marks whether it is
 * attached, so repeat attaches are ignored and detaches with nothing attached do nothing.
 * Detaching this router tears down all three.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu

import android.view.View
import android.view.ViewGroup
import com.uber.rib.core.ViewRouter
import app.core.ActionQueue
import app.core.AnimationHelper
import app.ui.binding.VenueMenuBinding
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.OrderBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.OrderRouter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.OrderView
import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty.OrderPartyBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty.OrderPartyRouter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty.OrderPartyView
import com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.VenueInfoBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.VenueInfoRouter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.VenueInfoView
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.venue.entity.VenueEntity

/**
 * [ViewRouter] for [VenueMenuView]. Responsible for attaching and detaching
 * the child routers whose views live in the
 * [VenueMenuBinding.venuemenuRibFooterContainer] and the [fullScreenView].
 */
class VenueMenuRouter(
    view: VenueMenuView,
    interactor: VenueMenuInteractor,
    component: VenueMenuBuilder.Component,
    private val fullScreenView: ViewGroup,
    private val orderBuilder: OrderBuilder,
    private val venueInfoBuilder: VenueInfoBuilder,
    private val orderPartyBuilder: OrderPartyBuilder,
    private val minimizeActionQueue: ActionQueue
) : ViewRouter<VenueMenuView, VenueMenuInteractor>
    (view, interactor, component) {
    /**
     * Non-null exactly while the matching child is attached: each attach sets it and each detach
     * clears it.
     */
    private var orderRouter: OrderRouter? = null
    private var venueInfoRouter: VenueInfoRouter? = null
    private var orderPartyRouter: OrderPartyRouter? = null
    private val binding = VenueMenuBinding.bind(view)

    /**
     * Attach the order [ViewRouter] to the footer container
     */
    fun attachOrder(
        venue: VenueEntity,
        isOrderOpen: Boolean = false,
        activeOrder: ActiveOrder? = null,
        order: OrderEntity? = null,
        fromFavourite: Boolean = false,
        fromActiveOrdersTab: Boolean = false
    ) {
        // A second call, even with another venue or order, leaves the existing order screen as it
        // is.
        if (orderRouter != null) {
            return
        }

        orderRouter = orderBuilder.createOrderScreen(
            binding.venuemenuRibFooterContainer,
            venue,
            order,
            isOrderOpen,
            activeOrder,
            fromFavourite,
            fromActiveOrdersTab
        )

        // Keep the view hidden until the minimize action queue shows it again
        if (activeOrder != null) {
            (orderRouter?.getView() as OrderView?)?.visibility = View.INVISIBLE
            // With an active order the view starts invisible but still takes layout space. The
            // queued block restores visibility whenever the queue runs it, and its null-safe
            // access does nothing if the order was detached by then.
            minimizeActionQueue.enqueue {
                (orderRouter?.getView() as OrderView?)?.visibility = View.VISIBLE
            }
        }

        // The view joins the footer before the router is attached as a child, so it is already in
        // the hierarchy at attach time.
        binding.venuemenuRibFooterContainer.addView(orderRouter?.getView() as OrderView?)
        attachChild(orderRouter!!)
    }

    /**
     * Detach the [OrderRouter]
     */
    fun detachOrder() {
        if (orderRouter == null) {
            return
        }

        // Teardown reverses attach: the child router is detached, then its view is removed, then
        // the field is cleared so a later attach builds a fresh screen.
        detachChild(orderRouter!!)
        binding.venuemenuRibFooterContainer.removeView(orderRouter?.getView() as OrderView?)
        orderRouter = null
    }

    /**
     * Attach the [VenueInfoRouter] to the full screen container
     * and animate its view in
     */
    fun attachVenueInfo(venue: VenueEntity) {
        if (venueInfoRouter != null) {
            return
        }

        // The builder gets the full-screen container as parent, and the new view is added to that
        // same container.
        venueInfoRouter = venueInfoBuilder.buildVenueInfo(fullScreenView, venue)

        fullScreenView.addView(venueInfoRouter?.getView() as VenueInfoView?)

        (venueInfoRouter?.getView() as VenueInfoView?)?.let { AnimationHelper.animateIn(it) }

        attachChild(venueInfoRouter!!)
    }

    /**
     * Detach the [VenueInfoRouter]
     */
    fun detachVenueInfo() {
        if (venueInfoRouter == null) {
            return
        }

        detachChild(venueInfoRouter!!)

        // Animate the view out before removing it
        (venueInfoRouter?.getView() as VenueInfoView?)?.let { AnimationHelper.animateOut(it) }
        fullScreenView.removeView(venueInfoRouter?.getView() as VenueInfoView?)
        venueInfoRouter = null
    }

    /**
     * Attach the [OrderPartyRouter] to the full screen container
     */
    fun attachOrderParty(
        venue: VenueEntity
    ) {
        if (orderPartyRouter != null) {
            return
        }

        orderPartyRouter = orderPartyBuilder.buildRouter(fullScreenView, venue)
        fullScreenView.addView(orderPartyRouter?.getView() as OrderPartyView?)
        attachChild(orderPartyRouter!!)
    }

    /**
     * Detach the [OrderPartyRouter]
     */
    fun detachOrderParty() {
        if (orderPartyRouter == null) {
            return
        }
        detachChild(orderPartyRouter!!)
        fullScreenView.removeView(orderPartyRouter?.getView() as OrderPartyView?)
        orderPartyRouter = null
    }

    /**
     * Each detach helper returns early when its child is absent, so all three calls work for any
     * mix of attached children.
     */
    override fun willDetach() {
        super.willDetach()
        detachOrder()
        detachVenueInfo()
        detachOrderParty()
    }
}
