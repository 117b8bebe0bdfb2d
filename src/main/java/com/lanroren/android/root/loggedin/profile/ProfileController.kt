package com.lanroren.android.root.loggedin.profile

import F6.BasePresenter

/**
 * Wires the view and interactor together; this class adds no behaviour of its own.
 */
internal class ProfileController(
    view: ProfileView,
    interactor: ProfileInteractor,
    component: ProfileBuilder.OrderComponentBuilder
) : BasePresenter<ProfileInteractor, ProfileView, ProfileBuilder.OrderComponentBuilder>(view, interactor, component) {}
