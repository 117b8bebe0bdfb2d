package com.brivobex.remote.user.response

/**
 * Model corresponding to customer response
 */
data class CustomerResponse(
    val accounts: List<Account>,
    val address: Address,
    val autoTopupPlanId: String?,
    val balance: Balance,
    val beaconsEnabled: Boolean,
    val beaconsReceive: Boolean,
    val dob: String,
    val email: String,
    val firstname: String,
    val id: Int,
    val image: String?,
    val lastname: String,
    val mobile: String?,
    val numberOfGroupOrders: String,
    val paymentMethod: String?,
    val referralUrl: String,
    val referredBy: Int,
    val referrerCode: String,
    val registration: String,
    val status: String,
    val verifiedStatus: String,
    val flags: List<String>? = null,
)
