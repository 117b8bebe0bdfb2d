/*
 * Custom view for a collapsible menu group header; Epoxy generates its model from the annotated
 * setters, which set the title, the chevron direction and the row click.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.lanroren.android.R
import app.ui.binding.MenuGroupBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class MenuGroupEpoxyModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the child views are looked up once, on the first property set, and not in the
     * constructor.
     */
    private val binding by lazy { MenuGroupBinding.bind(this) }

    /**
     * A null listener still installs a click handler, which then does nothing.
     */
    @ModelProp fun setClickListener(listener: (() -> Unit)?) {
        setOnClickListener { listener?.invoke() }
    }

    @ModelProp fun setExpandedIcon(isExpanded: Boolean) {
        binding.iconImage.setImageResource(
            if (isExpanded) R.drawable.ic_chevron_up
            else R.drawable.ic_chevron_down
        )
    }

    @ModelProp fun setGroupTitle(text: CharSequence) {
        binding.nameText.text = text
    }
}
