/*
 * Declares the server-side order-party operations: create for a venue, look up by party id or
 * customer id, join, leave, re-invite, delete, and stream status updates. Mutations return
 * Completable and carry no data back.
 */
package com.brivobex.data.orderparty

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import com.brivobex.data.orderparty.model.GroupOrderEntity

interface OrderPartyRemoteSource {
    fun createOrderParty(venueId: Int): Single<GroupOrderEntity>
    fun deleteOrderParty(id: Int): Completable
    fun getOrderParty(id: String): Single<GroupOrderEntity>
    fun getOrderPartyByCustomerId(id: Int): Single<GroupOrderEntity>
    fun joinOrderParty(id: String): Completable
    fun leaveOrderParty(id: Int): Completable
    fun reInviteMemberOrderParty(id: Int): Completable
    fun subscribeToOrderPartyStatus(code: String): Observable<GroupOrderEntity>
}
