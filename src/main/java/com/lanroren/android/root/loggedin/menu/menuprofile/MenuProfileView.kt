/*
 * Renders the profile panel as the interactor's Presenter. It shows either a guest state or the
 * user's photo, name and balance line, and merges taps on three child views into a single click
 * stream. The binding is only set in onFinishInflate, so the presenter methods work only after
 * inflation. Tapping the profile image also logs an analytics event.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile

import amount.AmountParser
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanroren.android.R
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.user.entity.UserEntity
import app.ui.binding.MenuProfileBinding
import io.reactivex.Observable
import java.math.BigDecimal
import com.jakewharton.rxbinding3.view.clicks

class MenuProfileView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): ConstraintLayout(context, attrs, defStyle),
    MenuProfileInteractor.Presenter {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Calling any presenter method before onFinishInflate throws
     * UninitializedPropertyAccessException, because this is assigned there.
     */
    lateinit var binding: MenuProfileBinding
    private val analytics = FirebaseAnalytics.getInstance(context)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = MenuProfileBinding.bind(this)

        binding.profileImage.setOnClickListener {
            analytics.logEvent("tap_profile_picture", null)
        }
    }

    override fun showGuestMode() {
        binding.profileImage.setImageResource(R.drawable.person_circle)
        // versionText shows either the guest message or the user's name, while nameText holds the
        // balance line and is hidden for guests.
        binding.versionText.text = "You're in guest mode"
        binding.nameText.visibility = View.GONE
    }

    override fun showUser(user: UserEntity) {
        Glide.with(this)
            .load(user.image)
            .placeholder(R.drawable.person_circle)
            .into(binding.profileImage)

        binding.versionText.text = "${user.firstName} ${user.lastName}"
        // Because && short-circuits, a blank balance such as "" hides the line without being
        // parsed. A non-blank value is hidden only when the parsed amount equals BigDecimal.ZERO.
        val visible = user.balance.available.isNotBlank()
                && AmountParser.parse(user.balance.available) != BigDecimal.ZERO
        binding.nameText.visibility = if (visible) View.VISIBLE else View.GONE
        binding.nameText.text = "Balance: ${AmountParser.format(AmountParser.parse(user.balance.available))}"
    }

    /**
     * Taps on all three views become a single stream of Unit, so the interactor reacts the same
     * way whichever view is tapped.
     */
    override fun clicks(): Observable<Unit> = binding.dividerView.clicks()
        .mergeWith(binding.profileImage.clicks())
        .mergeWith(binding.iconImage.clicks())
        .map { Unit }
}
