/*
 * Binds LinkedAccountsView to its interactor and component by passing all three to the ViewRouter
 * constructor, and adds nothing else.
 */
package com.lanroren.android.root.loggedin.profile.linkedaccounts

import com.uber.rib.core.ViewRouter
import com.lanroren.android.root.loggedin.profile.linkedaccounts.LinkedAccountsScreen.LinkedAccountsComponent

class LinkedAccountsPresenter(view: LinkedAccountsView, interactor: LinkedAccountsInteractor, component: LinkedAccountsComponent) : ViewRouter<LinkedAccountsView, LinkedAccountsInteractor>(view, interactor, component)
