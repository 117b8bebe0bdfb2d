/*
 * Turns optional resource ids and theme attributes into text, drawables, colors and pixel sizes,
 * and each helper falls back to null, a placeholder or 0. Drawables and colors look up a theme
 * attribute first when one is given. Typed attribute arrays are always recycled after they are
 * read. A brightness test decides whether a color is dark.
 */
package app.ui.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.widget.TextView
import dialog.AppDialog

object ThemeUtils {
    fun resolveDialogText(
        materialDialog: AppDialog,
        textRes: Int? = null,
        attrRes: Int? = null,
        isHTML: Boolean = false
    ): CharSequence? {
        return resolveText(materialDialog.context, textRes, attrRes, isHTML)
    }

    fun resolveText(
        context: Context,
        textRes: Int? = null,
        attrRes: Int? = null,
        isHTML: Boolean = false
    ): CharSequence? {
        // textRes wins over attrRes, and attrRes is used as a plain resource id, not looked up in
        // the theme. With both null, res is 0 and the method returns null.
        val res = textRes ?: attrRes ?: 0
        if (res == 0) return null
        val text = context.resources.getText(res)
        // toString drops any styled spans from the resource before the string is parsed as HTML.
        return if (isHTML) Html.fromHtml(text.toString()) else text
    }

    fun resolveDrawable(
        context: Context,
        drawableRes: Int? = null,
        drawableAttr: Int? = null,
        placeholderDrawable: Drawable? = null
    ): Drawable? {
        // A given attribute wins even when it resolves to nothing: then the placeholder is
        // returned and drawableRes is never tried.
        if (drawableAttr != null) {
            return drawableAttr(context, drawableAttr, placeholderDrawable)
        }
        return if (drawableRes == null) {
            placeholderDrawable
        } else {
            androidx.core.content.ContextCompat.getDrawable(context, drawableRes)
        }
    }

    private fun drawableAttr(context: Context, attrRes: Int, default: Drawable?): Drawable? {
        val attrs = context.theme.obtainStyledAttributes(intArrayOf(attrRes))

        return try {
            // Reads index 0 because the array was requested for that single attribute.
            attrs.getDrawable(0) ?: default
        } finally {
            // Recycling in finally releases the array even when reading it throws.
            attrs.recycle()
        }
    }

    fun resolveColor(
        context: Context,
        colorRes: Int? = null,
        colorAttr: Int? = null
    ): Int {
        // colorAttr returns a non-null Int, so when an attribute is given, getColor is never
        // reached and an unresolved attribute gives 0, not colorRes.
        return colorAttr?.let { attr ->
            colorAttr(context, attr)
        } ?: androidx.core.content.ContextCompat.getColor(context, colorRes ?: 0)
    }

    private fun colorAttr(context: Context, attrRes: Int): Int {
        val attrs = context.theme.obtainStyledAttributes(intArrayOf(attrRes))
        return try {
            // 0 is the default when the attribute has no color.
            attrs.getColor(0, 0)
        } finally {
            attrs.recycle()
        }
    }

    fun applyTextColor(textView: TextView?, context: Context, textColor: Int?) {
        textColor?.let {
            // textColor is treated as a theme attribute, and a resolved 0 is taken as "not found",
            // so the text view keeps its current color, even for a fully transparent color.
            resolveColor(context, colorAttr = it).takeIf { it != 0 }?.let { color ->
                textView?.setTextColor(color)
            }
        }
    }

    /**
     * Determines if the given color is considered "dark".
     * @param color The color to check.
     * @param darkThreshold The threshold for determining darkness. Default is 0.5.
     * @return True if the color is dark, false otherwise.
     */
    fun isColorDark(color: Int, darkThreshold: Double = 0.5): Boolean {
        // Return false if the color is transparent
        if (color == Color.TRANSPARENT) return false

        // Calculate the relative luminance
        val luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255

        // Return true if the darkness (one minus the luminance) reaches the threshold
        return (1 - luminance) >= darkThreshold
    }

    /**
     * attrId is passed to getDimensionPixelSize as a dimension resource id, not resolved through
     * the theme, and the result is a whole pixel size.
     */
    fun View.resolveDimension(attrId: Int): Int {
        return context.resources.getDimensionPixelSize(attrId)
    }
}
