package com.lanroren.android.root.loggedin.payments.epoxy

import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import com.bumptech.glide.Glide
import com.brivobex.data.ads.entity.AdEntity
import app.core.EpoxyViewHolder
import app.ui.binding.CardImagesViewBinding
import app.ads.home2.ImageSizedModel

abstract class AbstractAdPaymentEpoxyModel : ImageSizedModel() {

  lateinit var ad: AdEntity
  lateinit var listener: (AdEntity) -> Unit
  open var fullWidth = false

  override fun bind(holder: EpoxyViewHolder) {
    super.bind(holder)

    val binding = CardImagesViewBinding.bind(holder.itemView)

    // The image loads asynchronously, so the aspect ratio below is applied before the bitmap
    // arrives.
    Glide.with(holder.itemView)
      .load(ad.source)
      .into(binding.itemPaymentsAdBg)

    applyAspectRatio(binding.itemPaymentsAdBg)

    binding.secondImage.setOnClickListener {
      listener.invoke(ad)
    }

    // Nothing is reset when fullWidth is false, so layout params set for an earlier full-width
    // bind can stay on a reused view.
    if (fullWidth) {
      binding.root.rootView.layoutParams = ActionBar.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
      ).apply {
        setMargins(0,0,0,0)
      }
    }
  }
}
