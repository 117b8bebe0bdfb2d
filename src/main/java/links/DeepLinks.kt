package links

import android.content.Context
import android.net.Uri
import extensions.openUri

/**
 * Follows one of the app's own deep links (for example a group order's btq://party-order/ link).
 */
fun openDeepLink(uri: Uri, context: Context) = uri.openUri(context)
