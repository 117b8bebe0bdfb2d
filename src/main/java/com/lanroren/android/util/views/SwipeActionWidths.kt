package com.lanroren.android.util.views

/**
 * Sum of the button widths of one row (the Kotlin form of ButtonWidths.java); 0 for no buttons.
 */
fun List<SwipeActionCallback.SwipeAction>.totalWidth(): Float =
    if (isEmpty()) 0f else map { it.getWidth() }.reduce { total, width -> total + width }
