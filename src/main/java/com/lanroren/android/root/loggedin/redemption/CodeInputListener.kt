package com.lanroren.android.root.loggedin.redemption

/**
 * Takes a code that was entered outside the screen's own field, for example from a scan.
 */
interface CodeInputListener {
    fun onCodeEntered(code: String)
}
