// Stand-in for the Croppy image-cropping library (com.lyrebirdstudio:croppylib, not served). Its
// cropping screen can't be had; a crop request is answered at once, through the activity's
// onActivityResult under the request's code, with the whole source image as the crop.
package com.lyrebirdstudio.croppylib

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.lyrebirdstudio.croppylib.main.CropRequest

object Croppy {

    @JvmStatic
    fun start(activity: Activity, cropRequest: CropRequest) {
        // The theme is ignored and nothing is cropped: the answer is the source URI itself.
        val data = Intent().setData(cropRequest.sourceUri)
        // As the system does once a started activity finishes: on the main thread, to onActivityResult.
        val onActivityResult = Activity::class.java.getDeclaredMethod(
            "onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java,
        ).apply { isAccessible = true }
        Handler(Looper.getMainLooper()).post {
            onActivityResult.invoke(activity, cropRequest.requestCode, Activity.RESULT_OK, data)
        }
    }
}
