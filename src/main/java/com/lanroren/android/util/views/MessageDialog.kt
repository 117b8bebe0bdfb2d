/*
 * Wraps a title-less Dialog whose content binding is inflated once, at construction. Each call to
 * showDialog fills in the title, body and buttons and attaches fresh click handlers. The window is
 * 80% of the screen width, for example 864 px on a 1080 px display, and has a transparent
 * background. Calls made while the dialog is already showing are ignored, so the content and
 * actions of the first caller stay in place.
 */
package com.lanroren.android.util.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.core.view.isVisible
import databinding.MessageDialogBinding

class MessageDialog(context: Context) {

    /**
     * The apply block assigns the lateinit binding before setContentView uses its root, so binding
     * is ready once construction ends.
     */
    private val dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val content = MessageDialogBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        ).also { binding = it }
        setContentView(content.root)
        window?.apply {
            setLayout((context.resources.displayMetrics.widthPixels * 0.8f).toInt(), attributes.height)
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private lateinit var binding: MessageDialogBinding

    fun showDialog(
        title: String,
        message: String,
        primary: String,
        secondary: String? = null,
        cancelable: Boolean = true,
        keepOpenOnPrimary: Boolean = false,
        primaryAction: () -> Unit = {},
        secondaryAction : () -> Unit = {},
    ) {
        if (!dialog.isShowing) {
            dialog.setCancelable(cancelable)
            // Touches outside the dialog never cancel it. The cancelable flag only decides whether
            // the back key closes it.
            dialog.setCanceledOnTouchOutside(false)

            binding.primaryButton.setOnClickListener {
                // The dismiss runs before the action. With keepOpenOnPrimary the dialog stays up
                // and the primary action runs while it is still visible.
                if(!keepOpenOnPrimary) dialog.dismiss()
                primaryAction.invoke()
            }

            binding.secondaryButton.setOnClickListener {
                dialog.dismiss().also { secondaryAction.invoke() }
            }

            binding.titleText.text = title
            binding.hyDialogBody.text = message
            binding.primaryButton.text = primary
            // A blank message hides the body instead of leaving an empty gap.
            binding.hyDialogBody.isVisible = message.isNotBlank()
            // A null or blank secondary label hides the second button entirely. Any other value
            // shows it with that text.
            if(secondary.isNullOrBlank()){
                binding.secondaryButton.visibility = View.GONE
            }
            else {
                binding.secondaryButton.visibility = View.VISIBLE
                binding.secondaryButton.text = secondary
            }

            dialog.show()
        }
    }

    companion object
}
