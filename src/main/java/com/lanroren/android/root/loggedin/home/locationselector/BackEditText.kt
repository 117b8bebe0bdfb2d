/*
 * An EditText that reports a Back key release to an optional callback before the input method sees
 * it, then still passes the event to default handling.
 */
package com.lanroren.android.root.loggedin.home.locationselector

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

class BackEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {

    var onEditTextBack: (() -> Unit)? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onEditTextBack?.invoke()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
