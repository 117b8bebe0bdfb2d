package com.lanroren.android.util.views

import model.AlertDialogData
import android.app.Dialog
import android.content.Context
import t0.b_2
import v0.b

class DialogHelper(private val context: Context) : ActionDialog {
    private var dialog: Dialog? = null

    override fun showError(errorModel: AlertDialogData,
                           actionCallback: () -> Unit,
                           cancelCallback: () -> Unit) {
        // Only one dialog is kept; a new one closes the previous.
        dialog?.dismiss()
        val builder = b_2(context)
        builder.q(null, errorModel.title)
        builder.g(null, errorModel.message)
        // The primary button runs the callback and then closes the dialog.
        builder.l(null, "Try again") {
            actionCallback.invoke()
            builder.dismiss()
        }
        builder.b {
            cancelCallback.invoke()
        }
        builder.show()

        dialog = builder
    }

    override fun showConfirm(title: String,
                             content: String,
                             buttonText: String,
                             secondaryText: String?,
                             cancelListener: () -> Unit,
                             confirmListener: (Boolean) -> Unit) {
        dialog?.dismiss()
        val builder = b_2(context)
        builder.q(null, title)
        builder.g(null, content)
        // Confirm gets true from the main button and false from the optional secondary one; no
        // secondary button is added when secondaryText is null.
        builder.l(null, buttonText) {
            confirmListener.invoke(true)
        }
        secondaryText?.apply {
            builder.i(null, this) {
                confirmListener.invoke(false)
            }
        }
        builder.b {
            cancelListener.invoke()
        }
        builder.show()

        dialog = builder
    }
}
