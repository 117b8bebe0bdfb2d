// Stand-in for the overscroll-decor library (me.everything:overscroll-decor-android), which is not
// served here: the bounce effect it adds to a list is visual only, so setting it up does nothing.
package me.everything.android.ui.overscroll

import androidx.recyclerview.widget.RecyclerView

object OverScrollDecoratorHelper {
    const val ORIENTATION_VERTICAL = 0
    const val ORIENTATION_HORIZONTAL = 1

    @JvmStatic
    fun setUpOverScroll(recyclerView: RecyclerView, orientation: Int): Any? = null
}
