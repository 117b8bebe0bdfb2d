/*
 * Caches a single GroupOrderEntity under one fixed Paper key and wraps each read, write and delete
 * in a lazy Rx type. Work runs only on subscription. A read that fails for any reason yields an
 * empty Maybe, never an error.
 */
package com.brivobex.local.orderparty

import io.reactivex.Completable
import io.reactivex.Maybe
import com.brivobex.data.orderparty.OrderPartyLocalSource
import com.brivobex.data.orderparty.model.GroupOrderEntity
import io.paperdb.Paper
import javax.inject.Inject

class OrderPartyLocalSourceImpl @Inject constructor(
) : OrderPartyLocalSource {

    override fun cacheOrderParty(orderParty: GroupOrderEntity): Completable {
        return Completable.fromCallable { Paper.book().write(ORDER_PARTY_ENTITY, orderParty) }
    }

    override fun getCachedOrderParty(): Maybe<GroupOrderEntity> {
        // If the key is missing, read returns null and the cast throws. A stored object of another
        // type also throws. Both are caught, so the Maybe completes empty.
        return Maybe.fromCallable {
            try {
                Paper.book().read<Any>(ORDER_PARTY_ENTITY) as GroupOrderEntity
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun clearOrderParty(): Completable {
        return Completable.fromCallable { Paper.book().delete(ORDER_PARTY_ENTITY) }
    }

    companion object {
        const val ORDER_PARTY_ENTITY = "ORDER_PARTY_ENTITY"
    }
}
