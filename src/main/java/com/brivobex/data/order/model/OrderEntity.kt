/*
 * Models an order in progress: its refined menu items, service type, venue, optional schedule, and
 * delivery and contact details, plus a random nonce that refreshNonce replaces through copy.
 * Helpers check the items against a menu list, add item prices into a BigDecimal total, and test
 * whether today's scheduled time is still ahead.
 */
package com.brivobex.data.order.model

import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.menu.entity.MenuItem
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.transaction.model.TransactionEntity

import java.math.BigDecimal
import java.util.UUID

import org.joda.time.LocalTime

const val GROUP_ORDER_TEMP_ID = "orderPartyTempId"

data class OrderEntity(
    var id: String? = null,
    val menuItems: List<RefinedMenuItem>,
    var serviceType: String = "takeaway",
    val venueId: Int,
    val nonce: String? = UUID.randomUUID().toString(),
    var note: String? = null,
    var schedule: Schedule? = null,
    var dineInNumber: String? = null,
    var deliveryAddress: DeliveryAddressEntity? = null,
    var mobile: String? = null,
    var time: Long = System.currentTimeMillis(),
    val customerId: Int? = null,
    val orderPartyId: Int? = null,
    val activeOrderFromTransactionList: TransactionEntity? = null
) {

    fun areAllItemsAvailable(
        menuItems: List<MenuItem>,
    ):Boolean {
         // An empty order counts as available. Otherwise the return false inside forEach exits the
         // whole method at the first unavailable item.
         return if (this.menuItems.isEmpty()) {
             true
         }else {
             this.menuItems.forEach {item ->
                 if (!item.item.isItemAvailable(menuItems))
                 {
                     return false
                 }
             }
             true
         }
    }
    fun getTotal(): BigDecimal {
        // Starting from ZERO means an empty order totals zero.
        var totalPrice = BigDecimal.ZERO
        menuItems.forEach { item ->
            totalPrice = totalPrice.plus(item.totalItemPrice())
        }
        return totalPrice
    }

    fun isScheduledOrder(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Hour and minute are placed on today's date. With no schedule this is 0, so the result is
        // false; an 18:30 schedule checked at 17:00 gives true.
        val scheduledTimeInMillis = schedule?.let {
            LocalTime(
                it.hour,
                it.min
            ).toDateTimeToday()
        }?.toInstant()
            ?.millis
            ?: 0L

        return currentTime < scheduledTimeInMillis
    }

    fun refreshNonce(): OrderEntity {
        // Only the nonce changes; id, time and other fields are kept.
        return this.copy(nonce = UUID.randomUUID().toString())
    }
}
