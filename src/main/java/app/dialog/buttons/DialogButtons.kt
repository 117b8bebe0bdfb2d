/*
 * Extension that returns a MaterialDialog's action button for a WhichButton.
 */
package app.dialog.buttons

import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton

object DialogButtons {
    /**
     * Throws if buttonsLayout is null; which.index picks the entry in actionButtons.
     */
    @JvmStatic
    fun MaterialDialog.getActionButton(which: WhichButton): DialogActionButton = view.buttonsLayout!!.actionButtons[which.index]
}
