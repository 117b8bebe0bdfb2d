/*
 * Requests a single runtime permission and reports it as a Boolean. It skips the launch when the
 * permission is already granted, and otherwise reads the grant codes from the returned Intent.
 */
package app.activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class RequestPermissionContract : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent =
        PermissionsRequest.createIntent(arrayOf(input))

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        if (intent == null || resultCode != Activity.RESULT_OK) {
            false
        } else {
            // The one-element array wraps the single requested permission, so any() amounts to
            // checking that one entry. A missing extra also yields false.
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")?.any { it == PackageManager.PERMISSION_GRANTED } ?: false
        }

    /**
     * Synchronous call to check permission state.
     *
     * Returns a result right away when the permission is already granted, otherwise null.
     */
    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? {
        if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) {
            return SynchronousResult(true)
        }
        return null
    }
}
