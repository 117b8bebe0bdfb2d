/*
 * Declares the dialogs that screens use for errors and confirmations. Every callback defaults to
 * doing nothing, so a caller passes only the outcomes it handles.
 */
package com.lanroren.android.util.views

import common.AlertDialogData

/**
 * Shows an error or a confirmation to the user. ActionDialog.java is the Java form of this interface;
 * Kotlin callers need the default arguments declared here.
 */
interface ActionDialog {
    /**
     * onConfirm and onCancel are the two outcomes of the error alert, and both default to no-ops.
     */
    fun showError(data: AlertDialogData, onConfirm: () -> Unit = {}, onCancel: () -> Unit = {})

    /**
     * onPrimary gets true from the confirm button and false from the cancel button, which is shown
     * only when cancelLabel is given.
     */
    fun showConfirmDialog(
        title: String,
        message: String,
        confirmLabel: String,
        cancelLabel: String? = null,
        onCancel: () -> Unit = {},
        onPrimary: (Boolean) -> Unit = {}
    )
}
