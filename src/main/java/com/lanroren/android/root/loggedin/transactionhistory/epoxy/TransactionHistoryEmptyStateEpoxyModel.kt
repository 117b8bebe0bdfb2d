/*
 * Shows the empty state for the transaction history list, and sets its icon from ImageResources in
 * onFinishInflate, because the aliased binding needs the inflated children to find the icon view.
 */
package com.lanroren.android.root.loggedin.transactionhistory.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import core.ImageResources
import app.ui.binding.EmptyStateBinding2 as TransactionHistoryEmptyStateBinding

class TransactionHistoryEmptyStateEpoxyModel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        TransactionHistoryEmptyStateBinding.bind(this).icon.setImageResource(ImageResources.emptyStateImage())
    }
}
