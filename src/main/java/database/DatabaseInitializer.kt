/*
 * Stores the application context rather than the one passed in. Reading context before init
 * throws.
 */
package database

import android.content.Context

/**
 * Set up once at start-up: the application context that the app's local stores open their files
 * with.
 */
object DatabaseInitializer {

    lateinit var context: Context
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
