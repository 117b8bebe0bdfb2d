/*
 * Response wrapper holding a nullable order-party entity.
 */
package com.brivobex.remote.orderparty.response

import com.brivobex.data.orderparty.model.GroupOrderEntity

data class GetOrderPartyResponse(val orderParty: GroupOrderEntity?)
