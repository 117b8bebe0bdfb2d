/*
 * Glide listener that turns a loaded bitmap into its width-to-height ratio and passes that number
 * to the callback given at construction; a failed load never calls the callback.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class AspectRatioListener internal constructor(
    private val onAspectRatioComputed: (through: Float) -> Unit
) : RequestListener<Bitmap> {
  override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
    // A 1200×600 bitmap gives 2.0.
    val aspectRatio = resource.width.toFloat() / resource.height
    onAspectRatioComputed(aspectRatio)
    // Returning true marks the result handled, so Glide does not pass it on to the target.
    return true
  }

  override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
    return true
  }
}
