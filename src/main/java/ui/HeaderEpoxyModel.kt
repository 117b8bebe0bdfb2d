package ui

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.lanroren.android.R
import com.lanroren.android.util.epoxy.SectionTitleEpoxyModel

/**
 * The title row above a section of the review order list: its text in a colour of its own (the
 * default text colour when none is set).
 */
internal class HeaderEpoxyModel : EpoxyModel<SectionTitleEpoxyModel>() {
    private var title: CharSequence? = null

    @ColorRes
    private var titleColorRes: Int = 0

    fun title(title: CharSequence) = apply {
        onMutation()
        this.title = title
    }

    fun titleColorRes(@ColorRes color: Int) = apply {
        onMutation()
        titleColorRes = color
    }

    override fun id(key: CharSequence?): HeaderEpoxyModel = apply { super.id(key) }

    override fun getDefaultLayout(): Int = R.layout.section_title

    override fun bind(view: SectionTitleEpoxyModel) {
        super.bind(view)
        view.setTitle(title ?: "")
        if (titleColorRes != 0) view.setTextColor(ContextCompat.getColor(view.context, titleColorRes))
        else view.setTextColor(view.defaultTextColors)
    }

    override fun equals(other: Any?): Boolean =
        other is HeaderEpoxyModel && super.equals(other) && title == other.title &&
            titleColorRes == other.titleColorRes

    override fun hashCode(): Int = (super.hashCode() * 31 + (title?.hashCode() ?: 0)) * 31 + titleColorRes
}
