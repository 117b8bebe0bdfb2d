/*
 * Shows a promotional pop-up built from a PopUpAdItem in a title-less Dialog that is 80% of the
 * screen width with a transparent background. showAd loads the item image through Glide from a
 * Cloudinary URL and builds the message with an optional underlined, clickable link. It then
 * configures the call-to-action views according to whether the primary call to action is an image
 * or text. The back key and outside touches do not close the dialog; only its buttons dismiss it.
 */
package com.lanroren.android.util.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import com.lanroren.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.cloudinary.android.MediaManager
import com.brivobex.data.ads.entity.PopUpAdItem
import app.ui.binding.ContentLayoutBinding
import extensions.openUri

class PopUpAdDialog(context: Context) {

    /**
     * The apply block assigns the lateinit binding before setContentView needs its root.
     */
    private val dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val content = ContentLayoutBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        ).also { binding = it }
        setContentView(content.root)
        window?.apply {
            setLayout((context.resources.displayMetrics.widthPixels * 0.8f).toInt(), attributes.height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private lateinit var binding: ContentLayoutBinding

    fun showAd(item: PopUpAdItem?) {
        // A null item, or a dialog that is already showing, makes the call do nothing.
        if (!dialog.isShowing && item != null) {
            binding.iconView.apply {
                adjustViewBounds
                // While the image loads, the placeholder logo is shown. The source is turned into
                // a Cloudinary URL through the MediaManager instance.
                Glide.with(context).load(MediaManager.get().url().generate(item.source)).placeholder(R.drawable.ic_beat_the_q_logo).format(DecodeFormat.PREFER_ARGB_8888).dontTransform().into(this)
                // A null or empty source hides the image view, even though a load was requested
                // above.
                visibility =
                    if (item.source.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            binding.actionText.text = item.title
            val message = item.message ?: ""
            val url = item.link?.source
            // Without a link URL the text is just the message. Otherwise the link text is appended
            // after one space.
            val text = if (url.isNullOrEmpty()) {
                message
            } else {
                val link = item.link?.text ?: ""
                "%s %s".format(message, link).let {
                    SpannableString(it).apply {
                        // When the link text is empty, the result is the message plus a trailing
                        // space, with no span attached.
                        if(link.isNotEmpty()){
                            // The span starts at message.length and covers the space plus the
                            // link. For example, "Hi" and "Go" give "Hi Go" with a span from 2 to
                            // 5, which covers " Go".
                            setSpan(object : ClickableSpan() {
                                override fun onClick(textView: View) {
                                    openLink(url)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = true
                                }
                            }, message.length, message.length + 1 + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // LinkMovementMethod is what lets taps reach ClickableSpan.onClick. A
                            // transparent highlight hides the pressed-span background.
                            binding.titleText.movementMethod = LinkMovementMethod.getInstance()
                            binding.titleText.highlightColor = 0x00000000
                        }
                    }
                }
            }
            binding.titleText.text = text
            item.cta.primary.apply {
                // The primary action dismisses the dialog first and then opens the primary action
                // URL.
                val primaryAction = { dialog.dismiss().also { openLink(item.cta.primary.action) } }
                // An image call to action shows chevronImage and captionText. A text call to
                // action shows labelText, valueText and detailText.
                val hideMain = isImage
                binding.labelText.apply {
                    if (!isImage) {
                        this.text = item.cta.primary.text
                        val color = item.cta.primary.textColor
                        // A null color falls back to white. A string that Color.parseColor cannot
                        // read throws IllegalArgumentException.
                        setTextColor(if(color != null) Color.parseColor(color) else Color.WHITE)
                        val backgroundColor = item.cta.primary.background
                        setBackgroundColor(if(backgroundColor != null) Color.parseColor(backgroundColor) else ContextCompat.getColor(dialog.context, R.color.quantum))
                    }
                }
                binding.chevronImage.apply {
                    if (isImage) {
                        adjustViewBounds
                        Glide.with(context).load(MediaManager.get().url().generate(item.cta.primary.imageSource)).placeholder(R.drawable.ic_beat_the_q_logo).format(DecodeFormat.PREFER_ARGB_8888).dontTransform().into(this)
                        visibility = View.VISIBLE
                    }
                    else {
                        visibility = View.GONE
                    }
                }
                binding.valueText.apply {
                    if (isImage) {
                        visibility = View.GONE
                    }
                    else {
                        val color = item.cta.primary.textColor
                        setTextColor(if(color != null) Color.parseColor(color) else Color.WHITE)
                        val backgroundColor = item.cta.primary.background
                        setBackgroundColor(if(backgroundColor != null) Color.parseColor(backgroundColor) else ContextCompat.getColor(dialog.context, R.color.quantum))
                        this.text = item.cta.primary.text
                        visibility = View.VISIBLE
                    }
                }
                // Both views get the secondary text, and hideMain decides which of the two is
                // visible.
                binding.detailText.text = item.cta.secondary.secondary
                binding.captionText.text = item.cta.secondary.secondary
                binding.labelText.visibility = if (hideMain) View.GONE else View.VISIBLE
                binding.detailText.visibility = if (hideMain) View.GONE else View.VISIBLE
                binding.captionText.visibility = if (hideMain) View.VISIBLE else View.GONE
                // labelText and detailText run the primary action, while valueText and captionText
                // only dismiss. chevronImage gets no listener here.
                binding.labelText.setOnClickListener {
                    primaryAction.invoke()
                }
                binding.detailText.setOnClickListener {
                    primaryAction.invoke()
                }
                binding.valueText.setOnClickListener {
                    dialog.dismiss()
                }
                binding.captionText.setOnClickListener {
                    dialog.dismiss()
                }
            }
            // Not cancelable, so the back key does not close the ad.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            dialog.show()
        }
    }

    /**
     * Parses the string into a Uri and passes it to openUri with the dialog's context.
     */
    private fun openLink(url: String) {
        Uri.parse(url).openUri(dialog.context)
    }

    companion object
}
