/*
 * Renders the referral screen and carries out its copy and share actions. The interactor feeds it
 * config text, share text, the app URL and the referral code. These are stored in fields or
 * written into bound views, and empty config values fall back to string resources. The code shown
 * in binding.amount is the one source for both the clipboard copy and the share message. Taps on
 * the divider become copy clicks, and taps on the subtitle become share clicks.
 */
package com.lanroren.android.root.loggedin.referrals.friendreferrals

import io.reactivex.Observable
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import java.util.IllegalFormatException
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.lanroren.android.R
import com.bumptech.glide.Glide
import com.brivobex.data.config.ReferralConfig
import app.core.ComponentFactory
import core.getFormattedString
import app.ui.binding.FriendReferralsBinding
import com.jakewharton.rxbinding3.view.clicks

class FriendReferralsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), FriendReferralsInteractor.View {

    lateinit var binding: FriendReferralsBinding

    /**
     * Used only to show the confirmation dialog after a copy.
     */
    private val strings = ComponentFactory.createProgressView(context)

    /**
     * Empty until showConfig runs. While empty, copyReferralCode uses its string resources
     * instead.
     */
    private var referralCodeTitle: String = ""
    private var referralCodeMessage: String = ""

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every method that touches binding must run after this point, or the lateinit access
        // throws.
        binding = FriendReferralsBinding.bind(this)
    }

    override fun showReferralCode(referralUrl: String, referralCode: String) {
        // For example, "abc12" is shown as "ABC12". Copy and share read this uppercased text back
        // as the code.
        binding.amount.text = if (referralCode.isNotEmpty()) referralCode.uppercase() else ""
        // The subtitle is also the share button, so sharing can only be tapped once a referral URL
        // exists.
        binding.subtitle.isVisible = referralUrl.isNotEmpty()
    }

    override fun showConfig(config: ReferralConfig) {
        referralCodeTitle = config.referralCodeTitle
        referralCodeMessage = config.referralCodeMessage
        Glide.with(context).load(config.referFriendImage).placeholder(R.drawable.permission).into(binding.icon)
        binding.status.text = if (config.referFriendTitle.isNotEmpty()) config.referFriendTitle else getFormattedString(R.string.refer_to_join_predicta)
        val hasDisclaimer = config.disclaimer.isNotEmpty()
        binding.date.isVisible = hasDisclaimer
        binding.date.text = if (hasDisclaimer) config.disclaimer else ""
        binding.title.text = if (config.referralCodeHeader.isNotEmpty()) config.referralCodeHeader else getFormattedString(R.string.refer_friend)
    }

    private var shareTitle = ""
    private var shareBody = ""
    private var appUrl = ""
    override fun setShareContent(title: String, body: String) {
        shareTitle = title
        shareBody = body
    }

    override fun copyReferralCode() {
        val label = binding.amount.text.toString()
        // With no code shown yet, nothing is copied and no dialog appears.
        if (label.isEmpty())
            return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", label)
        clipboard.setPrimaryClip(clip)

        val title = if (referralCodeTitle.isNotEmpty()) referralCodeTitle else getFormattedString(R.string.referral_code_copied)
        val message = if (referralCodeMessage.isNotEmpty()) referralCodeMessage else getFormattedString(R.string.referral_code_copied_message)
        strings.showConfirmDialog(title, message, getFormattedString(R.string.ok))
    }

    override fun copyClicks(): Observable<Unit> =
        binding.divider.clicks().map {  }


    override fun setAppUrl(url: String) {
        this.appUrl = url
    }
    override fun shareApp() {
        val code = binding.amount.text.toString()
        // For example, shareBody "Use code %s" with code "ABC12" gives "Use code ABC12". A body
        // with no format specifier comes back unchanged. A body that String.format rejects falls
        // back to a plain replacement of the first "%s".
        val body = try { String.format(shareBody, code) } catch (e: IllegalFormatException) { shareBody.replaceFirst("%s", code) }
        // An empty shareBody sends only the app URL. Otherwise the text is the formatted body, a
        // space, a newline, then the URL.
        val referralCodeMessage = if (shareBody.isNotEmpty()) "$body \n$appUrl" else appUrl
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, referralCodeMessage)
        // Always shows the system chooser, even when only one app can handle the share.
        context.startActivity(Intent.createChooser(sharingIntent, "Share app via"))
    }

    override fun shareClicks(): Observable<Unit> =
        binding.subtitle.clicks().map {  }
}
