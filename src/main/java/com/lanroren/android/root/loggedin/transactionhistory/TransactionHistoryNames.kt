/*
 * Gives the transaction history's interactor and router the names they call. Each function or
 * property forwards straight to a member that the view binding, repository, order status
 * interactor, router or data entity already has. Nothing here keeps state: every call reads or
 * writes the receiver it is called on.
 */
package com.lanroren.android.root.loggedin.transactionhistory

import androidx.viewpager.widget.ViewPager
import app.ui.binding.TransactionHistoryViewBinding
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.order.model.OrderStatusEntity
import com.brivobex.data.transaction.TransactionRepository
import com.brivobex.data.transaction.model.ActiveOrderEntity
import com.brivobex.data.transaction.model.Item
import com.brivobex.data.transaction.model.Name
import com.brivobex.data.transaction.model.Option
import com.brivobex.data.transaction.model.TransactionEntity
import com.brivobex.data.transaction.model.Vendor
import com.brivobex.data.venue.entity.VenueEntity
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import common.Pagination
import domain.TransactionRequests.TransactionHistoryRequest

/*
 * The names the order history reads its collaborators by, over the members they have.
 */

/** The pager of the history screen (active orders, then history). */
val TransactionHistoryViewBinding.myordersRibViewPager: ViewPager
    get() = viewPager

/** One page of the transaction history. */
fun TransactionRepository.getTransactionHistory(request: Pagination.Request) =
    getTransactionHistory(TransactionHistoryRequest(offset = request.offset, limit = request.limit))

/** Follows an active order's status while the order status interactor tracks it. */
fun OrderStatusInteractor.observeOrderStatus(
    orderId: String,
    consumer: (OrderStatusEntity) -> Unit,
    error: (Throwable) -> Unit
) = subscribeOrderStatus(orderId, consumer, error)

/**
 * Opening a transaction's detail goes to the router's show call with the same entity, and
 * detachTransactionDetail below undoes it through the matching hide.
 */
fun TransactionHistoryRouter.attachTransactionDetail(transaction: TransactionEntity) = showTransactionDetail(transaction)

fun TransactionHistoryRouter.detachTransactionDetail() = hideTransactionDetail()

/**
 * An active order opens its order status menu through the router, not the transaction detail.
 */
fun TransactionHistoryRouter.attachOrderStatus(activeOrder: ActiveOrder) = showActiveOrderMenu(activeOrder)

/**
 * favouriteOrder may be null and is passed on unchanged with the guest flag; detachVenueMenu hides
 * that menu again.
 */
fun TransactionHistoryRouter.attachVenueMenu(venue: VenueEntity, favouriteOrder: FavouriteOrderEntity?, guestLogin: Boolean) =
    showFavouriteVenueMenu(venue, favouriteOrder, guestLogin)

fun TransactionHistoryRouter.detachVenueMenu() = hideVenueMenu()

// Accessors under their Java names, as the history interactor calls them.
fun TransactionEntity.getId() = id
/**
 * Each getter only reads the property of the same name, so whatever the property holds, null
 * included, comes back unchanged.
 */
fun TransactionEntity.getType() = type
fun TransactionEntity.getOrderNote() = orderNote
fun ActiveOrderEntity.getId() = id
fun ActiveOrderEntity.getItems() = items
fun ActiveOrderEntity.getServiceType() = serviceType
fun ActiveOrderEntity.getVendor() = vendor
fun ActiveOrderEntity.getNote() = note
fun ActiveOrderEntity.getStatus() = status
/**
 * This is the only writer here: it replaces the note on the entity itself, so every holder of that
 * same ActiveOrderEntity sees the new note.
 */
fun ActiveOrderEntity.setNote(note: String?) {
    this.note = note
}
fun Vendor.getId() = id
fun Vendor.getName() = name
fun Vendor.getLogoImage() = logoImage
fun Vendor.getCoverImage() = coverImage
fun Item.getId() = id
fun Item.getName() = name
fun Item.getOptions() = options
fun Item.getPrice() = price
fun Option.getGroup() = group
fun Option.getId() = id
fun Option.getName() = name
fun Option.getPrice() = price
fun Name.getName() = name
fun OrderStatusEntity.getOrderStatus() = orderStatus
fun FavouriteOrderEntity.getVenueId() = venueId
