package utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import extensions.openUri
import userstatus.UserStatus
import util.getUserIdFromState

/**
 * The helpers the favourites screens log analytics and follow deep links with, over the app's
 * shared extensions.
 */
object AppUtils {

    /** A new, empty bundle for an analytics event's parameters. */
    @JvmStatic
    fun createAnalyticsBundle(): Bundle = Bundle()

    /** The signed-in user's id, or the guest id, for the customer_id parameter. */
    @JvmStatic
    fun customerId(userStatus: UserStatus?): String = getUserIdFromState(userStatus)

    /** Opens one of the app's own deep links (btq://...). */
    @JvmStatic
    fun openDeepLink(uri: Uri, context: Context) = uri.openUri(context)
}
