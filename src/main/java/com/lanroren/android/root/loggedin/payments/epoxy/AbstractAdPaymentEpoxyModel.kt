/*
 * Binds an ad card: Glide loads the ad's source into the first image, the inherited aspect ratio
 * is applied to it, and taps on the second image pass the ad to the listener. Plain setters and
 * getters expose the filled flag, full-width flag and the inherited ratio and margin. A map shared
 * by every instance remembers each row's original layout params so that a reused row can get them
 * back.
 */
package com.lanroren.android.root.loggedin.payments.epoxy

import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap
import androidx.appcompat.app.ActionBar
import com.bumptech.glide.Glide
import com.brivobex.data.ads.entity.AdEntity
import app.core.EpoxyViewHolder
import app.ui.binding.CardImagesViewBinding
import app.ads.home2.ImageSizedModel

abstract class AbstractAdPaymentEpoxyModel : ImageSizedModel() {

  /**
   * Must be assigned before bind, since bind reads it straight away.
   */
  @set:JvmName("updateAd") lateinit var ad: AdEntity
  lateinit var listener: (AdEntity) -> Unit
  open var isFullWidth = false
  private var filled = false

  fun updateFullWidth(fullWidth: Boolean) {
    isFullWidth = fullWidth
  }

  fun isFilled() = filled

  fun updateFilled(filled: Boolean) {
    this.filled = filled
  }

  fun getAspectRatio() = ratio

  fun updateAspectRatio(aspectRatio: Float) {
    ratio = aspectRatio
  }

  fun getTotalEdgeMargin() = margin

  override fun bind(holder: EpoxyViewHolder) {
    super.bind(holder)

    val binding = CardImagesViewBinding.bind(holder.itemView)

    Glide.with(holder.itemView)
      .load(ad.source)
      .into(binding.firstImage)

    binding.firstImage.applyAspectRatio()

    binding.secondImage.setOnClickListener {
      listener.invoke(ad)
    }

    // The row's own layout params are kept while it is full width and put back when a reused
    // view is bound as not full width.
    val row = binding.root
    if (isFullWidth) {
      // getOrPut stores the params only on the first full-width bind, so a second full-width bind
      // does not overwrite the saved original with the replacement params.
      defaultParams.getOrPut(row) { row.layoutParams }
      row.layoutParams = ActionBar.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
      ).apply {
        setMargins(0,0,0,0)
      }
    } else {
      // If nothing was saved for this row, remove returns null and the params stay as they are.
      defaultParams.remove(row)?.let { row.layoutParams = it }
    }
  }

  private companion object {
    /**
     * Keys are views, so an entry is dropped once its row view is garbage collected; the map lives
     * in the companion and is shared by all subclasses.
     */
    val defaultParams = WeakHashMap<View, ViewGroup.LayoutParams?>()
  }
}
