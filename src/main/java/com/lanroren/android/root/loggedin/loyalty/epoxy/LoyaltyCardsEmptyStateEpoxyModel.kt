/*
 * Custom ConstraintLayout shown as the loyalty cards empty state: once its children are inflated,
 * it binds them and sets the icon image from ResourceIcons.emptyStateIcon().
 */
package com.lanroren.android.root.loggedin.loyalty.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LoyaltyCardsEmptyStateBinding
import core.ResourceIcons

class LoyaltyCardsEmptyStateEpoxyModel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  override fun onFinishInflate() {
    super.onFinishInflate()
    val binding = LoyaltyCardsEmptyStateBinding.bind(this)
    binding.iconImage.setImageResource(ResourceIcons.emptyStateIcon())
  }
}
