package com.lanroren.android.root.loggedin

/**
 * The logged-in shell as deep-link workflows continue from it: its interactor's streams.
 */
typealias LoggedInActionableItem = LoggedInStreams
