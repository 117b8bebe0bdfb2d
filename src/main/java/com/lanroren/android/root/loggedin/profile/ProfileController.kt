/*
 * Binds ProfileView, ProfileInteractor and the profile component as a RIB view router, with no
 * child routing of its own.
 */
package com.lanroren.android.root.loggedin.profile

import com.uber.rib.core.ViewRouter

class ProfileController(
    view: ProfileView,
    interactor: ProfileInteractor,
    component: ProfileBuilder.ProfileComponent
) : ViewRouter<ProfileView, ProfileInteractor>(view, interactor, component) {}
