package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail

import app.epoxy.PaymentSourceEpoxyModel
import com.brivobex.data.payments.model.PaymentSourceEntity

/**
 * The payment row of a transaction's detail: the source's icon (its type), the line that names it
 * and a note under it (the card or balance description).
 */
internal fun PaymentSource(icon: PaymentSourceEntity.Type?, description: String, note: String) =
    PaymentSourceEpoxyModel.PaymentSource(type = icon, name = description, description = note)
