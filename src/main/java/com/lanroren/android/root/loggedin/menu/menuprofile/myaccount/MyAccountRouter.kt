/*
 * Manages three full-screen child screens under the my-account screen. Each attach method builds a
 * child with fullScreenView as its parent, adds the child's view there with a show animation and
 * attaches the child router. Each detach method undoes those steps and clears the stored
 * reference. The three nullable fields are the only record of what is attached, and willDetach
 * uses them to tear down whatever is still showing when this router leaves.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile.myaccount

import com.uber.rib.core.Router
import com.uber.rib.core.ViewRouter
import android.view.ViewGroup
import app.core.AnimationHelper
import core.setTransparentStatusBar
import com.lanroren.android.root.loggedin.profile.ProfileBuilder
import com.lanroren.android.root.loggedin.profile.ProfileController
import com.lanroren.android.root.loggedin.profile.changepassword.ChangePasswordBuilder
import com.lanroren.android.root.loggedin.profile.changepassword.ChangePasswordRouter
import com.lanroren.android.root.loggedin.profile.linkedaccounts.LinkedAccountsPresenter
import com.lanroren.android.root.loggedin.profile.linkedaccounts.LinkedAccountsScreen

class MyAccountRouter(
    view: MyAccountView,
    interactor: MyAccountInteractor,
    component: MyAccountBuilder.MyAccountComponent,
    private val fullScreenView: ViewGroup,
    private val profileBuilder: ProfileBuilder,
    private val changePasswordBuilder: ChangePasswordBuilder,
    private val linkedAccountsBuilder: LinkedAccountsScreen
) : ViewRouter<MyAccountView, MyAccountInteractor>(
    view, interactor, component
) {

    /**
     * Set by the matching attach method and cleared by the matching detach method; a null value
     * tells detach there is nothing to tear down.
     */
    private var profileRouter: ProfileController? = null
    private var changePasswordRouter: ChangePasswordRouter? = null
    private var linkedAccountsRouter: LinkedAccountsPresenter? = null

    /**
     * Tears down any children still attached before this router goes away. Each detach call
     * returns at once when its field is null, so screens that were never opened are skipped.
     */
    override fun willDetach() {
        super.willDetach()
        detachProfile()
        detachLinkedAccounts()
        detachChangePassword()
    }

    /**
     * The child view goes into fullScreenView rather than into this router's own view, so it
     * covers the whole screen. The view is added and animated before attachChild runs.
     */
    fun attachChangePassword() {
        changePasswordRouter = changePasswordBuilder.build(fullScreenView)
        fullScreenView.setTransparentStatusBar()
        fullScreenView.addView(changePasswordRouter?.view)
        changePasswordRouter?.view?.let { AnimationHelper.show(it) }
        attachRouter(
            changePasswordRouter!!
        )
    }

    fun attachLinkedAccounts() {
        linkedAccountsRouter = linkedAccountsBuilder.buildPresenter(fullScreenView)
        fullScreenView.setTransparentStatusBar()
        fullScreenView.addView(linkedAccountsRouter?.view)
        linkedAccountsRouter?.view?.let { AnimationHelper.show(it) }
        attachRouter(
            linkedAccountsRouter!!
        )
    }

    /**
     * Follows the same sequence as attachChangePassword, for the profile screen.
     */
    fun attachProfile() {
        profileRouter = profileBuilder.build(fullScreenView)
        fullScreenView.setTransparentStatusBar()
        fullScreenView.addView(profileRouter?.view)
        profileRouter?.view?.let { AnimationHelper.show(it) }
        attachRouter(
            profileRouter!!
        )
    }

    fun detachChangePassword() {
        // The early return makes the call a no-op when nothing is attached, for example from
        // willDetach or from a repeated close.
        val router = changePasswordRouter
            ?: return

        // The router leaves the tree first, then its view is animated out and removed. The field
        // is cleared last, because the view lookups above still read it.
        detachRouter(router)
        changePasswordRouter?.view?.let { AnimationHelper.hide(it) }
        fullScreenView.setTransparentStatusBar()
        fullScreenView.removeView(changePasswordRouter?.view)
        changePasswordRouter = null
    }

    fun detachLinkedAccounts() {
        val router = linkedAccountsRouter
            ?: return

        detachRouter(router)
        linkedAccountsRouter?.view?.let { AnimationHelper.hide(it) }
        fullScreenView.setTransparentStatusBar()
        fullScreenView.removeView(linkedAccountsRouter?.view)
        linkedAccountsRouter = null
    }

    fun detachProfile() {
        val router = profileRouter
            ?: return

        detachRouter(router)
        profileRouter?.view?.let { AnimationHelper.hide(it) }
        fullScreenView.setTransparentStatusBar()
        fullScreenView.removeView(profileRouter?.view)
        profileRouter = null
    }

    /**
     * These wrappers let the attach and detach methods pass any Router type.
     */
    private fun attachRouter(router: Router<*>) = attachChild(router)

    private fun detachRouter(router: Router<*>) = detachChild(router)
}
