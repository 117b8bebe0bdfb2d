/*
 * A text view for section titles. Its title text and background drawable are set as Epoxy props,
 * and the text colours that the layout gives are captured once, when the view is constructed.
 */
package com.lanroren.android.util.epoxy

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.TextProp

internal class SectionTitleEpoxyModel @JvmOverloads constructor(context: Context,
                                                                attrs: AttributeSet? = null,
                                                                defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The text colours that the layout gives, for a title that sets none. */
    val defaultTextColors: ColorStateList = textColors

    @ModelProp
    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
    }

    @TextProp
    fun setTitle(text: CharSequence) {
        this.text = text
    }

    companion object
}
