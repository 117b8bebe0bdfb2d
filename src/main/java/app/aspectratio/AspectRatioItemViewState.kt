/*
 * Describes one aspect ratio option for display and turns it into view properties: pixel sizes and
 * the name come from the item's resources, while fill, stroke and background depend on the mutable
 * isSelected flag. Each accessor reads isSelected when it is called, so flipping the flag changes
 * the next result without needing a new state object.
 */
package app.aspectratio

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.aspectratio.item.AspectRatioItem
import androidx.appcompat.content.res.AppCompatResources

/**
 * State model for an aspect ratio item view.
 *
 * @property aspectRatioItem the aspect ratio item shown by the view.
 * @property isSelected indicates whether this item is currently selected in the view or not.
 */
data class AspectRatioItemViewState(val aspectRatioItem: AspectRatioItem, var isSelected: Boolean) {
    fun getWidth(context: Context): Int =
            context.resources.getDimensionPixelSize(aspectRatioItem.widthRes)

    fun getHeight(context: Context): Int =
            context.resources.getDimensionPixelSize(aspectRatioItem.heightRes)

    /**
     * Builds a new rounded rectangle on each call; the empty gradient color array is replaced by
     * the solid fill set below.
     */
    fun createBackground(context: Context): Drawable =
            GradientDrawable(GradientDrawable.Orientation.BL_TR, IntArray(0)).apply {
                cornerRadius =
                        context.resources.getDimensionPixelSize(g6.c_2.a).toFloat()
                shape = GradientDrawable.RECTANGLE
                // A selected item uses selectedFillColor and any other uses fillColor, the same
                // choice the fillColor property makes.
                when {
                    isSelected -> {
                        setColor(aspectRatioItem.selectedFillColor)
                    }
                    !isSelected -> {
                        setColor(aspectRatioItem.fillColor)
                    }
                }
            }

    fun getName(context: Context): String = context.getString(aspectRatioItem.aspectRatioNameRes)

    val fillColor: Int get() = when {
        isSelected -> aspectRatioItem.selectedFillColor
        !isSelected -> aspectRatioItem.fillColor
        else -> throw NoWhenBranchMatchedException()
    }

    val strokeColor: Int get() = when {
        isSelected -> aspectRatioItem.selectedStrokeColor
        !isSelected -> aspectRatioItem.strokeColor
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * An iconRes of 0 means no icon, so null is returned without a resource lookup.
     */
    fun getIcon(context: Context): Drawable? {
        return if (aspectRatioItem.iconRes != 0) {
            AppCompatResources.getDrawable(context, aspectRatioItem.iconRes)
        } else {
            null
        }
    }

}
