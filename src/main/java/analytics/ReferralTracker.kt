/*
 * Links the user's id to attribution and logs a completed registration.
 */
package analytics

import com.appsflyer.AppsFlyerLib

/**
 * Attribution of a new account: the user's id and the referral code that came with the sign-up.
 */
object ReferralTracker {

    fun trackSignUp(userId: String, referralCode: String) {
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.setCustomerUserId(userId)
        // The customer id is set even before init; only the event needs the stored context.
        val context = AppsFlyerInitializer.context ?: return
        appsFlyer.logEvent(context, "af_complete_registration", mapOf("referral_code" to referralCode))
    }
}
