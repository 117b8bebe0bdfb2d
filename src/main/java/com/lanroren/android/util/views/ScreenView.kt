/*
 * One method supplies the text a pager labels a page with.
 */
package com.lanroren.android.util.views

/**
 * A view shown as a page of a pager, titled by what it shows.
 */
interface ScreenView {
    fun getTitle(): String
}
