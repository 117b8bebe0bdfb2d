/*
 * Renames the group order sheet's binding views for OrderPartyView; each property returns the same
 * view every time it is read.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty

import android.view.View
import app.ui.binding.OrderPartyBinding

/**
 * The group order sheet's views under the names OrderPartyView gives them: the card is the bottom
 * sheet, its content container takes taps on the sheet, and the content layout holds the action.
 */
internal val OrderPartyBinding.orderpartyRibSheet: View get() = cardView
/**
 * Taps on the sheet are taken by the content container.
 */
internal val OrderPartyBinding.sheetContent: View get() = contentContainer
/**
 * The content layout holds the action.
 */
internal val OrderPartyBinding.content: View get() = contentLayout
