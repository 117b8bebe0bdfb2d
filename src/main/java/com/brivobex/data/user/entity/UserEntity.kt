/*
 * Holds a user's profile, balance and address, and derives verification state: the email and
 * mobile checks read the flags list, while the overall check reads verifiedStatus alone.
 */
package com.brivobex.data.user.entity

data class UserEntity (
    val accounts: List<Account>? = null,
    val address: Address,
    val autoTopupPlanId: String?,
    val balance: Balance,
    val beaconsEnabled: Boolean,
    val beaconsReceive: Boolean,
    val dob: String,
    val email: String,
    val firstName: String,
    val id: Int,
    val image: String?,
    val lastName: String,
    val mobile: String,
    val numberOfGroupOrders: String,
    val paymentMethod: String?,
    val referralUrl: String,
    val referredBy: Int,
    val referrerCode: String,
    val registration: String,
    val status: String,
    val verifiedStatus: String,
   val flags:List<String>? = null
) {
    /**
     * False when flags is null or lacks the exact, case-sensitive entry EMAIL_VERIFIED.
     */
    val isEmailVerified: Boolean
        get() = flags != null && flags.isNotEmpty() && flags.contains("EMAIL_VERIFIED")

    val isMobileVerified: Boolean
        get() =  flags != null && flags.isNotEmpty() && flags.contains("MOBILE_VERIFIED")
    /**
     * The comparison ignores case, so unverified also counts as not verified, while every other
     * status counts as verified.
     */
    val isVerified: Boolean
        get() =  !verifiedStatus.equals("UNVERIFIED", ignoreCase = true)

}
