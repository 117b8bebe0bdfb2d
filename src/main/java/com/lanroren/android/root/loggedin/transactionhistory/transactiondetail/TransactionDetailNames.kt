package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail

/** The detail's bottom sheet (td_sheet in transaction_detail_view). */
internal val app.ui.binding.TransactionDetailViewBinding.transactiondetailRibSheet: androidx.constraintlayout.widget.ConstraintLayout
    get() = contentLayout
