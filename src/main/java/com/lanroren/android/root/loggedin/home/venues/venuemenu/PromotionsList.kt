/*
 * Shows promotion titles as rows in a dialog with no title bar. Each call to showPromotions
 * inflates one header row per promotion into the dialog's content layout. Dismissing the dialog
 * removes those rows, so the next call starts from an empty list.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import app.ui.binding.ConstraintLinearBinding
import app.ui.binding.HeaderBinding
import com.lanroren.android.R
import com.brivobex.data.ads.entity.PromotionEntity

class PromotionsList(context: Context) {
    private val inflater = LayoutInflater.from(context)
    private val dialog = Dialog(context).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }
    private val binding = ConstraintLinearBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        dialog.setContentView(binding.root)
        // Dialog takes 80% of the screen width
        dialog.window?.setLayout((context.resources.displayMetrics.widthPixels * 0.8f).toInt(), dialog.window!!.attributes.height)
        // The transparent window background leaves only the inflated layout visible, without the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showPromotions(promotions: List<PromotionEntity>) {
        // Skipping the call while the dialog is showing stops a second call from appending more
        // rows to the visible list.
        if (!dialog.isShowing) {
            promotions.map {
                val view = inflater.inflate(R.layout.opening_hours_day, binding.contentLayout, false)
                HeaderBinding.bind(view).apply { txtHeader.text = it.title }
                view
            }.forEach { view ->
                binding.contentLayout.addView(view)
            }
            // Rows are cleared here rather than before they are added. An empty promotions list
            // still opens the dialog, with no rows in it.
            dialog.setOnDismissListener {
                binding.contentLayout.removeAllViews()
            }
            binding.messageText.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }
}
