// Stand-in for the activity-result API of androidx.activity (1.7, where PickVisualMediaRequest came
// in). Activity 1.7 needs androidx.core 1.9, whose resources Debian's aapt (Android 10) cannot
// compile, and 1.2 to 1.6 lack PickVisualMediaRequest; the build keeps activity 1.0.0, which has no
// result API, so these classes stand alone.
// An activity's result code and data.
package androidx.activity.result

import android.content.Intent

/**
 * Not Parcelable in this stub, unlike androidx.activity's ActivityResult.
 */
class ActivityResult(val resultCode: Int, val data: Intent?) {
    override fun toString(): String = "ActivityResult{resultCode=$resultCode, data=$data}"
}
