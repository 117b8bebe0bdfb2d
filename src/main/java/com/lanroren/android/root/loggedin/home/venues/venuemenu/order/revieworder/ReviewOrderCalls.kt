/*
 * Gives the review order code the names it calls. Each name forwards straight to a differently
 * named member of the order, the group order manager, the builders, the router, the review order
 * binding, the order member or ReviewOrderView2. None of them holds state or adds logic, so each
 * acts exactly like the member it forwards to. Changing what a name does means changing that one
 * line or its target. ReviewOrderChildListener joins the add mobile and delivery address
 * listeners, so one object can serve both children through listener().
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder

import android.view.ViewGroup
import app.ui.binding.ReviewOrderBinding
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.brivobex.data.venue.entity.VenueEntity
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile.AddMobileInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile.AddMobileParent
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile.AddMobileView
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.DeliveryAddressBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.DeliveryAddressInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.RecommendationComponent
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder.Schedule
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder.ScheduleOrderBuilder
import com.lanroren.android.root.loggedin.redemption.RedemptionBuilder
import io.reactivex.Notification
import io.reactivex.Observable
import java.math.BigDecimal
import com.brivobex.data.menu.entity.MenuEntity
import com.brivobex.data.orderparty.model.OrderPartyMember

/*
 * The review order files call these members under other names than the classes that stand for
 * them; each one here only forwards to the member that does the work.
 */

/** The order's total, summed by OrderEntity.getTotal(). */
val OrderEntity.total: BigDecimal get() = getTotal()

/** The latest state of the group order the user is in, or null outside one. */
fun GroupOrderManager.currentGroupOrder(): GroupOrderEntity? = pendingGroupOrder

/** Leaves the group order locally: clears the stored party and ends its updates. */
fun GroupOrderManager.reset() = clearGroupOrder()

/** Group order updates; next values always carry a GroupOrderEntity. */
@Suppress("UNCHECKED_CAST")
fun GroupOrderManager.groupOrderUpdates(): Observable<Notification<GroupOrderEntity>> =
    observeGroupOrder().map { it as Notification<GroupOrderEntity> }

/** Runs the listener once the add mobile sheet has animated out. */
fun AddMobileView.setOnCloseListener(onClosed: () -> Unit) = animateOutThen(onClosed)

/**
 * Named build so call sites read like a builder call; it returns whatever createRouter returns for
 * the given parent view group, initial schedule and venue.
 */
fun ScheduleOrderBuilder.build(parentViewGroup: ViewGroup, initialSchedule: Schedule, venue: VenueEntity) =
    createRouter(parentViewGroup, initialSchedule, venue)

/**
 * Internal, so only this module can call it; the result is buildPresenter's own.
 */
internal fun RecommendationComponent.build() = buildPresenter()

/**
 * mainView goes unchanged to createView, together with the parent view group.
 */
fun RedemptionBuilder.build(parentViewGroup: ViewGroup, mainView: Boolean) = createView(parentViewGroup, mainView)

/**
 * Only the parent view group is passed; the result is buildRouter's own.
 */
fun DeliveryAddressBuilder.build(parentViewGroup: ViewGroup) = buildRouter(parentViewGroup)

/**
 * Returns AddMobileParent.buildRouter's AddMobilePresenter, with a new view and interactor on each
 * call. The view is inflated without being added to parentViewGroup.
 */
fun AddMobileParent.build(parentViewGroup: ViewGroup) = buildRouter(parentViewGroup)

/**
 * The attach and detach names map one to one onto ReviewOrderRouter's show and remove methods. The
 * add mobile detach is the exception: it goes through bindAddMobileCallback.
 */
fun ReviewOrderRouter.attachRecommendations() = showRecommendation()

/**
 * The schedule and venue reach showScheduleOrder unchanged.
 */
fun ReviewOrderRouter.attachScheduleOrder(initialSchedule: Schedule, venue: VenueEntity) = showScheduleOrder(initialSchedule, venue)

fun ReviewOrderRouter.attachRedemption() = showRedemption()

fun ReviewOrderRouter.attachDeliveryAddress() = showDeliveryAddress()

fun ReviewOrderRouter.attachAddMobile() = showAddMobile()

/**
 * Only schedule order, redemption and delivery address have a remove-based detach here;
 * recommendations have no detach name at all.
 */
fun ReviewOrderRouter.detachScheduleOrder() = removeScheduleOrder()

fun ReviewOrderRouter.detachRedemption() = removeRedemption()

fun ReviewOrderRouter.detachDeliveryAddress() = removeDeliveryAddress()

/** Animates the add mobile sheet out, then detaches it (see ReviewOrderRouter.bindAddMobileCallback). */
fun ReviewOrderRouter.detachAddMobile() = bindAddMobileCallback()

/**
 * The add mobile and delivery address children both read their listener from listener(), so the
 * review order component hands them one object that is both.
 */
interface ReviewOrderChildListener : AddMobileInteractor.AddMobileListener, DeliveryAddressInteractor.DeliveryAddressListener

/* ReviewOrderView reads the views of ReviewOrderBinding under these names. */
val ReviewOrderBinding.closeButton get() = closeImage
val ReviewOrderBinding.receiptHelp get() = helpImage
val ReviewOrderBinding.venueImage get() = backImage
val ReviewOrderBinding.venueName get() = emptyText
/**
 * The pay button, its text and its progress resolve to contentLayout, totalText and loadingBar.
 * Whatever ReviewOrderView does to the pay button acts on those three views.
 */
val ReviewOrderBinding.payButton get() = contentLayout
val ReviewOrderBinding.payButtonText get() = totalText
val ReviewOrderBinding.payButtonProgress get() = loadingBar
val ReviewOrderBinding.footerButton get() = footer
val ReviewOrderBinding.recyclerView get() = itemsList
/**
 * The toolbar name resolves to infoImage, so code that places or pads the toolbar acts on that
 * view.
 */
val ReviewOrderBinding.revieworderRibToolbar get() = infoImage
val ReviewOrderBinding.serviceTabs get() = tabLayout

/** A party member with their order's items resolved on the menu (see OrderMember.create). */
fun domain.OrderMember.Companion.from(member: OrderPartyMember, menu: MenuEntity) = create(member, menu)

/** The member's customer id. */
val domain.OrderMember.customerId: String get() = id

/*
 * OrderInteractor drives the review order screen (ReviewOrderView2) under these names; import them
 * from this package.
 */

/** Shows the review with any of the dine-in number, delivery address and order; all optional. */
fun ReviewOrderView2.showReviewOrder(dineInNumber: String? = null, address: DeliveryAddressEntity? = null, order: OrderEntity? = null) =
    showReviewOrder(dineInNumber, address, order)

/** Closes the review order screen. */
fun ReviewOrderView2.close() = dismiss()

/** The cart is empty: the review (totals) is cleared, which leaves the pay button dimmed. */
fun ReviewOrderView2.hideCheckout() = clearOrderReview()

/** An item went into the cart: shows the "added to cart" banner. */
fun ReviewOrderView2.refreshItems() = showFavouritesAlert()

/** The placed order is done or failed: the group order is cleared so the cart can be ordered again. */
fun ReviewOrderView2.enablePlaceOrder() = clearOrderParty()
