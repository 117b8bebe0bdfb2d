/*
 * Builds the intent for requesting several permissions at once under the activity-result action
 * and extra names.
 */
package app.activity.contract

import android.content.Intent

/**
 * The intent that asks for several permissions at once; its grant results come back under
 * EXTRA_PERMISSION_GRANT_RESULTS (RequestPermissionContract.parseResult).
 */
object PermissionsRequest {
    const val ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
    const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"

    /**
     * The array goes in unchanged as the permissions extra; an empty array still yields an intent.
     */
    fun createIntent(input: Array<String>): Intent =
        Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, input)
}
