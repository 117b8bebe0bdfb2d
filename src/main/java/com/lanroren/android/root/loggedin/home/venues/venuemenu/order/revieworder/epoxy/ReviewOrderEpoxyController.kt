/*
 * Builds the rows of an order review list with Epoxy: dine-in number, delivery address, the
 * order's items or a group order's members, discounts and fees, ads, recommendations, a no-waste
 * toggle, payment, schedule, promo, note and a group order exit row. Each setter or toggle stores
 * one value and calls requestModelBuild, and buildModels reads all of that state to lay the rows
 * out from top to bottom. Taps and text edits go back to the host through Listener, or update
 * local state (expanded members, note, dine-in number, no-waste) and trigger another build.
 * setOrderPartyEntity compares the group's vendorId with venue, so venue must be set before it is
 * called.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import android.content.Context
import android.os.Bundle
import carousel.adsCarouselModel
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.RecommendationState as Recommendations
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.epoxy.RecommendationItemModel_
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.epoxy.recommendationCarousel
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder.Schedule
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.ads.entity.AdEntity
import com.brivobex.data.ads.entity.AdGroupEntity
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.model.Adjustment
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.order.model.OrderReviewEntity
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.brivobex.data.payments.model.PaymentSourceEntity
import com.brivobex.data.user.entity.Balance
import com.brivobex.data.user.entity.UserEntity
import com.brivobex.data.venue.entity.VenueEntity
import orderparty.OrderMember
import ui.divider
import ui.headerEpoxyModel
import ui.sectionDivider

/**
 * Owns all review-screen state between builds; the host pushes data in through the setters and
 * receives user actions through listener.
 */
class ReviewOrderEpoxyController(context: Context, private val listener: Listener): EpoxyController() {

    private var isAddPromoEnabled = false
    private var isNoWasteToggleEnabled = false
    private var isDeliveryServiceEnabled = false
    private var isDineInServiceEnabled = false
    private var isScheduledOrderEnabled = false
    private var showCheckoutAds = false
    private var ads: AdGroupEntity? = null
    private var isFilled = false
    private var aspectRatio: Float = 0.0f
    /**
     * Used only by logTapSuggestedItem to log taps on recommended items.
     */
    private val analytics = FirebaseAnalytics.getInstance(context)
    /**
     * Set only in setOrderPartyEntity; it switches buildModels between the single-user item list
     * and the group order layout.
     */
    private var isGroupOrder: Boolean = false
    /**
     * True when the order has at least one menu item; discounts, fees, recommendations and the
     * schedule row are shown only when it is true. Only setOrder updates it.
     */
    private var hasOrder: Boolean = false

    var order: OrderEntity? = null
        private set
    private var orderReview: OrderReviewEntity? = null
    private var userEntity: UserEntity? = null
    private var groupOrderEntity: GroupOrderEntity? = null
    private var isPaymentRequired = false
    private var paymentSource: PaymentSourceEntity? = null
    private var balance: Balance? = null
    /**
     * Read when setOrderPartyEntity runs and when a suggested-item tap is logged; changing it
     * later does not recompute isGroupOrder.
     */
    var venue: VenueEntity? = null
    /**
     * buildModels sets this back to null when the delivery service is off, so a stored address
     * survives only while the delivery row is shown.
     */
    var deliveryAddress: DeliveryAddressEntity? = null
        private set
    /**
     * Starts as Asap, which the schedule row shows as "ASAP" until setOrderSchedule gives a later
     * time.
     */
    private var schedule: Schedule = Schedule.Asap
    /**
     * Starts as Empty, which still shows the recommendations section, filled with three
     * placeholder items.
     */
    private var recommendations: Recommendations = Recommendations.Empty
    private var code: String = ""

    /**
     * User ids whose rows are expanded; the current user's row and each member row add or remove
     * their id here on toggle, and it is kept across builds.
     */
    private val expandedMemberUserId = mutableListOf<String>()

    /**
     * Rows for other group members, each shown with its own items when its userId is in
     * expandedMemberUserId.
     */
    private var groupOrderMembers: List<OrderMember> = emptyList()

    /**
     * Besides storing the order, this resets the editable note, e.g. a note of "No cutlery. Ring
     * bell" becomes "Ring bell", and recomputes hasOrder from the menu items.
     */
    fun setOrder(order: OrderEntity) {
        this.order = order
        // The cutlery flag is kept as a prefix of the note and is not part of the editable text
        noteText = order.note?.removePrefix("No cutlery. ").orEmpty()
        hasOrder = this.order?.menuItems.isNullOrEmpty().not()
        requestModelBuild()
    }

    fun setOrderReview(orderReview: OrderReviewEntity?) {
        this.orderReview = orderReview
        requestModelBuild()
    }

    fun setUserEntity(userEntity: UserEntity) {
        this.userEntity = userEntity
        requestModelBuild()
    }

    fun setOrderPartyEntity(groupOrderEntity: GroupOrderEntity?) {
        this.groupOrderEntity = groupOrderEntity
        // The entity counts as a group order here only when it belongs to the current venue; with
        // venue still null, any non-null vendorId gives false.
        isGroupOrder = groupOrderEntity != null && groupOrderEntity.vendorId == venue?.id
        requestModelBuild()
    }

    fun setPaymentRequired(isPaymentRequired: Boolean) {
        this.isPaymentRequired = isPaymentRequired
        requestModelBuild()
    }

    fun setPaymentSource(paymentSource: PaymentSourceEntity?) {
        this.paymentSource = paymentSource
        requestModelBuild()
    }

    fun setBalance(balance: Balance?) {
        this.balance = balance
        requestModelBuild()
    }

    fun setDeliveryAddress(deliveryAddress: DeliveryAddressEntity) {
        this.deliveryAddress = deliveryAddress
        requestModelBuild()
    }

    fun setOrderSchedule(schedule: Schedule) {
        this.schedule = schedule
        requestModelBuild()
    }

    fun setRecommendations(recommendations: Recommendations) {
        this.recommendations = recommendations
        requestModelBuild()
    }

    fun setCode(code: String) {
        this.code = code
        requestModelBuild()
    }

    fun setOrderPartyMemberOrderItem(orderPartyMemberOrderItem: List<OrderMember>) {
        groupOrderMembers = orderPartyMemberOrderItem
        requestModelBuild()
    }

    /**
     * True for the host, or for a user whose id matches the customerId of any listed member;
     * always false outside a group order.
     */
    private fun isCurrentUser(): Boolean {
        if (isGroupOrder.not()) return false
        return when {
            isUserOrderPartyHost() -> true
            groupOrderEntity?.members?.firstOrNull { it.customerId == userEntity?.id } != null -> true
            else -> false
        }
    }

    /**
     * Compares the leader's customer id with the signed-in user's id; two null ids would also
     * compare equal.
     */
    private fun isUserOrderPartyHost(): Boolean {
        if (isGroupOrder.not()) return false
        return groupOrderEntity?.leaderCustomerId == userEntity?.id
    }

    /**
     * Adds one editable row per item of the order, passing the index so the divider rule can find
     * the last item. Used both for a single-user order and for the current user's expanded rows in
     * a group order.
     */
    private fun buildOrderMenuItem() {
        order?.menuItems?.mapIndexed { index, refinedMenuItem ->
            orderItem {
                id(refinedMenuItem.id)
                isGroupOrder(this@ReviewOrderEpoxyController.isGroupOrder)
                isEditable(true)
                orderItem(refinedMenuItem.mapToOrderItem())
                // Passes the item's next upsize option as price and option name, or null when
                // nextUpsize returns none.
                upsize(refinedMenuItem.nextUpsize()?.let { upsizeOption ->
                    OrderItemModel.OrderItemUpsize(
                        price = upsizeOption.additional,
                        option = upsizeOption.option.name
                    )
                })
                onAddClick { listener.onItemAddClicked(refinedMenuItem) }
                onSuggestedItemClick { listener.onSuggestedItemClicked(refinedMenuItem) }
                onRemoveClick { listener.onItemRemoveClicked(refinedMenuItem) }
            }

            // Items without an upsize row outside a group order, and the last item, are followed by a divider
            val shouldShowDividerEpoxyItem =
                (refinedMenuItem.nextUpsize() == null &&
                        isGroupOrder.not()) ||
                        (
                                order?.menuItems?.let { menuItems ->
                                    index == menuItems.size - 1
                                } ?: false
                                )

            // For example, with three items outside a group order where only item 0 has an upsize,
            // items 1 and 2 get a divider and item 0 does not; in a group order only the last item
            // does.
            if (shouldShowDividerEpoxyItem) {
                divider {
                    id("orderDivider$index")
                    height(0)
                }
            }
        }
    }

    /**
     * Sends the venue id and the item's id, name and price as strings under the
     * "tap_suggested_item" event; the venue id is null when venue is not set.
     */
    private fun logTapSuggestedItem(menusItem: RefinedMenuItem) {
        val params = Bundle()
        params.putString("venue_id", venue?.id?.toString())
        params.putString("item_id", menusItem.item.id.toString())
        params.putString("item_name", menusItem.item.name)
        params.putString("item_price", menusItem.item.price)
        analytics.logEvent("tap_suggested_item", params)
    }

    /**
     * Only selected options are listed, and a name that contains a digit is prefixed with its
     * group, e.g. group "Size" with name "12 inch" becomes "Size (12 inch)" while "Cheese" stays
     * "Cheese". The price is prefixed with a dollar sign.
     */
    private fun RefinedMenuItem.mapToOrderItem(): OrderItemModel.OrderItemData {
        return OrderItemModel.OrderItemData(
            id = this.id,
            itemName = this.item.name,
            quantity = this.quantity.toString(),
            selectedItems = this.options.filter { it.isSelected }.map { item ->
                if (Regex(".*\\d+.*").matches(item.name)) {
                    "${item.group} (${item.name})"
                } else {
                    item.name
                }
            },
            itemPrice = "$${this.totalItemPrice()}"
        )
    }

    /**
     * Clears both payment values without requesting a build; the next build then drops the balance
     * and payment source rows and their dividers.
     */
    private fun resetPaymentSources() {
        paymentSource = null
        balance = null
    }

    /**
     * Empty counts as showable so that placeholders can be shown; a Result is shown only with at
     * least one recommendation, so an empty Result hides the whole section.
     */
    private fun shouldShowRecommendations(): Boolean {
        return recommendations.let {
            it is Recommendations.Empty ||
                    it is Recommendations.Result &&
                    it.recommendations.isNotEmpty()
        }
    }

    /**
     * Merges items with the same name into one row with their quantities added, e.g. two "Latte"
     * entries with quantities 1 and 2 give one row showing "3" with the first entry's id, options
     * and price. Options are read from the nested item, not from the refined item.
     */
    private fun snapDuplicateOrderItemQuantity(list: List<RefinedMenuItem>): List<OrderItemModel.OrderItemData> {
        return list.groupBy { it.item.name }.map { (_, report) ->
            val totalQuantities = report.sumOf { it.quantity }
            val item = report.first()
            OrderItemModel.OrderItemData(
                id = item.id,
                itemName = item.item.name,
                quantity = (if (item.quantity < totalQuantities) {
                    totalQuantities
                } else item.quantity)
                    .toString(),
                selectedItems = item.item.options.filter { it.isSelected }.map { item ->
                    if (Regex(".*\\d+.*").matches(item.name)) {
                        "${item.group} (${item.name})"
                    } else {
                        item.name
                    }
                },
                itemPrice = "$${item.totalItemPrice()}"
            )
        }
    }

    /**
     * Callbacks for every user action the rows forward to the host; the controller itself only
     * changes local view state.
     */
    interface Listener {
        fun onGroupMemberAddClicked()
        fun onItemAddClicked(item: RefinedMenuItem)
        fun onItemRemoveClicked(item: RefinedMenuItem)
        fun onCancelOrLeaveGroupOrderClicked(isHost: Boolean)
        fun onDeliveryAddressClicked()
        fun onPaymentSourceClicked()
        fun onAdClicked(ad: AdEntity)
        fun onAddPromoClicked()
        fun onScheduleClicked(schedule: Schedule)
        fun onInviteClicked()
        fun onFeeInfo(fees: Adjustment)
        fun onSuggestedItemClicked(item: RefinedMenuItem)
    }

    /**
     * Read by the host; changed only by the no-waste row's toggle or toggleNoWaste.
     */
    var isNoWasteToggled = false
        private set
    /**
     * Updated on every keystroke from the note row and reset from the order each time setOrder
     * runs.
     */
    var noteText = ""
        private set
    private var dineInNumberText = ""
    /**
     * Setting this requests a build, so the dine-in row's text callback both stores the new number
     * and rebuilds.
     */
    var dineInNumber: String
        get() = dineInNumberText
        set(value) {
            dineInNumberText = value
            requestModelBuild()
        }

    fun toggleAddPromo(isEnabled: Boolean) {
        isAddPromoEnabled = isEnabled
        requestModelBuild()
    }

    fun toggleCheckoutAds(shouldShow: Boolean) {
        showCheckoutAds = shouldShow
        requestModelBuild()
    }

    fun toggleDeliveryService(isEnabled: Boolean) {
        isDeliveryServiceEnabled = isEnabled
        requestModelBuild()
    }

    fun toggleDineInService(isEnabled: Boolean) {
        isDineInServiceEnabled = isEnabled
        requestModelBuild()
    }

    fun toggleNoWaste(isToggled: Boolean) {
        isNoWasteToggled = isToggled
        requestModelBuild()
    }

    fun toggleScheduledOrder(isEnabled: Boolean) {
        isScheduledOrderEnabled = isEnabled
        requestModelBuild()
    }

    /**
     * isFilled and aspectRatio are applied to every ad model, whether one ad is shown alone or
     * several in a carousel.
     */
    fun showAds(
        ads: AdGroupEntity?,
        isFilled: Boolean = false,
        aspectRatio: Float = 0.0f
    ) {
        this.ads = ads
        this.isFilled = isFilled
        this.aspectRatio = aspectRatio
        requestModelBuild()
    }

    fun showNoWasteToggle(isEnabled: Boolean) {
        isNoWasteToggleEnabled = isEnabled
        requestModelBuild()
    }

    /**
     * Rows are added in a fixed order, and several branches write state as a side effect: turning
     * off dine-in clears the number and turning off delivery clears the address.
     */
    override fun buildModels() {
        // The dine-in row shows the stored number and writes edits back through the dineInNumber
        // setter.
        if (isDineInServiceEnabled) {
            dineInModel {
                id("dineIn")
                dineInNumber(dineInNumberText)
                onTextChanged {
                    dineInNumber = it
                }
            }
            divider {
                id("dineInDivider")
                height(0)
            }
        } else {
            // Clears the entered number so it is gone if dine-in is turned on again.
            dineInNumberText = ""
        }

        // When delivery is on, the address row and its divider are added; tapping the row only
        // notifies the listener.
        if (isDeliveryServiceEnabled) deliveryAddressModel {
            id("deliveryAddress")
            deliveryAddress(deliveryAddress?.deliveryAddress)
            onClick { listener.onDeliveryAddressClicked() }
        }.also {
            divider {
                id("deliveryDivider")
                height(0)
            }
        } else run {
            // run makes the else branch a block, so the address is dropped whenever delivery is
            // off.
            deliveryAddress = null
        }

        // Group order layout: first the current user's own row and, when expanded, their editable
        // items, then one row per other member, then a waiting row when the group has no members.
        if (isGroupOrder) {
            if (isCurrentUser()) {
                orderPartyCurrentUserEpoxyModel {
                    id("orderPartyCurrentUserEpoxyModel")
                    userEntity?.let { user(it) }
                    hasOrder(hasOrder)
                    // The current user's row is matched in expandedMemberUserId by the string form
                    // of their id.
                    isExpanded(expandedMemberUserId.contains(userEntity?.id?.toString()))
                    onInviteClick { listener.onInviteClicked() }
                    onToggleExpand {
                        val userId = userEntity?.id?.toString()
                        if (expandedMemberUserId.contains(userId)) {
                            expandedMemberUserId.remove(userId.orEmpty())
                        } else {
                            expandedMemberUserId.add(userId.orEmpty())
                        }
                        requestModelBuild()
                    }
                }
                divider {
                    id("hostDivider")
                    height(0)
                }

                // The current user's items are added only while their row is expanded, and they
                // stay editable.
                if (expandedMemberUserId.contains(userEntity?.id?.toString())) buildOrderMenuItem()
            }

            groupOrderMembers.forEach { member ->
                groupOrderMember {
                    id("groupOrderMember-${member.userId}")
                    member(member)
                    isExpanded(expandedMemberUserId.contains(member.userId))
                    // Marks whether the signed-in user leads the group, not whether this member
                    // does, so every member row gets the same value.
                    isLeader(this@ReviewOrderEpoxyController.userEntity?.id == groupOrderEntity?.leaderCustomerId)
                    onAddClick { listener.onGroupMemberAddClicked() }
                    onToggleExpand {
                        if (expandedMemberUserId.contains(member.userId)) {
                            expandedMemberUserId.remove(member.userId)
                        } else {
                            expandedMemberUserId.add(member.userId)
                        }
                        requestModelBuild()
                    }
                }

                // A member's items are read-only: isEditable is false and the suggested item and
                // remove callbacks do nothing.
                if (expandedMemberUserId.contains(member.userId)) {
                    // Looks up the member again by userId, so with duplicate ids the items of the
                    // first match are shown.
                    groupOrderMembers.first { it.userId == member.userId }.items.mapIndexed { _, item ->
                        orderItem {
                            id(item.id)
                            isGroupOrder(this@ReviewOrderEpoxyController.isGroupOrder)
                            isEditable(false)
                            orderItem(item.mapToOrderItem())
                            onSuggestedItemClick { }
                            onRemoveClick { }
                        }
                    }
                }

                divider {
                    id("itemDivider${member.userId}")
                    height(0)
                }
            }

            // Shown only when the members list is present and empty; a null list shows nothing.
            if (groupOrderEntity?.members?.isEmpty() == true) {
                waitingOthersModel {
                    id("waitingOthers")
                }
                divider {
                    id("waitingOthersDivider2")
                    height(0)
                }
            }
        } else {
            buildOrderMenuItem()
        }

        // Discounts and fees need both a review and at least one order item.
        orderReview?.apply {
            if (hasOrder) {
                // Discount
                discounts.map {
                    discountModel {
                        id(it.hashCode())
                        name(it.name)
                        amount(it.amount)
                    }
                }

                // Fee Breakdown
                with(fees) {
                    // Service fees are left out of the per-fee rows and handed to the summary row
                    // instead.
                    filterNot { it.type == SERVICE_FEE }
                        .map {
                            feeModel {
                                id(it.hashCode())
                                name(it.name)
                                amount(it.amount)
                            }
                        }
                    feesModel {
                        id("fees")
                        orderReview(this@apply)
                        // all is true for an empty list as well, so with no fees serviceFeeOnly is
                        // true and serviceFee is null.
                        serviceFeeOnly(this@with.all { fee -> fee.type == SERVICE_FEE })
                        serviceFee((this@with.firstOrNull { it.type == SERVICE_FEE }))
                        onFeeInfoClick(listener::onFeeInfo)
                    }
                }
            }
        }

        // Ads need both the checkout ads toggle and a non-null ad group.
        if (showCheckoutAds && ads != null) {
            sectionDivider {
                id("adsDivider")
            }

            // One ad becomes a single row; any other count, including zero, becomes a carousel.
            with(ads!!.ads) {
                if (size == 1) {
                    // size is 1 here, so firstOrNull always finds the ad and the early return,
                    // which would end buildModels, is not taken.
                    val ad = firstOrNull() ?: return
                    adModel {
                        id(ad.hashCode())
                        ad(ad)
                        isFilled(this@ReviewOrderEpoxyController.isFilled)
                        aspectRatio(this@ReviewOrderEpoxyController.aspectRatio)
                        onClick(listener::onAdClicked)
                    }
                } else {
                    // Carousel children are built directly, since models inside a carousel are
                    // passed to it rather than added to the controller.
                    val adModels = map { ad ->
                        AdModel_()
                            .id(ad.hashCode())
                            .ad(ad)
                            .isFilled(this@ReviewOrderEpoxyController.isFilled)
                            .aspectRatio(this@ReviewOrderEpoxyController.aspectRatio)
                            .onClick { listener.onAdClicked(ad) }
                    }
                    adsCarouselModel {
                        id("Ads")
                        models(adModels)
                        paddingDp(0)
                    }
                }
            }
        }

        // While recommendations are Empty, three placeholder items with ids loadingRecommendation0
        // to 2 are shown; a Result shows one item per recommendation keyed by its id, and any tap
        // is logged and forwarded to the listener.
        recommendations.also { recommendationState ->
            if (shouldShowRecommendations() && hasOrder) {
                sectionDivider {
                    id("recommendationsDivider")
                    backgroundRes(R.color.snow)
                }
                headerEpoxyModel {
                    id("recommendationsTitle")
                    title("People often add")
                    titleColorRes(R.color.silver_chalice)
                }

                recommendationCarousel {
                    id("recommendations")
                    val models = when (recommendationState) {
                        is Recommendations.Empty -> {
                            (0..2).map {
                                RecommendationItemModel_()
                                    .id("loadingRecommendation$it")
                                    .onClick { menuItem ->
                                        logTapSuggestedItem(menuItem)
                                        listener.onSuggestedItemClicked(menuItem)
                                    }
                            }
                        }
                        is Recommendations.Result -> {
                            recommendationState.recommendations.map {
                                RecommendationItemModel_()
                                    .id(it.id)
                                    .item(it)
                                    .onClick { menuItem ->
                                        logTapSuggestedItem(menuItem)
                                        listener.onSuggestedItemClicked(menuItem)
                                    }
                            }
                        }
                    }
                    // Left 16 dp, top 0, right 4 dp, bottom 16 dp and no spacing between items,
                    // from CAROUSEL_PADDING.
                    padding(CAROUSEL_PADDING)
                    models(models)
                }
            }
        }

        // The toggle writes isNoWasteToggled itself and rebuilds, so the host reads the choice
        // from that property.
        if (isNoWasteToggleEnabled) {
            sectionDivider {
                id("noWasteDivider")
                backgroundRes(R.color.snow)
            }
            noWasteToggleModel {
                id("noWasteToggle")
                isToggled(isNoWasteToggled)
                onToggle {
                    isNoWasteToggled = it
                    requestModelBuild()
                }
            }
        }

        sectionDivider {
            id("paymentDivider")
            backgroundRes(R.color.snow)
        }

        // The top payment divider appears only when at least one payment row follows.
        if (balance != null || paymentSource != null) {
            divider {
                id("topPaymentSectionDivider")
                height(0)
            }
        }

        balance?.also {
            balanceModel {
                id(it.hashCode())
                onClick(listener::onPaymentSourceClicked)
                isPaymentRequired(this@ReviewOrderEpoxyController.isPaymentRequired)
                balance(it)
            }
            divider {
                id("balanceDivider")
                height(0)
            }
        }

        paymentSource?.also {
            paymentSourceModel {
                id(it.id)
                // The payment source is marked selectable only when a balance row is also shown.
                isSelectable(balance != null)
                onClick(listener::onPaymentSourceClicked)
                paymentSource(
                    PaymentSourceModel.PaymentSource(
                        paymentType = it.paymentType,
                        description = it.description,
                        imageUrl = ""
                    )
                )
            }
            divider {
                id("paymentSourceDivider")
                height(0)
            }
        }

        // Scheduling is offered only for a non-empty order outside a group order; a later time is
        // shown in the "HH:mm" pattern.
        if (isScheduledOrderEnabled && hasOrder && isGroupOrder.not()) {
            scheduledOrderModel {
                id("scheduledOrder")
                scheduledTime(
                    when (schedule) {
                        Schedule.Asap -> "ASAP"
                        is Schedule.Later -> (schedule as Schedule.Later).time.format("HH:mm")
                    }
                )
                onClick { listener.onScheduleClicked(schedule) }
            }

            divider {
                id("scheduledOrderDivider")
                height(0)
            }
        }

        if (isAddPromoEnabled) {
            addPromoModel {
                id("addPromo")
                code(code)
                onClick { listener.onAddPromoClicked() }
            }
        }

        // Closes the payment section when any of the promo, balance or payment source rows was
        // shown.
        if (isAddPromoEnabled || balance != null || paymentSource != null) {
            divider {
                id("bottomPaymentSectionDivider")
                height(0)
            }
        }

        // The note row is always shown; each edit stores the text and rebuilds.
        addNoteModel {
            id("addNote")
            noteText(noteText)
            onTextChanged { text ->
                noteText = text
                requestModelBuild()
            }
        }

        // The host sees a cancel row and any other member a leave row; the listener gets isHost to
        // tell them apart.
        if (isGroupOrder) {
            val isHost = isUserOrderPartyHost()
            cancelLeaveGroupOrderModel {
                id("cancelLeaveGroupOrder")
                iconRes(if (isHost) R.drawable.ic_cancel_group_order else R.drawable.ic_leave_group_order)
                title(if (isHost) "Cancel group order" else "Leave group order")
                onClick { listener.onCancelOrLeaveGroupOrderClicked(isHost) }
            }
        }
    }

    /**
     * SERVICE_FEE is matched against each fee's type when building the fee rows.
     */
    companion object {
        const val SERVICE_FEE = "servicefee"

        const val DEFAULT_MARGIN = 16
        const val END_MARGIN = 4
        /**
         * Epoxy's Padding.dp order is left, top, right, bottom, then item spacing.
         */
        private val CAROUSEL_PADDING = Carousel.Padding.dp(
            DEFAULT_MARGIN, 0, END_MARGIN, DEFAULT_MARGIN, 0
        )
    }
}
