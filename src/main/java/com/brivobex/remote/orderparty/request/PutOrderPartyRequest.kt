/*
 * Request body that carries only a new status string for an order party.
 */
package com.brivobex.remote.orderparty.request

data class PutOrderPartyRequest(val status: String)
