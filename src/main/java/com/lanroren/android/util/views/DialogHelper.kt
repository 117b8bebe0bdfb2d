/*
 * Shows error and confirmation dialogs for a Context and keeps at most one of them open at a time
 * through the shared dialog field. Each show method first dismisses the dialog this helper showed
 * last. It then builds a new MaterialDialog, wires its buttons and cancel callback to the caller's
 * lambdas, shows it and stores it as the current one.
 */
package com.lanroren.android.util.views

import common.AlertDialogData
import android.app.Dialog
import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel

class DialogHelper(private val context: Context) : ActionDialog {
    /**
     * Last dialog shown by this helper; null until the first show call.
     */
    private var dialog: Dialog? = null

    override fun showError(errorModel: AlertDialogData,
                           actionCallback: () -> Unit,
                           cancelCallback: () -> Unit) {
        dialog?.dismiss()
        val builder = MaterialDialog(context)
        // The title is set only when the model has one, so a null title gives a dialog with no
        // heading.
        errorModel.title?.let { builder.title(null, it) }
        builder.message(null, errorModel.message)
        builder.positiveButton(null, "Try again") {
            actionCallback.invoke()
            builder.dismiss()
        }
        builder.onCancel {
            cancelCallback.invoke()
        }
        builder.show()

        dialog = builder
    }

    override fun showConfirmDialog(title: String,
                             content: String,
                             buttonText: String,
                             secondaryText: String?,
                             cancelListener: () -> Unit,
                             confirmListener: (Boolean) -> Unit) {
        dialog?.dismiss()
        val builder = MaterialDialog(context)
        builder.title(null, title)
        builder.message(null, content)
        builder.positiveButton(null, buttonText) {
            confirmListener.invoke(true)
        }
        // The negative button exists only when secondaryText is non-null; pressing it reports
        // false, while the positive button reports true.
        secondaryText?.apply {
            builder.negativeButton(null, this) {
                confirmListener.invoke(false)
            }
        }
        builder.onCancel {
            cancelListener.invoke()
        }
        builder.show()

        dialog = builder
    }
}
