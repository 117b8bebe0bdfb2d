/*
 * Receives a redemption code that arrived from outside the screen's own field.
 */
package com.lanroren.android.root.loggedin.redemption

import com.uber.rib.workflow.core.ActionableItem

/**
 * Takes a code that was entered outside the screen's own field, for example from a scan. The menu's
 * redemption deep-link step ends on it, so it is an ActionableItem (the interactor's lifecycle()).
 */
interface CodeInputListener : ActionableItem {
    /**
     * Called once for each code, with the code as text.
     */
    fun onCodeEntered(code: String)
}
