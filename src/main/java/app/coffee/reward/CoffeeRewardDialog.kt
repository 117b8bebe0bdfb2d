/*
 * Shows a title-less coffee reward dialog that is built once in the constructor and then reused.
 * The init block inflates the layout, makes txt3 dismiss the dialog, sizes the window and clears
 * its background. showReward then fills txt1 and txt2, using default texts when either argument is
 * null, and shows the dialog.
 */
package app.coffee.reward

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import app.ui.binding.EmptyStateBinding3

class CoffeeRewardDialog(context: Context) {

    private val dialog: Dialog = Dialog(context)
    private val binding: EmptyStateBinding3

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = EmptyStateBinding3.inflate(LayoutInflater.from(context), null, false)
        dialog.setContentView(binding.root)
        binding.txt3.setOnClickListener {
            dialog.dismiss()
        }

        // 设置弹窗的宽度和高度（可选）
        dialog.window?.run {
            // Height stays at the window's current value; on a 1080-pixel-wide screen the width
            // becomes 864.
            setLayout(
                (context.resources.displayMetrics.widthPixels * 0.8f).toInt(), // 宽度为屏幕宽度的 80%
                dialog.window!!.attributes.height
            )
        }

        // 设置弹窗的背景为透明
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showReward(first: String?, second: String?) {
        if (!dialog.isShowing) {
            binding.txt1?.setText(first ?: "Nice one! You've got \na free coffee.")
            binding.txt2?.setText(second ?: "Well done on successfully collecting \n10 coffees - This one's on us!")
            dialog.show()
        }
    }

    companion object
}
