package analytics

import android.os.Bundle
import userstatus.UserStatus
import util.getUserIdFromState

/**
 * The helpers the order history logs its analytics events with.
 */
object AnalyticsUtils {

    /** A new, empty bundle for an event's parameters. */
    @JvmStatic
    fun createBundle(): Bundle = Bundle()

    /** The signed-in user's id, or the guest id, for the customer_id parameter. */
    @JvmStatic
    fun getCustomerId(userStatus: UserStatus?): String = getUserIdFromState(userStatus)
}
