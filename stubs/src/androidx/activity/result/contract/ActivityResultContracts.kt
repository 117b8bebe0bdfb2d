// Stand-in for the activity-result API of androidx.activity (1.7, where PickVisualMediaRequest came
// in). Activity 1.7 needs androidx.core 1.9, whose resources Debian's aapt (Android 10) cannot
// compile, and 1.2 to 1.6 lack PickVisualMediaRequest; the build keeps activity 1.0.0, which has no
// result API, so these classes stand alone.
// A contract turns an input into the intent to start and the activity's answer into an output;
// the photo picker contract asks for one image or video by its MIME type and answers its Uri.
package androidx.activity.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest

abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}

class ActivityResultContracts private constructor() {

    open class PickVisualMedia : ActivityResultContract<PickVisualMediaRequest, Uri?>() {

        sealed interface VisualMediaType {
            val mimeType: String
        }

        object ImageOnly : VisualMediaType {
            override val mimeType = "image/*"
        }

        object VideoOnly : VisualMediaType {
            override val mimeType = "video/*"
        }

        object ImageAndVideo : VisualMediaType {
            override val mimeType = "*/*"
        }

        /**
         * Always ACTION_GET_CONTENT here; androidx's uses the system photo picker where the device
         * has one.
         */
        override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
            val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
            return if (input.mediaType == ImageAndVideo) {
                intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            } else {
                intent.setType(input.mediaType.mimeType)
            }
        }

        /**
         * Only the intent's data Uri here; androidx's falls back to its first ClipData Uri.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            intent.takeIf { resultCode == Activity.RESULT_OK }?.data
    }
}
