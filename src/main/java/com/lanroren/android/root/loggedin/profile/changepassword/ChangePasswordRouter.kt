package com.lanroren.android.root.loggedin.profile.changepassword

import architecture.BasePresenter

/**
 * Router for the change-password screen. It only joins the view, the screen and the component
 * through BasePresenter.
 */
class ChangePasswordRouter(
    view: ChangePasswordView,
    interactor: ChangePasswordScreen,
    component: ChangePasswordBuilder.ChangePasswordComponent
) : BasePresenter<ChangePasswordView, ChangePasswordScreen, ChangePasswordBuilder.ChangePasswordComponent>(view, interactor, component) {
}
