/*
 * Shorthands over ActionDialog's two methods that leave most arguments at their defaults.
 */
package com.lanroren.android.util.views

import common.AlertDialogData

/**
 * The short ActionDialog calls the review order and delivery address screens make, on the
 * interface's two methods: an alert with one button, and a titled dialog whose button reports true.
 */
fun ActionDialog.show(data: AlertDialogData) = showError(data)

/**
 * onPrimary is passed by name because cancelLabel and onCancel come before it and keep their
 * defaults.
 */
fun ActionDialog.showConfirmation(title: String, message: String, confirmLabel: String, onPrimary: (Boolean) -> Unit) =
    showConfirmDialog(title, message, confirmLabel, onPrimary = onPrimary)

/**
 * onPrimary keeps its empty default, so the button's result goes nowhere.
 */
fun ActionDialog.showInfo(title: String, message: String, positive: String) =
    showConfirmDialog(title, message, positive)
