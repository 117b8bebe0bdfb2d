package com.lanroren.android.root.loggedin.loyalty.sortsettingselector

import base.BasePresenter

/**
 * Has no logic of its own. It only hands the view, interactor and component to BasePresenter.
 */
class SortSettingSelectorRouter(
  view: SortSettingSelectorView,
  interactor: SortSettingSelectorInteractor,
  component: SortSettingSelectorBuilder.SortSettingSelectorComponent
) :
    BasePresenter<SortSettingSelectorBuilder.SortSettingSelectorComponent, SortSettingSelectorInteractor, SortSettingSelectorView>(
        view,
        interactor,
        component
    )
