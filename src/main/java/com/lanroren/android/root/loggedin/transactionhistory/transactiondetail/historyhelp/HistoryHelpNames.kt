package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.HistoryHelpViewBinding
import com.brivobex.data.transaction.model.TransactionEntity

/** The help sheet's router, under the name the transaction detail uses. */
typealias HistoryHelpRouter = HistoryHelpPresenter

/** Builds the help sheet for a transaction (the transaction detail's name for [HistoryHelpBuilder.build]). */
fun HistoryHelpBuilder.buildRouter(parentViewGroup: ViewGroup, transaction: TransactionEntity): HistoryHelpRouter =
    build(parentViewGroup, transaction)

/** The bottom sheet that holds the help rows (footerLayout in router_transaction_help). */
val HistoryHelpViewBinding.historyhelpRibSheet: ConstraintLayout
    get() = footerLayout
