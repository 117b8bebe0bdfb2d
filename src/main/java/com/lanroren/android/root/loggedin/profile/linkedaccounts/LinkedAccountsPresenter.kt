package com.lanroren.android.root.loggedin.profile.linkedaccounts

import F6.E_2
import com.lanroren.android.root.loggedin.profile.linkedaccounts.LinkedAccountsScreen.LinkedAccountsComponent

/**
 * Binds the view, interactor and component together; the class adds no behaviour of its own.
 */
class LinkedAccountsPresenter(view: LinkedAccountsView, interactor: LinkedAccountsInteractor, component: LinkedAccountsComponent) : E_2(view, interactor, component)
