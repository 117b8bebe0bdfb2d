/*
 * Names order party states, from INVITED through ORDER_PAID or ORDER_FAILED.
 */
package com.brivobex.data.orderparty.model

enum class OrderPartyStatusEnum {
    INVITED,
    ACCEPTED,
    ORDER_PLACED,
    DECLINED,
    ORDER_SUBMITTED,
    ORDER_PAID,
    ORDER_FAILED
}
