/*
 * Stores draft orders per venue and a single active order in Paper's default book. Each call is
 * deferred in an RxJava type until subscribed. Draft orders are keyed by venue id, and a missing
 * draft or one containing a null item comes back as NotFoundException. The active order uses one
 * fixed key shared by cache, evict and clear. Reading it reports any value that is not an
 * ActiveOrder, and any read error, as not found.
 */
package com.brivobex.local.order

import io.reactivex.Completable
import io.reactivex.Single

import com.brivobex.data.exception.NotFoundException
import com.brivobex.data.order.OrderLocalSource
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.venue.entity.VenueEntity

import io.paperdb.Paper

import javax.inject.Inject

class OrderLocalSourceImpl @Inject constructor() : OrderLocalSource {

    override fun getCached(venue: VenueEntity): Single<OrderEntity> {
        return Single.fromCallable {
            Paper.book().read<OrderEntity>(savedOrderKey(venue))?.let {
                try {
                    // A cached order with a missing item is treated as not found
                    it.menuItems.map {
                        // requireNoNulls throws IllegalArgumentException if any menu item has a
                        // null item, which leads to the catch below.
                        it.item
                    }.requireNoNulls()

                    return@fromCallable it

                } catch (e: IllegalArgumentException) {
                    throw NotFoundException()
                }

            } ?: throw NotFoundException()
        }
    }

    override fun cache(order: OrderEntity, venue: VenueEntity): Completable {
        return Completable.fromCallable {
            Paper.book().write(savedOrderKey(venue), order)
        }
    }

    override fun clearCache(venue: VenueEntity): Completable {
        return Completable.fromCallable {
            Paper.book().delete(savedOrderKey(venue))
        }
    }

    /**
     * The key depends only on the venue id, for example id 7 gives "ORDER_ENTITY-7". getCached,
     * cache and clearCache all share it.
     */
    private fun savedOrderKey(venue: VenueEntity) = "$ORDER_ENTITY-${venue.id}"

    override fun getCachedActiveOrder(): Single<ActiveOrder> {
        return Single.fromCallable {
            try {
                // The value is read as Any? because this key can also hold the list written by
                // cacheActiveOrders.
                val activeOrder = Paper.book().read<Any?>(ACTIVE_ORDER)

                // Anything other than a single ActiveOrder, including the list written by
                // clearActiveOrders, is treated as not found.
                return@fromCallable when (activeOrder) {
                    is ActiveOrder -> activeOrder
                    else -> throw NotFoundException()
                }

            } catch (e: Exception) {
                // This catch also takes the NotFoundException thrown just above, so every failure
                // path ends in a fresh NotFoundException.
                throw NotFoundException()
            }
        }
    }

    override fun cacheActiveOrder(activeOrder: ActiveOrder): Completable {
        return Completable.fromCallable {
            // This overwrites whatever the key held, including the empty list left by
            // clearActiveOrders.
            Paper.book().write(ACTIVE_ORDER, activeOrder)
        }
    }

    override fun evictActiveOrder(): Completable {
        return Completable.fromCallable {
            // This removes the key entirely, so the next read finds null and reports not found.
            Paper.book().delete(ACTIVE_ORDER)
        }
    }

    override fun clearActiveOrders(): Completable {
        // An empty list is written instead of deleting the key, and getCachedActiveOrder treats it
        // as not found.
        return cacheActiveOrders(listOf())
    }

    private fun cacheActiveOrders(activeOrders: List<ActiveOrder>): Completable {
        return Completable.fromCallable {
            Paper.book().write(ACTIVE_ORDER, activeOrders)
        }
    }

    companion object {
        const val ORDER_ENTITY = "ORDER_ENTITY"
        const val ACTIVE_ORDER = "ACTIVE_ORDER"

        const val DEFAULT_EXPIRY = 60 * 60
    }
}
