package com.lanroren.android.root.loggedin.menu.menuprofile.myaccount

import a7.o_2
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.MyAccountViewBinding
import com.lanroren.android.R
import com.lanroren.android.util.views.CustomBrivoBexToolbar
import io.reactivex.subjects.b_2

class MyAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MyAccountInteractor.MyAccountStreams {

    /**
     * Assigned in onFinishInflate, so it is only usable on views inflated from XML.
     */
    lateinit var binding: MyAccountViewBinding

    /**
     * One subject per user action; the streams below expose them to the interactor, which
     * subscribes on attach.
     */
    private val logoutClicks: b_2<Unit> = b_2.f1()
    private val navigationClicks: b_2<Unit> = b_2.f1()
    private val profileClicks: b_2<Unit> = b_2.f1()
    private val passwordClicks: b_2<Unit> = b_2.f1()
    private val linkedAccountsClicks: b_2<Unit> = b_2.f1()
    private val refreshClicks: b_2<Unit> = b_2.f1()

    override fun getProfileStream(): o_2<Unit> {
        return profileClicks.c0()
    }

    override fun getPasswordStream(): o_2<Unit> {
        return passwordClicks.c0()
    }


    override fun getLinkedAccountsStream(): o_2<Unit> {
        return linkedAccountsClicks.c0()
    }


    override fun getNavigationStream(): o_2<Unit> {
        return navigationClicks.c0()
    }

    override fun logout(): o_2<Unit> {
        return logoutClicks.c0()
    }

    override fun getRefreshStream(): o_2<Unit> {
        return refreshClicks.c0()
    }

    private fun onNavigationClick(view: View) = navigationClicks.c(Unit)
    private fun onProfileClick(view: View) = profileClicks.c(Unit)
    private fun onPasswordClick(view: View) = passwordClicks.c(Unit)
    private fun onLinkedAccountsClick(view: View) = linkedAccountsClicks.c(Unit)
    private fun onLogoutClick(view: View) = logoutClicks.c(Unit)

    /**
     * The spinner is cleared on a timer, not when the refresh finishes, so it may hide before new
     * data arrives.
     */
    private fun onRefresh(swipeRefreshLayout: SwipeRefreshLayout) {

        refreshClicks.c(Unit)

        // Stop the refresh spinner after a fixed delay
        swipeRefreshLayout.postDelayed({
            binding.swipeRefresh.isRefreshing = false
        }, 3000)
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Padding is only replaced when a top inset exists, so a later zero inset leaves the
        // earlier top padding in place.
        if (insets.systemWindowInsetTop != 0 ) {
            setPadding(0, insets.systemWindowInsetTop, 0, 0)
        }

        return super.onApplyWindowInsets(insets)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = MyAccountViewBinding.bind(this)

        binding.toolbar.apply {
            setNavigationAction {
                onNavigationClick(this@MyAccountView)
            }
            setNavigationType(CustomBrivoBexToolbar.NavigationType.Back)
            setToolbarTitle("My Account")
        }

        binding.editFrame.setOnClickListener {
            onProfileClick(it)
        }
        // The avatar frame opens the password flow, the share frame linked accounts and the name
        // text logout; the handlers are named after the action, not the widget.
        binding.avatarFrame.setOnClickListener {
            onPasswordClick(it)
        }
        binding.shareFrame.setOnClickListener {
            onLinkedAccountsClick(it)
        }

        binding.nameText.setOnClickListener {
            onLogoutClick(it)
        }




        binding.swipeRefresh.apply {
            setColorSchemeColors(ContextCompat.getColor(context, R.color.greenPrimary))
            setOnRefreshListener {
                onRefresh(this)
            }
        }


    }

}
