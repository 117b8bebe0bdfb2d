/*
 * Ties the help screen's view, interactor and builder component together through the RIB
 * ViewRouter base class.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp
import com.uber.rib.core.ViewRouter

class HistoryHelpPresenter(
    view: HistoryHelpView,
    interactor: HistoryHelpInteractor,
    component: HistoryHelpBuilder.HistoryHelpComponent
) : ViewRouter<HistoryHelpView, HistoryHelpInteractor>(
    view,
    interactor,
    component
)
