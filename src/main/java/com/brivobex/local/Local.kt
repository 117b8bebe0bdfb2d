/*
 * Sets up the Paper key-value store and destroys its default book to wipe it.
 */
package com.brivobex.local

import android.content.Context

import io.paperdb.Paper

object Local {

    fun initDb(context: Context) {
        Paper.init(context)
    }

    fun clear() {
        Paper.book().destroy()
    }

}
