/*
 * Launches a caller-supplied Intent unchanged and hands back the raw result code and data Intent.
 */
package app.activity.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class StartActivityForResultContract : ActivityResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: Context, input: Intent): Intent = passThrough(context, input)

    /**
     * Both values are passed through without any check.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
        ActivityResult(resultCode, intent)

    /**
     * Returns the input itself. The context is ignored.
     */
    fun passThrough(context: Context, input: Intent): Intent = input

    companion object
}
