/*
 * Builds the list of rows for one transaction's detail screen from a transaction plus an optional
 * order status and venue. Each setter stores its value and asks Epoxy to rebuild, and buildModels
 * then adds rows in a fixed order: header, order card, payment source, note. For sales orders the
 * card holds the total, grouped product rows and an adjustments section. That section lists
 * discounts, id-0 extra items, fees and a subtotal. setTransaction must be called before the first
 * build, because every build reads the lateinit transaction.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail

import currency.formatAmount
import currency.parseAmount

import app.epoxy.models.DividerModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy.OrderItemState.Item as OrderItemData
import com.lanroren.android.root.loggedin.transactionhistory.epoxy.TransactionItemModel_ as NonSalesOrderEpoxyModel
import com.brivobex.data.order.model.Item
import com.brivobex.data.order.model.OrderStatus
import com.brivobex.data.payments.model.PaymentSourceEntity
import com.brivobex.data.transaction.model.TransactionEntity
import com.brivobex.data.venue.entity.VenueEntity

import app.epoxy.DiscountEpoxyModel
import app.epoxy.LineItemEpoxyModel
import app.epoxy.NoteEpoxyModel2
import app.epoxy.OrderItemEpoxyModel2
import app.epoxy.OrderStatusEpoxyModel2
import app.epoxy.PaymentSourceEpoxyModel2
import app.epoxy.TotalEpoxyModel

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat

internal class TransactionDetailEpoxyController : EpoxyController() {

    /**
     * Reading this before setTransaction has run throws UninitializedPropertyAccessException, so
     * any earlier setOrderStatus or setVenue call that triggers a build fails.
     */
    private lateinit var transaction: TransactionEntity
    /**
     * Stays null until its setter runs, and the sales-order header receives it as null in that
     * case.
     */
    private var status: OrderStatus? = null
    private var venue: VenueEntity? = null

    private fun buildPaymentSource(transaction: TransactionEntity) {
        val paymentSourceEpoxyModel = PaymentSourceEpoxyModel2()
        paymentSourceEpoxyModel.id("paymentSource")
        // A "creditcard" type is replaced by the capitalised vendor, and a null type becomes an
        // empty key; for example, "creditcard" with vendor "visa" gives "Visa", which falls to the
        // card branch below.
        val paymentKey = transaction.paymentType?.let {
            when(it) {
                "creditcard" -> transaction.paymentVendor?.let { vendor -> vendor.capitalize() }
                else -> it
            }
        } ?: ""
        // Only "BTQ" and "paypal_future" get their own wording, and any other key, including an
        // empty one, is shown as a card.
        val paymentSource = when(paymentKey) {
            "BTQ" -> PaymentSource(
                icon = PaymentSourceEntity.getPaymentType(paymentKey),
                description = "Hey You Balance",
                note = transaction.paymentDescription ?: ""
            )

            "paypal_future" -> PaymentSource(
                icon = PaymentSourceEntity.getPaymentType(paymentKey),
                description = transaction.paymentDescription ?: "",
                note = ""
            )
            else -> PaymentSource(
                icon = PaymentSourceEntity.getPaymentType(paymentKey),
                description = "Debit / Credit Card",
                note = transaction.paymentDescription ?: ""
            )
        }
        paymentSourceEpoxyModel.paymentSource(paymentSource)
        add(paymentSourceEpoxyModel)
    }

    private fun buildOrderDetails(transaction: TransactionEntity) {
        // Non-sales transactions get no order card.
        if (transaction.type != "salesorder") {
            return
        }

        val totalEpoxyModel = TotalEpoxyModel()
        totalEpoxyModel.id("total")
        totalEpoxyModel.amount(transaction.total?: "")

        // For sales orders, items is taken to be non-null, and a null list throws here.
        val orderItems = buildOrderItems(transaction.items!!.filterNotNull())
        val adjustments = buildAdjustments(transaction)
        // The card shows the total first, then the product rows, then the adjustments section.
        val allModels = buildList<EpoxyModel<*>> {
            add(totalEpoxyModel)
            addAll(orderItems)
            addAll(adjustments)
        }

        EpoxyModelGroup(
            R.layout.epoxy_group_card,
            allModels
        )
            .id("orderDetailsGroup")
            .addTo(this)
    }

    private fun buildAdjustments(transaction: TransactionEntity): List<EpoxyModel<*>> {
        if (transaction.type != "salesorder") {
            return emptyList()
        }
        val adjustments = buildList<EpoxyModel<*>> {
            // Items with id 0 are not products: a non-positive price marks a discount and a
            // positive price marks an extra line item.
            val discounts = transaction.items!!.filterNotNull().filter { it.id == 0 && it.price!!.parseAmount() <= BigDecimal.ZERO }
            val items = transaction.items!!.filterNotNull().filter { it.id == 0 && it.price!!.parseAmount() > BigDecimal.ZERO }

            val topDivider = DividerModel()
            topDivider.id("feesSection1")
            add(topDivider)
            // Every discount has id 0, so this grouping yields at most one group and one row with
            // id "discount0".
            val discountEpoxyModels = discounts
                .groupBy { it.id }
                .map { group ->
                    val first = group.value[0]
                    // The group's prices are summed, so discounts of -1.50 and -0.50 give -2.00.
                    val spending: BigDecimal = group.value.fold(BigDecimal(0)) { acc, item ->
                        acc.add(item.price!!.parseAmount())
                    }
                    val epoxyModel = DiscountEpoxyModel()
                    epoxyModel.id("discount${first.id}")
                    epoxyModel.name(first.name ?: "")
                    epoxyModel.amount("-${spending.formatAmount()}")
                    epoxyModel
                }
            addAll(discountEpoxyModels)

            val itemEpoxyModels = items.map {
                LineItemEpoxyModel()
                    .itemId(it.id)
                    .name(it.name ?: "")
                    .price(it.price ?: "")
            }
            addAll(itemEpoxyModels)

            // Fee rows get ids "fee0", "fee1" and so on in list order, and their amount gets a "$"
            // prefix.
            val feeEpoxyModels = transaction.fees?.filterNotNull()?.mapIndexed { index, s ->
                LineItemEpoxyModel()
                    .id("fee$index")
                    .name(s.name)
                    .price("$${s.amount}")
            }
            addAll(feeEpoxyModels ?: emptyList())

            // "$" is a literal prefix, so a sum of 12.0 formats as "$12.00".
            val formatter: NumberFormat = DecimalFormat("$#0.00")
            // Products (id not 0) are counted by Item equality, and each distinct item is priced
            // with its options times its count. Rows that map to null or have a non-positive price
            // are dropped, and the rest are summed as doubles.
            val order = transaction.items!!.filterNotNull()
                .filter { it.id != 0 }
                .groupingBy { it }
                .eachCount()
                .map {
                    // A null result, meaning the item has no options list, leaves that item out of
                    // the subtotal.
                    mapToOrderItem(
                        it.key,
                        it.value.toString()
                    )
                }
                .filterNotNull()
                .filter {
                    (it?.price?.parseAmount()).toString().toDouble() > BigDecimal.ZERO.toDouble()
                }
                .sumOf {
                    (it?.price?.parseAmount()).toString().toDouble()
                }
            val subtotalModel = LineItemEpoxyModel()
                .id("subtotal")
                .name("Subtotal")
                .price(formatter.format(order))

            add(
                subtotalModel
            )
            val bottomDivider = DividerModel()
            bottomDivider.id("feesSection2")
            add(bottomDivider)
        }

        return adjustments
    }

    private fun buildOrderItems(items: List<Item>): List<EpoxyModel<*>> {
        // Products are grouped by name, and each row takes the first item of its group, with the
        // group size as the quantity.
        val groupedItems = items.asSequence()
            .filterNot { it.id == 0 }
            .groupBy { it.name }
        return groupedItems.map { mapToOrderItem(it.value.first(), it.value.size.toString()) }.filterNotNull()
            .mapIndexed { index, orderItem ->
                val backgroundColor = if (index % 2 == 0) {
                    R.color.white
                } else {
                    R.color.pale_grey
                }
                OrderItemEpoxyModel2()
                    .id(orderItem.id)
                    .orderItem(orderItem)
                    .backgroundColor(backgroundColor)
            }
    }

    /**
     * Returns null when the item has no options list, so callers drop it.
     */
    private fun mapToOrderItem(item: Item, quantity: String): OrderItemData? =
        item.let { orderItem ->
            val options =
                orderItem.options?.map {
                // Both branches give "group (name)", for example "Milk (Oat)".
                if(it.name?.matches(".*\\d+.*".toRegex()) == true) {
                    "${it.group} (${it.name})"
                } else {
                    "${it.group} (${it.name})"
                }
            } ?: return@let null
            // The price is (unit price + sum of option prices) × quantity, with "$" in front; for
            // example, 4.00 plus a 0.50 option at quantity 2 gives 9.00.
            OrderItemData(
                id = orderItem.id.toString(),
                name = orderItem.name ?: "",
                price = "$" + orderItem.price!!.parseAmount().add(
                    orderItem.options?.fold(
                        BigDecimal(0)
                    ) { acc, itemOption ->
                        acc.add(itemOption.price?.parseAmount() ?: BigDecimal.ZERO)
                    }!!
                ).multiply(BigDecimal(quantity)),
                quantity = quantity,
                options = options
            )
        }

    /**
     * Row order is fixed: header, order card for sales orders only, payment source, then the note
     * when present.
     */
    override fun buildModels() {
        if (transaction.type == "salesorder") {
            val header = OrderStatusEpoxyModel2()
            header.id("status")
            header.status(status)
            header.venue(venue)
            add(header)
        } else {
            val header = NonSalesOrderEpoxyModel()
            header.id("nonSalesOrder")
            header.transaction(transaction)
            add(header)
        }
        if (transaction.type == "salesorder") {
            buildOrderDetails(transaction)
        }
        buildPaymentSource(transaction)
        // A null or blank note adds no row.
        transaction.orderNote?.let {
            if(!it.isBlank()) {
                val noteEpoxy = NoteEpoxyModel2()
                noteEpoxy.id("detailNote")
                noteEpoxy.note(it)
                add(noteEpoxy)
            }
        }
    }

    /**
     * Each setter stores its value and requests a rebuild, so rows always reflect the latest
     * values.
     */
    fun setOrderStatus(status: OrderStatus) {
        this.status = status
        requestModelBuild()
    }

    fun setTransaction(transaction: TransactionEntity) {
        this.transaction = transaction
        requestModelBuild()
    }

    fun setVenue(venue: VenueEntity) {
        this.venue = venue
        requestModelBuild()
    }
}
