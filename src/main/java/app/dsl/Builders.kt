/*
 * Creates a fresh Options.Builder, lets the lambda configure it, then builds it.
 */
package app.dsl

import app.options.Options

object Builders {

    fun buildAuto(init: (Options.Builder) -> Unit): Options {
        val builder = Options.Builder()
        init(builder)
        return builder.build()
    }

}
