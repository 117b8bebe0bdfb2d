package com.lanroren.android.root.loggedin.loyalty.sortsettingselector

import com.uber.rib.core.ViewRouter

/**
 * Has no logic of its own. It only hands the view, interactor and component to ViewRouter.
 */
class SortSettingSelectorRouter(
  view: SortSettingSelectorView,
  interactor: SortSettingSelectorInteractor,
  component: SortSettingSelectorBuilder.SortSettingSelectorComponent
) :
    ViewRouter<SortSettingSelectorView, SortSettingSelectorInteractor>(
        view,
        interactor,
        component
    )
