/*
 * Ties a LinearLayout child to an AppBarLayout sibling. On every app bar move, it works out from
 * the bar's y what fraction of the bar is still on screen. It then uses that fraction for the
 * child's upward slide, its alpha and its visibility. The child's distance below the bar is
 * captured once, on the first update.
 */
package com.lanroren.android.root.loggedin.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Slides and fades the child along with the [AppBarLayout] it depends on,
 * and makes it invisible once the app bar has scrolled out of view.
 */
class MinimizedOrdersBehavior() : CoordinatorLayout.Behavior<LinearLayout>() {

    /**
     * Needed so the behavior can be inflated from layout XML; the arguments are unused.
     */
    constructor(context: Context, atr: AttributeSet) : this()

    private var initialOffset: Float? = null

    private fun isAppBarDependency(parent: CoordinatorLayout, child: LinearLayout, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    private fun updateChildFromAppBar(parent: CoordinatorLayout, child: LinearLayout, dependency: View): Boolean {
        if (initialOffset == null) {
            initialOffset = child.top - dependency.y
        }
        // Upward shift that puts the child fully above the bar's original top: its first offset
        // plus its own height.
        val childCollapsedOffset = initialOffset!! + child.height
        // For example, a bar of height 200 at y -100 gives expanded 0.5, and a first offset of 200
        // with child height 50 gives translationY -125 and alpha 0.5; at y -200 the child turns
        // invisible.
        val dependencyExpandedFraction = (dependency.y + dependency.height) / dependency.height
        val dependencyCollapsedFraction = 1 - dependencyExpandedFraction

        child.translationY = (-childCollapsedOffset) * dependencyCollapsedFraction
        child.alpha = dependencyExpandedFraction
        val visible = dependencyExpandedFraction > 0
        child.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        return true
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: LinearLayout, dependency: View): Boolean {
        return isAppBarDependency(parent, child, dependency)
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: LinearLayout, dependency: View): Boolean {
        return updateChildFromAppBar(parent, child, dependency)
    }

}
