/*
 * Gives the review order list a Kotlin DSL over its row models. Each EpoxyController extension
 * creates one row model, runs the caller's block on it and adds the model to the controller.
 * Inside the block, the attribute extensions forward a value or a Kotlin lambda to the row model's
 * own setter, wrapping lambdas into the Consumer and VoidAction interfaces those setters expect.
 * OrderItemModel carries a cart line's plain display data, which the order item extensions turn
 * into the row's OrderItemState values. Nothing here keeps state of its own: the row models hold
 * it and draw it.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import app.epoxy.models.DividerEpoxyModelModel
import app.epoxy.models.DividerModel
import callbacks.Consumer
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.epoxy.RecommendationCarouselModel
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.epoxy.RecommendationEpoxyModel
import com.brivobex.data.ads.entity.AdEntity
import com.brivobex.data.order.model.Adjustment
import com.brivobex.data.order.model.OrderReviewEntity
import com.brivobex.data.payments.model.PaymentSourceEntity
import com.brivobex.data.user.entity.Balance
import com.brivobex.data.user.entity.UserEntity
import domain.OrderMember
import functions.VoidAction
import java.math.BigDecimal
import org.joda.time.LocalTime

/*
 * The builders Epoxy's processor writes for the review order rows: each creates the model, lets
 * the block set it up and adds it to the controller. The attribute names the controller uses are
 * given below as extensions onto the setters of the model copies in this package.
 */

/** The ad card under its generated name, as the ad carousel builds it. */
typealias AdModel_ = CheckoutAdsEpoxyModel

/**
 * The block runs on the new model before addTo, so every attribute has to be set inside it.
 * Because this function and apply are both inline, a bare return inside the block returns from the
 * calling function and skips addTo, which leaves the row out of the list.
 */
inline fun EpoxyController.dineInModel(modelInitializer: DineInServiceInputEpoxyModel.() -> Unit) {
    DineInServiceInputEpoxyModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.deliveryAddressModel(modelInitializer: AddDeliveryAddressEpoxyModel.() -> Unit) {
    AddDeliveryAddressEpoxyModel().apply(modelInitializer).addTo(this)
}

/**
 * The current user's row and the other members' rows (groupOrderMember below) are separate model
 * types, and each has its own attribute extensions further down.
 */
inline fun EpoxyController.orderPartyCurrentUserEpoxyModel(modelInitializer: OrderPartyCurrentUserEpoxyModel.() -> Unit) {
    OrderPartyCurrentUserEpoxyModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.groupOrderMember(modelInitializer: OrderPartyMemberEpoxyModel.() -> Unit) {
    OrderPartyMemberEpoxyModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.orderItem(modelInitializer: OrderItemEpoxyModel.() -> Unit) {
    OrderItemEpoxyModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.waitingOthersModel(modelInitializer: WaitingOthersEpoxyModel.() -> Unit) {
    WaitingOthersEpoxyModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.discountModel(modelInitializer: DiscountEpoxyModel.() -> Unit) {
    DiscountEpoxyModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.feeModel(modelInitializer: FeeEpoxyModel.() -> Unit) {
    FeeEpoxyModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.feesModel(modelInitializer: FeesEpoxyModel.() -> Unit) {
    FeesEpoxyModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.adModel(modelInitializer: CheckoutAdsEpoxyModel.() -> Unit) {
    CheckoutAdsEpoxyModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.noWasteToggleModel(modelInitializer: NoWasteToggleEpoxyModel.() -> Unit) {
    NoWasteToggleEpoxyModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.balanceModel(modelInitializer: CreditEpoxyModel.() -> Unit) {
    CreditEpoxyModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.paymentSourceModel(modelInitializer: CardEpoxyModel.() -> Unit) {
    CardEpoxyModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.scheduledOrderModel(modelInitializer: ScheduledOrderEpoxyModel.() -> Unit) {
    ScheduledOrderEpoxyModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.addPromoModel(modelInitializer: AddPromoEpoxyModel.() -> Unit) {
    AddPromoEpoxyModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.addNoteModel(modelInitializer: AddNoteViewModel.() -> Unit) {
    AddNoteViewModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.cancelLeaveGroupOrderModel(modelInitializer: CancelLeaveGroupOrderViewModel.() -> Unit) {
    CancelLeaveGroupOrderViewModel().apply(modelInitializer).addTo(this)
}

/** A party member's customer id, which keys their row and its expanded state. */
val OrderMember.userId: String get() = id

/**
 * The display data of one cart line and its upsize offer, under the names the controller builds
 * them with; the order item row shows them as OrderItemState.Item and UpsizeModel.
 */
object OrderItemModel {
    /**
     * Every display field is already text, quantity and price included, so no formatting happens
     * on the way to the row. An empty selectedItems list passes through as it is.
     */
    data class OrderItemData(
        val id: String,
        val itemName: String,
        val quantity: String,
        val selectedItems: List<String>,
        val itemPrice: String
    )

    /**
     * The price stays a BigDecimal rather than text; the upsize extension below copies it
     * unchanged into OrderItemState.UpsizeModel.
     */
    data class OrderItemUpsize(val price: BigDecimal, val option: String)
}

// Dine-in table number
fun DineInServiceInputEpoxyModel.dineInNumber(number: String) = dineInText(number)
/**
 * Each attribute extension has an expression body, so it returns whatever the model's setter
 * returns, and chaining after it depends on that setter's return type. The Consumer simply passes
 * each new text to the lambda.
 */
fun DineInServiceInputEpoxyModel.onTextChanged(onChange: (String) -> Unit) = callback(Consumer<String> { onChange(it) })

// Delivery address
fun AddDeliveryAddressEpoxyModel.deliveryAddress(address: String?) = address(address)
/**
 * The lambda runs with no arguments; the tap itself carries no address.
 */
fun AddDeliveryAddressEpoxyModel.onClick(onClick: () -> Unit) = setClickListener(VoidAction { onClick() })

// The current user's row of a group order
fun OrderPartyCurrentUserEpoxyModel.user(user: UserEntity) = setUser(user)
fun OrderPartyCurrentUserEpoxyModel.hasOrder(hasOrder: Boolean) = userHasOrder(hasOrder)
/**
 * Both party row types have an isExpanded extension, and the receiver picks which one applies:
 * here it goes to expanded, while the member row's goes to setExpanded.
 */
fun OrderPartyCurrentUserEpoxyModel.isExpanded(expanded: Boolean) = expanded(expanded)
fun OrderPartyCurrentUserEpoxyModel.onInviteClick(onClick: () -> Unit) = setAddListener(VoidAction { onClick() })
fun OrderPartyCurrentUserEpoxyModel.onToggleExpand(onToggle: () -> Unit) = setExpandListener(VoidAction { onToggle() })

// Another member's row of a group order
fun OrderPartyMemberEpoxyModel.member(member: OrderMember) = setOrderPartyItemDetails(member)
fun OrderPartyMemberEpoxyModel.isExpanded(expanded: Boolean) = setExpanded(expanded)
fun OrderPartyMemberEpoxyModel.isLeader(isLeader: Boolean) = setCurrentUserIsHost(isLeader)
fun OrderPartyMemberEpoxyModel.onAddClick(onClick: () -> Unit) = setGroupOrderMemberAction(VoidAction { onClick() })
fun OrderPartyMemberEpoxyModel.onToggleExpand(onToggle: () -> Unit) = setOrderPartyItemAction(VoidAction { onToggle() })

// One cart line: a group order line is drawn in the alternative style, and only an editable
// line shows its price and delete icon.
fun OrderItemEpoxyModel.isGroupOrder(isGroupOrder: Boolean) = apply { altStyle = isGroupOrder }
fun OrderItemEpoxyModel.isEditable(isEditable: Boolean) = canDelete(isEditable)
/**
 * The fields are copied by position in the order id, name, quantity, selected items, price, so the
 * OrderItemState.Item constructor must keep that parameter order.
 */
fun OrderItemEpoxyModel.orderItem(data: OrderItemModel.OrderItemData) =
    setItem(OrderItemState.Item(data.id, data.itemName, data.quantity, data.selectedItems, data.itemPrice))
/**
 * A null upsize sets upsizeModel to null, which clears an earlier offer rather than keeping it.
 * For example, OrderItemUpsize(BigDecimal("1.50"), "Large") becomes UpsizeModel(1.50, "Large").
 */
fun OrderItemEpoxyModel.upsize(upsize: OrderItemModel.OrderItemUpsize?) = apply {
    upsizeModel = upsize?.let { OrderItemState.UpsizeModel(it.price, it.option) }
}
fun OrderItemEpoxyModel.onAddClick(onClick: () -> Unit) = setUpsizeListener(VoidAction { onClick() })
/**
 * The three cart line taps each take a no-argument lambda: the upsize add, the suggested item and
 * the remove. They cannot tell lines apart, so the caller's lambda has to capture the line it
 * belongs to.
 */
fun OrderItemEpoxyModel.onSuggestedItemClick(onClick: () -> Unit) = itemListener(VoidAction { onClick() })
fun OrderItemEpoxyModel.onRemoveClick(onClick: () -> Unit) = setRemoveListener(VoidAction { onClick() })

// Discount and fee rows
fun DiscountEpoxyModel.amount(amount: String) = total(amount)
/**
 * The discount row and the fee row both take their amount as ready-made text through total, and
 * the receiver type decides which model gets it.
 */
fun FeeEpoxyModel.amount(amount: String) = total(amount)

// Fee summary
fun FeesEpoxyModel.orderReview(orderReview: OrderReviewEntity) = setOrderReview(orderReview)
fun FeesEpoxyModel.serviceFeeOnly(serviceFeeOnly: Boolean) = setPaymentRequired(serviceFeeOnly)
/**
 * The tapped Adjustment is passed through to the lambda, so a single callback can serve every fee
 * line in the summary.
 */
fun FeesEpoxyModel.onFeeInfoClick(onClick: (Adjustment) -> Unit) = setCallback(Consumer<Adjustment> { onClick(it) })

// Ad card
fun CheckoutAdsEpoxyModel.ad(ad: AdEntity) = setAd(ad)
fun CheckoutAdsEpoxyModel.isFilled(isFilled: Boolean) = setVisible(isFilled)
fun CheckoutAdsEpoxyModel.aspectRatio(aspectRatio: Float) = setAlpha(aspectRatio)
/**
 * The lambda receives the AdEntity of the tapped card, not just a signal that a tap happened.
 */
fun CheckoutAdsEpoxyModel.onClick(onClick: (AdEntity) -> Unit) = setAdCallback(Consumer<AdEntity> { onClick(it) })

// No-waste toggle
fun NoWasteToggleEpoxyModel.isToggled(isToggled: Boolean) = toggled(isToggled)
/**
 * The lambda gets the Boolean value the model reports, not the value it was bound with.
 */
fun NoWasteToggleEpoxyModel.onToggle(onToggle: (Boolean) -> Unit) = listener(Consumer<Boolean> { onToggle(it) })

// Balance (credit) row: highlighted when the order needs a payment
fun CreditEpoxyModel.onClick(onClick: () -> Unit) = setAdjustment(VoidAction { onClick() })
/**
 * The payment flag is the only input to the row's highlight.
 */
fun CreditEpoxyModel.isPaymentRequired(isPaymentRequired: Boolean) = highlighted(isPaymentRequired)
fun CreditEpoxyModel.balance(balance: Balance) = setBalance(balance)

// Card row
fun CardEpoxyModel.isSelectable(isSelectable: Boolean) = setShowDescription(isSelectable)
fun CardEpoxyModel.onClick(onClick: () -> Unit) = setOnChangeClicked(VoidAction { onClick() })
/**
 * The row takes the PaymentSourceModel.PaymentSource form of a payment source, not a
 * PaymentSourceEntity.
 */
fun CardEpoxyModel.paymentSource(paymentSource: PaymentSourceModel.PaymentSource) = setPaymentSource(paymentSource)

// Scheduled time row
fun ScheduledOrderEpoxyModel.scheduledTime(time: String) = schedule(time)
fun ScheduledOrderEpoxyModel.onClick(onClick: () -> Unit) = adjustment(VoidAction { onClick() })

// Promo code row
fun AddPromoEpoxyModel.code(code: String) = setCode(code)
fun AddPromoEpoxyModel.onClick(onClick: () -> Unit) = setPromoAction(VoidAction { onClick() })

// Note field
fun AddNoteViewModel.noteText(text: String) = setText(text)
/**
 * Each text change the row reports reaches the lambda as a String.
 */
fun AddNoteViewModel.onTextChanged(onChange: (String) -> Unit) = setListener(Consumer<String> { onChange(it) })

// Cancel or leave group order row
fun CancelLeaveGroupOrderViewModel.iconRes(iconRes: Int) = setIcon(iconRes)
/**
 * A CharSequence lets the title carry styled text.
 */
fun CancelLeaveGroupOrderViewModel.title(title: CharSequence) = setTitle(title)
fun CancelLeaveGroupOrderViewModel.onClick(onClick: () -> Unit) = setClickListener(VoidAction { onClick() })

// Shared dividers (ui.divider, ui.sectionDivider): the thin divider's height is its margin in dp
fun DividerEpoxyModelModel.height(dp: Int) = setMargin(dp)
/**
 * The background is passed as a resource Int.
 */
fun DividerModel.backgroundRes(backgroundRes: Int) = setBackgroundResource(backgroundRes)

// Recommendations carousel and its item rows
fun RecommendationCarouselModel.padding(padding: Carousel.Padding) = setPadding(padding)
/**
 * The list is handed to the carousel as it stands: Carousel.Padding sets the spacing, and these
 * models become the carousel's items.
 */
fun RecommendationCarouselModel.models(models: List<EpoxyModel<*>>) = setModels(models)
fun RecommendationEpoxyModel.item(item: RefinedMenuItem) = menuItem(item)
/**
 * The lambda receives the RefinedMenuItem of the tapped recommendation.
 */
fun RecommendationEpoxyModel.onClick(onClick: (RefinedMenuItem) -> Unit) = listener(Consumer<RefinedMenuItem> { onClick(it) })

/** The scheduled time as text in the given pattern, such as "HH:mm". */
fun LocalTime.format(pattern: String): String = toString(pattern)

/** The card brand or wallet of a payment source, as the card row shows it. */
val PaymentSourceEntity.paymentType: PaymentSourceEntity.Type? get() = getPaymentType()
