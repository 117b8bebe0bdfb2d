/*
 * Serves as the My Account layout and as the interactor's MyAccountStreams. Each tappable element
 * pushes Unit into its own PublishSubject, and each getter returns hide() of that subject, so
 * subscribers can read but not emit. onFinishInflate creates the binding and wires the clicks, so
 * none of the streams fire before inflation finishes. A PublishSubject drops emissions made while
 * nothing is subscribed.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile.myaccount

import io.reactivex.Observable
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
import io.reactivex.subjects.PublishSubject

class MyAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MyAccountInteractor.MyAccountStreams {

    lateinit var binding: MyAccountViewBinding

    /**
     * All six subjects live as long as the view, so subscriptions made on a later activation read
     * the same streams.
     */
    private val logoutClicks: PublishSubject<Unit> = PublishSubject.create()
    private val navigationClicks: PublishSubject<Unit> = PublishSubject.create()
    private val profileClicks: PublishSubject<Unit> = PublishSubject.create()
    private val passwordClicks: PublishSubject<Unit> = PublishSubject.create()
    private val linkedAccountsClicks: PublishSubject<Unit> = PublishSubject.create()
    private val refreshClicks: PublishSubject<Unit> = PublishSubject.create()

    override fun getProfileStream(): Observable<Unit> {
        return profileClicks.hide()
    }

    override fun getPasswordStream(): Observable<Unit> {
        return passwordClicks.hide()
    }


    override fun getLinkedAccountsStream(): Observable<Unit> {
        return linkedAccountsClicks.hide()
    }


    override fun getNavigationStream(): Observable<Unit> {
        return navigationClicks.hide()
    }

    override fun logout(): Observable<Unit> {
        return logoutClicks.hide()
    }

    override fun getRefreshStream(): Observable<Unit> {
        return refreshClicks.hide()
    }

    private fun onNavigationClick(view: View) = navigationClicks.onNext(Unit)
    private fun onProfileClick(view: View) = profileClicks.onNext(Unit)
    private fun onPasswordClick(view: View) = passwordClicks.onNext(Unit)
    private fun onLinkedAccountsClick(view: View) = linkedAccountsClicks.onNext(Unit)
    private fun onLogoutClick(view: View) = logoutClicks.onNext(Unit)

    /**
     * The refresh request is sent first. The spinner is then cleared after a fixed 3000 ms,
     * whether or not the refresh has finished.
     */
    private fun onRefresh(swipeRefreshLayout: SwipeRefreshLayout) {

        refreshClicks.onNext(Unit)

        // Stop the refresh spinner after a fixed delay
        swipeRefreshLayout.postDelayed({
            // This clears the spinner on binding.swipeRefresh, the same layout that was passed in.
            binding.swipeRefresh.isRefreshing = false
        }, 3000)
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // A nonzero top inset, such as a status bar height, becomes top padding so the content
        // starts below it. A zero inset leaves the existing padding unchanged.
        if (insets.systemWindowInsetTop != 0 ) {
            setPadding(0, insets.systemWindowInsetTop, 0, 0)
        }

        return super.onApplyWindowInsets(insets)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The binding must be created before any of the listener wiring below, since every step
        // reads from it.
        binding = MyAccountViewBinding.bind(this)

        binding.toolbar.apply {
            setNavigationAction {
                onNavigationClick(this@MyAccountView)
            }
            setNavigationType(CustomBrivoBexToolbar.NavigationType.Back)
            setToolbarTitle("My Account")
        }

        // editFrame feeds the profile stream, avatarFrame the password stream, shareFrame linked
        // accounts and nameText logout.
        binding.editFrame.setOnClickListener {
            onProfileClick(it)
        }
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
