/*
 * A plain View used as a section divider row, with its background drawable as its only setting.
 */
package com.lanroren.android.util.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.ModelProp

internal class SectionDividerEpoxyModel @JvmOverloads constructor(context: Context,
                                                                  attrs: AttributeSet? = null,
                                                                  defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    @ModelProp
    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
    }

    companion object
}
