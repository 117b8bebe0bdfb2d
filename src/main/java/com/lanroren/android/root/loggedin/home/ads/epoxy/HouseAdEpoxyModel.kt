/*
 * Custom ConstraintLayout that shows a house ad: setAd loads the ad's source image through Glide,
 * and setOnAdClickListener passes image taps on to a caller's callback.
 */
package com.lanroren.android.root.loggedin.home.ads.epoxy

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.binding.HouseAdBinding

import com.bumptech.glide.Glide
import com.brivobex.data.ads.entity.AdEntity

class HouseAdEpoxyModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Bound to this view's existing children on first access, so they must already be attached
     * before either setter runs.
     */
    private val binding by lazy { inflateBinding() }

    fun setOnAdClickListener(listener: (() -> Unit)?) =
        binding.firstImage.setOnClickListener { invokeListener(listener) }

    fun setAd(ad: AdEntity) {
        Glide.with(context).load(ad.source).into(binding.secondImage)
    }

    private fun inflateBinding(): HouseAdBinding = HouseAdBinding.bind(this)

    private fun invokeListener(listener: (() -> Unit)?) {
        listener?.invoke()
    }
}
