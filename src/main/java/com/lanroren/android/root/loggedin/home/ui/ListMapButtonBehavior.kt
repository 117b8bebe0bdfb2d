/*
 * Moves a ConstraintLayout child vertically in step with any ConstraintLayout sibling in the same
 * CoordinatorLayout. The coordinator calls onDependentViewChanged each time that sibling changes.
 * It compares the sibling's y with the top it had on the first call, then scales that distance
 * into a translation for the child. A move of the whole limit (twice the sibling's height minus
 * the parent's top) shifts the child by its own height plus its bottom margin. The child moves
 * opposite to the sibling: it goes down when the sibling moves up.
 */
package com.lanroren.android.root.loggedin.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Moves the list/map button up and down along with the [ConstraintLayout] it depends on.
 */
class ListMapButtonBehavior() : CoordinatorLayout.Behavior<ConstraintLayout>() {

    /**
     * CoordinatorLayout instantiates behaviors named in layout XML through this (Context,
     * AttributeSet) constructor; both arguments are unused.
     */
    constructor(context: Context, atr: AttributeSet) : this()

    /**
     * Both cached values are set on the first dependency change and never reset, so later size or
     * position changes of the sibling leave the reference point where it first was.
     */
    private var initialTranslationLimit: Int? = null
    private var initialDependencyTop: Int? = null

    private fun isConstraintLayoutDependency(parent: CoordinatorLayout, child: ConstraintLayout, dependency: View): Boolean {
        return dependency is ConstraintLayout
    }

    private fun getInitialTranslationLimit(parent: CoordinatorLayout, dependency: View): Int {
        if (initialTranslationLimit == null) {
            initialTranslationLimit = (dependency.height * 2) - parent.top
        }
        return initialTranslationLimit!!
    }

    private fun getInitialDependencyTop(dependency: View): Int {
        if (initialDependencyTop == null) {
            initialDependencyTop = dependency.top
        }
        return initialDependencyTop!!
    }

    /**
     * Simplifies to translationY = -start * (dependency.y - initialTop) / limit; for example,
     * start 100, limit 400, and the sibling 200 above its first top give diff 4, translationVal
     * 200, translationY 100 - 50 = 50.
     */
    private fun updateChildTranslation(parent: CoordinatorLayout, child: ConstraintLayout, dependency: View): Boolean {
        val startTranslation = child.height + (child.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        val limitTranslation = getInitialTranslationLimit(parent, dependency).toFloat()
        val originTranslation = startTranslation.toFloat()
        val translationDiff = (limitTranslation / originTranslation)
        val translationVal = (dependency.y - getInitialDependencyTop(dependency)) + getInitialTranslationLimit(parent, dependency)
        child.translationY = originTranslation - translationVal / translationDiff
        return true
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ConstraintLayout, dependency: View): Boolean {
        return isConstraintLayoutDependency(parent, child, dependency)
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: ConstraintLayout, dependency: View): Boolean {
        return updateChildTranslation(parent, child, dependency)
    }

}
