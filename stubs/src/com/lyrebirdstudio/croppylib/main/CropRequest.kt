// Stand-in for the Croppy image-cropping library's request and theme (com.lyrebirdstudio:croppylib,
// see ../Croppy.kt): which image to crop, the request code to answer under, and the accent colour.
package com.lyrebirdstudio.croppylib.main

import android.net.Uri
import androidx.annotation.ColorRes

open class CropRequest(
    open val sourceUri: Uri,
    open val requestCode: Int,
    open val croppyTheme: CroppyTheme,
) {
    /** A crop whose result is kept where the library chooses. */
    class Auto(
        override val sourceUri: Uri,
        override val requestCode: Int,
        override val croppyTheme: CroppyTheme = CroppyTheme(android.R.color.holo_blue_dark),
    ) : CropRequest(sourceUri, requestCode, croppyTheme)
}

class CroppyTheme(@ColorRes val accentColor: Int)
