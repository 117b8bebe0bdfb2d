/*
 * Shows and hides the My Account screen as a full-screen overlay above the profile menu.
 * showMyAccount builds the child router, tints the status bar, adds the child view to
 * fullScreenView with a fade-in and attaches the child. hideMyAccount undoes those steps in
 * reverse order. The myAccountRouter field is the only state the two methods share.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile

import com.uber.rib.core.ViewRouter
import android.view.ViewGroup
import app.core.AnimationHelper
import core.setDefaultStatusBar
import util.setStatusBarColor2
import com.lanroren.android.root.loggedin.menu.menuprofile.myaccount.MyAccountBuilder
import com.lanroren.android.root.loggedin.menu.menuprofile.myaccount.MyAccountRouter
import com.lanroren.android.root.loggedin.menu.menuprofile.myaccount.MyAccountView

class MenuProfileRouter(
    view: MenuProfileView,
    interactor: MenuProfileInteractor,
    component: MenuProfileBuilder.MenuProfileComponent,
    private val fullScreenView: ViewGroup,
    private val myAccountBuilder: MyAccountBuilder
) : ViewRouter<MenuProfileView, MenuProfileInteractor>(view, interactor, component) {

    /**
     * Holds the attached My Account child; null means no overlay is showing.
     */
    private var myAccountRouter: MyAccountRouter? = null

    override fun willDetach() {
        super.willDetach()
    }

    fun showMyAccount() {
        myAccountRouter = myAccountBuilder.buildMyAccount(fullScreenView)
        fullScreenView.setStatusBarColor2(com.lanroren.android.R.color.mainOverlay)
        fullScreenView.addView((myAccountRouter?.view as MyAccountView?))
        (myAccountRouter?.view as MyAccountView?)?.let { AnimationHelper.fadeIn(it) }
        // The router was assigned two lines above from a non-null return, so the assertion holds
        // here.
        attachChild(myAccountRouter!!)
    }

    fun hideMyAccount() {
        // Returns early when nothing is showing, so calling hide more than once does nothing.
        val router = myAccountRouter ?: return

        // The child is detached before its view leaves the hierarchy, so its interactor stops
        // before the view is removed.
        detachChild(router)


        //Fade view, remove from hierarchy
        (myAccountRouter?.view as MyAccountView?)?.let { AnimationHelper.fadeOut(it) }
        fullScreenView.setDefaultStatusBar()
        fullScreenView.removeView((myAccountRouter?.view as MyAccountView?))


        // Clearing the field lets the next hide call return early.
        myAccountRouter = null

    }


}
