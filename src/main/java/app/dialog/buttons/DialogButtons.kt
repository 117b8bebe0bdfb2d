package app.dialog.buttons

import com.afollestad.materialdialogs.internal.button.DialogActionButton
import t0.b_2
import t0.k_2

object DialogButtons {
    @JvmStatic
    fun b_2.getActionButton(which: k_2): DialogActionButton = d().buttonsLayout.actionButtons[which.l()]
}
