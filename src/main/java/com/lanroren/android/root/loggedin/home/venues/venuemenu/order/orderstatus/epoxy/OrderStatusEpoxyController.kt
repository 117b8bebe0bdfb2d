/*
 * Turns order-status state into Epoxy models. Each setter stores one piece of state and, except
 * setRoktHashedEmail, asks for a rebuild. buildModels then emits, in order, the item list, the
 * group members, loyalty, a divider with an ad carousel, and the Rokt widget. Item rows come from
 * snapDuplicateOrderItemQuantity, which merges items that share a name. The expanded member ids
 * are kept only in this controller and are toggled from the members model's click callback.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy

import com.airbnb.epoxy.EpoxyController
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy.OrderItemState
import com.brivobex.data.ads.entity.AdEntity
import com.brivobex.data.ads.entity.AdGroupEntity
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.order.model.OrderStatusEntity
import com.brivobex.data.venue.entity.VenueEntity
import domain.OrderMember
import carousel.AdsCarouselModel as AdsCarouselModel_
import app.epoxy.models.DividerModel
import com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.epoxy.LoyaltyModel as LoyaltyModel_
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy.OrderStatusItemsEpoxyModel as OrderStatusItemsModel_
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy.OrderStatusGroupMembersEpoxyModel as GroupMembersModel_
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy.OrderStatusAdEpoxyModel as OrderStatusAdModel_
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy.RoktEpoxyModel as RoktWidgetModel_
import okhttp3.internal.toImmutableList

/**
 * onAdSelected goes to every ad model; needHelpListener runs from the item model's style callback.
 */
class OrderStatusEpoxyController(
    private val onAdSelected: (AdEntity) -> Unit,
    private val needHelpListener: () -> Unit
) : EpoxyController() {

    private var venue: VenueEntity? = null
    private var order: OrderEntity? = null
    private var whatHappened: String? = null
    private var ads: AdGroupEntity? = null
    private var orderStatus: OrderStatusEntity? = null
    private var groupOrderMembers: List<OrderMember> = emptyList()
    private var loyalty: LoyaltyEntity? = null
    private var isFilled: Boolean = false
    private var aspectRatio: Float = 0f
    private var roktModel: RoktWidgetModel.RoktModel? = null
    private var orderNote: String? = null

    /**
     * Merges items by name, keeping the order in which each name first appears. For example, Latte
     * ×1 and Latte ×2 become one row with quantity 3, while the id and price come from the first
     * Latte only.
     */
    private fun snapDuplicateOrderItemQuantity(list: List<RefinedMenuItem>): List<OrderItemState.Item> {
        return list
            .groupBy { it.item.name }
            .map { (_, items) ->
                var quantity = items.sumOf { it.quantity }
                val firstItem = items.first()

                // Selected options from this item
                val selectedOptions = firstItem.item.options
                    .filter { it.isSelected }
                    .map { option ->
                        val isNumeric = option.name.matches(Regex(".*\\d+.*"))
                        if (isNumeric) {
                            "${option.group} (${option.name})"
                        } else {
                            option.name
                        }
                    }

                // Options of the same-named items in the active order of the transaction list
                val transactionItemOptions = order?.activeOrderFromTransactionList?.items
                    ?.filter { it?.name == firstItem.item.name }
                    ?.flatMap { transactionItem ->
                        transactionItem?.options?.map { "${it.group} (${it.name})" } ?: emptyList()
                    }
                    ?.filter { it != null && it.isNotEmpty() } // Filter out null or empty strings
                    ?.distinct()

                // Selected options of every item in this group
                val orderItemData = items
                    .filter { it.item.name == firstItem.item.name }
                    .flatMap { item ->
                        item.item.options
                            .filter { it.isSelected }
                            .map { "${it.group} (${it.name})" }
                    }
                    .filter { it != null && it.isNotEmpty() } // Filter out null or empty strings
                    .distinct()

                // The shown quantity is never below the first item's own quantity
                if (firstItem.quantity >= quantity) {
                    quantity = firstItem.quantity
                }

                val combinedOptions: List<String>

                // Prioritize options from transaction items
                if (!transactionItemOptions.isNullOrEmpty() && transactionItemOptions.any { it != null && it.isNotEmpty() }) {
                    combinedOptions = transactionItemOptions

                } else {
                    // If transaction items don't have valid options, decide between orderItemData and items
                    combinedOptions = when {
                        orderItemData.isNotEmpty() && orderItemData.any { it != null && it.isNotEmpty() } ->
                            orderItemData // Use orderItemData if not empty

                        else ->
                            selectedOptions // Fallback to items' selected options
                    }
                }

                // Quantity and price are passed as text, with the price being "$" followed by the
                // first item's totalItemPrice.
                OrderItemState.Item(
                    id = firstItem.id,
                    name = firstItem.item.name,
                    quantity = quantity.toString(),
                    options = combinedOptions,
                    price = "$${firstItem.totalItemPrice()}"
                )
            }
    }

    override fun buildModels() {
        // The item list appears only when an order with menuItems is set, and it is disabled once
        // setWhatHappened has stored a message.
        order?.menuItems?.let { items ->
            OrderStatusItemsModel_()
                .setId("orderStatusItems")
                .setItems(snapDuplicateOrderItemQuantity(items))
                .setItemStyle { needHelpListener() }
                .setNote2(orderNote)
                .setEnabled(whatHappened == null)
                .addTo(this)
        }
        // The members model is added on every build, even when there are no members.
        GroupMembersModel_()
            .setId("groupMembers")
            .setOrderStatus2(orderStatus)
            .setGroupMembers(groupOrderMembers)
            .setExpandedIds(expandedGroupOrderIds.toImmutableList())
            .setClickListener {
                when {
                    // Tapping toggles an id in or out of the expanded list; adding a null id
                    // throws at it!!, and the rebuild shows the new state.
                    expandedGroupOrderIds.contains(it) -> expandedGroupOrderIds.remove(it)
                    else -> expandedGroupOrderIds.add(it!!)
                }
                requestModelBuild()
            }
            .addTo(this)
        loyalty?.let {
            LoyaltyModel_()
                .id(it.venueId.toLong())
                .loyalty(it)
                .addTo(this)
        }

        // This runs whenever an ad group is set, even an empty one. The ad models are not added to
        // the controller directly but go into the carousel, and each takes its id from the ad's
        // hashCode, so equal ads share an id.
        ads?.let {
            val ads = it.ads
            DividerModel().id("sectionDivider3").addTo(this)
            ads.map {
                OrderStatusAdModel_()
                    .setIds(it.hashCode())
                    .setAd(it)
                    .setFilled(isFilled)
                    .setAspectRatio(aspectRatio)
                    .setClickListener(onAdSelected)
            }.let { models ->
                AdsCarouselModel_()
                    .id("Ads")
                    .models(models)
                    .addTo(this)
            }
        }
        roktModel?.let {
            RoktWidgetModel_()
                .setId("rokt")
                .setRoktModel(it)
                .addTo(this)
        }
    }

    /**
     * Leaving out isFilled or aspectRatio resets them to false and 0f, not to their earlier
     * values.
     */
    fun setAds(ads: AdGroupEntity?, isFilled: Boolean = false, aspectRatio: Float = 0f) {
        this.ads = ads
        this.isFilled = isFilled
        this.aspectRatio = aspectRatio
        requestModelBuild()
    }

    fun setOrder(order: OrderEntity) {
        this.order = order
        requestModelBuild()
    }

    fun setOrderNote(orderNote: String) {
        // The order's own note wins over the argument, so this has that effect only after
        // setOrder, and only when that note is non-null.
        this.orderNote = order?.note ?: orderNote
        requestModelBuild()
    }

    fun setOrderStatus(orderStatus: OrderStatusEntity) {
        this.orderStatus = orderStatus
        requestModelBuild()
    }

    fun setPartyMemberOrders(groupOrderMembers: List<OrderMember>) {
        this.groupOrderMembers = groupOrderMembers
        requestModelBuild()
    }

    fun setRoktHashedEmail(roktModel: RoktWidgetModel.RoktModel) {
        // No rebuild is requested, so the widget appears at the next build that another setter or
        // a click starts.
        this.roktModel = roktModel
    }

    fun setVenue(venue: VenueEntity) {
        this.venue = venue
        requestModelBuild()
    }

    /**
     * A non-null message disables the item list model.
     */
    fun setWhatHappened(message: String?) {
        whatHappened = message
        requestModelBuild()
    }

    fun updateLoyalty(loyalty: LoyaltyEntity?) {
        this.loyalty = loyalty
        requestModelBuild()
    }

    /**
     * This list survives rebuilds and no setter clears it, so expanded members stay expanded when
     * new state arrives.
     */
    private val expandedGroupOrderIds = mutableListOf<String>()
}
