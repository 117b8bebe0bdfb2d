/*
 * Two calls the venue menu's interactor takes: opening search and selecting a tab given as an Int.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu

/**
 * What the venue menu's parent asks of its interactor: open the menu's search and select a tab.
 */
interface MenuViewContract {
    fun onSearchOpened()

    fun selectTab(last7Days: Int)
}
