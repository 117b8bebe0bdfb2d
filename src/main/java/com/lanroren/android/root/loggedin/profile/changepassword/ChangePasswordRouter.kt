package com.lanroren.android.root.loggedin.profile.changepassword

import com.uber.rib.core.ViewRouter

/**
 * Router for the change-password screen. It only joins the view, the screen and the component
 * through ViewRouter.
 */
class ChangePasswordRouter(
    view: ChangePasswordView,
    interactor: ChangePasswordScreen,
    component: ChangePasswordBuilder.ChangePasswordComponent
) : ViewRouter<ChangePasswordView, ChangePasswordScreen>(view, interactor, component) {
}
