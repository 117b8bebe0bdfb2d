/*
 * Wraps one reusable Dialog around an inflated DetailsBinding layout and fills it with an emoji,
 * title, message and one or two buttons on each show call. The init block sets up the window once:
 * no title bar, 80% of the screen width, the window's existing height and a transparent
 * background. show does nothing while the dialog is visible. Otherwise it rebinds the click
 * listeners so the latest actions apply, and the two private handlers decide whether the dialog
 * closes before the caller's action runs.
 */
package com.lanroren.android.util.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import app.ui.binding.DetailsBinding

class EmojiDialog(context: Context) {

    private val dialog: Dialog = Dialog(context)
    private val binding: DetailsBinding =
            DetailsBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)

        dialog.window?.also { window ->
            val width = (context.resources.displayMetrics.widthPixels * 0.8f).toInt()
            val height = dialog.window!!.attributes.height
            window.setLayout(width, height)
        }

        dialog.window?.also {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun show(emoji: String,
             title: String,
             message: String,
             primary: String,
             secondary: String? = null,
             cancelable: Boolean = true,
             keepOpenOnPrimary: Boolean = false,
             primaryAction: () -> Unit = {},
             secondaryAction: () -> Unit = {}) {
        if (!dialog.isShowing) {
            dialog.setCancelable(cancelable)
            // Touching outside never closes the dialog; whether the back key cancels it depends on
            // cancelable.
            dialog.setCanceledOnTouchOutside(false)

            binding.detailText.setOnClickListener {
                onPrimaryClick(keepOpenOnPrimary, primaryAction, it)
            }
            binding.valueText.setOnClickListener {
                onSecondaryClick(secondaryAction, it)
            }

            // The emoji goes into titleText and the title into footerText; the emoji and message
            // views are hidden when their text is blank.
            binding.titleText.text = emoji
            binding.titleText.visibility = if (emoji.isBlank()) View.GONE else View.VISIBLE

            binding.footerText.text = title

            binding.subtitleText.text = message
            binding.subtitleText.visibility = if (message.isBlank()) View.GONE else View.VISIBLE

            binding.detailText.text = primary
            // True only for a non-null, non-blank label; a null or blank secondary hides the
            // second button.
            if (secondary?.isBlank() == false) {
                binding.valueText.visibility = View.VISIBLE
                binding.valueText.text = secondary
            } else {
                binding.valueText.visibility = View.GONE
            }
            dialog.show()
        }
    }

    private fun onPrimaryClick(keepOpenOnPrimary: Boolean, primaryAction: () -> Unit, it: View?) {
        // The primary button can leave the dialog open, while the secondary one always dismisses
        // before its action runs.
        if (!keepOpenOnPrimary) {
            dialog.dismiss()
        }
        primaryAction.invoke()
    }

    private fun onSecondaryClick(secondaryAction: () -> Unit, it: View?) {
        dialog.dismiss()
        secondaryAction.invoke()
    }

    companion object
}
