/*
 * Defines the order-party contract, putting local cache operations and remote operations in one
 * interface. Identifier types are mixed: getOrderParty and joinOrderParty take a String id, while
 * delete, leave, re-invite and customer lookup take an Int.
 */
package com.brivobex.data.orderparty

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import com.brivobex.data.orderparty.model.GroupOrderEntity

interface OrderPartyRepository {
    fun cacheOrderParty(orderParty: GroupOrderEntity): Completable
    fun clearOrderParty(): Completable
    fun createOrderParty(venueId: Int): Single<GroupOrderEntity>
    fun deleteOrderParty(id: Int): Completable
    fun getCachedOrderParty(): Maybe<GroupOrderEntity>
    fun getOrderParty(id: String): Single<GroupOrderEntity>
    fun getOrderPartyByCustomerId(id: Int): Single<GroupOrderEntity>
    fun joinOrderParty(id: String): Completable
    fun leaveOrderParty(id: Int): Completable
    fun reInviteMemberOrderParty(id: Int): Completable
    fun subscribeToOrderPartyStatus(orderId: String): Observable<GroupOrderEntity>
}
