package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp

/**
 * Presenter only binding view, interactor and component through the base class; it adds no
 * behaviour.
 */
internal class HistoryHelpPresenter(
    view: HistoryHelpView,
    interactor: HistoryHelpInteractor,
    component: HistoryHelpBuilder.HistoryHelpComponent
) : F6.E_2<HistoryHelpView, HistoryHelpInteractor, HistoryHelpBuilder.HistoryHelpComponent>(
    view,
    interactor,
    component
)
