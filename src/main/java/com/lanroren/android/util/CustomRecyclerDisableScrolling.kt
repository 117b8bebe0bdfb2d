/*
 * A LinearLayoutManager, horizontal unless told otherwise, that reports it can scroll in neither
 * direction, so the RecyclerView that uses it lays out its items but never scrolls them.
 */
package com.lanroren.android.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerDisableScrolling(
    context: Context,
    orientation: Int = RecyclerView.HORIZONTAL,
    reverseLayout: Boolean = false
) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
