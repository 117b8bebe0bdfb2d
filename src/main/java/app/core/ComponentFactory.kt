package app.core

import android.content.Context
import com.lanroren.android.util.views.ActionDialog
import com.lanroren.android.util.views.DialogHelper

object ComponentFactory {
    /**
     * Returns a new DialogHelper on each call, typed as ActionDialog.
     */
    fun createProgressView(context: Context): ActionDialog = DialogHelper(context)

    /**
     * The dialog a screen shows its alerts and confirmations with; a new DialogHelper each call.
     */
    fun createActionDialog(context: Context): ActionDialog = DialogHelper(context)
}
