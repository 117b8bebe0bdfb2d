/*
 * Declares local storage for one order party, which can be written, cleared and read back, where
 * reading may yield nothing.
 */
package com.brivobex.data.orderparty

import io.reactivex.Completable
import io.reactivex.Maybe

import com.brivobex.data.orderparty.model.GroupOrderEntity

interface OrderPartyLocalSource {
    fun cacheOrderParty(orderParty: GroupOrderEntity): Completable
    fun clearOrderParty(): Completable
    fun getCachedOrderParty(): Maybe<GroupOrderEntity>
}
