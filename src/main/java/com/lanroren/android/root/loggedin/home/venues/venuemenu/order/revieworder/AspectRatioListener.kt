package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException

class AspectRatioListener internal constructor(
    private val onAspectRatioComputed: (through: Float) -> Unit
) : com.bumptech.glide.request.h_2<Bitmap> {
  override fun onResourceReady(resource: Bitmap, model: Any, target: P2.i_2<Bitmap>?, dataSource: com.bumptech.glide.load.a_2, isFirstResource: Boolean): Boolean {
    // Width over height, so 1200x600 gives 2.0. A zero-height bitmap gives Infinity or NaN.
    val aspectRatio = resource.width.toFloat() / resource.height
    onAspectRatioComputed(aspectRatio)
    // Returning true tells Glide the event is handled, and no target receives the bitmap.
    return true
  }

  override fun onLoadFailed(e: GlideException?, model: Any?, target: P2.i_2<Bitmap>, isFirstResource: Boolean): Boolean {
    // On failure the callback never fires, so no ratio is cached and ads stay hidden.
    return true
  }
}
