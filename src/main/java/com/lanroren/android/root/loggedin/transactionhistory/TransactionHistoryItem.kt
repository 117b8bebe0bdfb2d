package com.lanroren.android.root.loggedin.transactionhistory

import com.uber.rib.workflow.core.ActionableItem

/**
 * The order history as a step of the logged-in workflows (a deep link that opens the orders tab).
 */
interface TransactionHistoryItem : ActionableItem
