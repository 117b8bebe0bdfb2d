/*
 * An Epoxy model that draws a section title in the SectionTitleEpoxyModel view inflated from
 * section_title. Its setters store either title text or a string resource, plus a background
 * colour. Each setter calls onMutation first, so Epoxy can refuse a change made after the model
 * was added. bind applies these values and prefers the text. equals and hashCode cover all three
 * values, so Epoxy's diff rebinds the row only when one of them changes.
 */
package components

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModel
import com.lanroren.android.R
import com.lanroren.android.util.epoxy.SectionTitleEpoxyModel

/**
 * The title row above a section of a list: its text (or a string resource) on a background colour.
 */
internal class HeaderEpoxyModel : EpoxyModel<SectionTitleEpoxyModel>() {
    private var title: CharSequence? = null

    @StringRes
    private var titleRes: Int = 0

    @ColorRes
    private var backgroundRes: Int = 0

    fun title(title: CharSequence) = apply {
        onMutation()
        this.title = title
    }

    fun title(@StringRes title: Int) = apply {
        onMutation()
        titleRes = title
    }

    fun backgroundColor(@ColorRes color: Int) = apply {
        onMutation()
        backgroundRes = color
    }

    /**
     * Overridden only to return HeaderEpoxyModel, so id can be chained with the setters.
     */
    override fun id(key: CharSequence?): HeaderEpoxyModel = apply { super.id(key) }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): HeaderEpoxyModel =
        apply { super.spanSizeOverride(spanSizeCallback) }

    override fun getDefaultLayout(): Int = R.layout.section_title

    /**
     * The text wins whenever both a text and a resource were given.
     */
    override fun bind(view: SectionTitleEpoxyModel) {
        super.bind(view)
        view.setTitle(title ?: view.context.getText(titleRes))
        view.setBackgroundResource(backgroundRes)
    }

    override fun equals(other: Any?): Boolean =
        other is HeaderEpoxyModel && super.equals(other) && title == other.title &&
            titleRes == other.titleRes && backgroundRes == other.backgroundRes

    override fun hashCode(): Int = ((super.hashCode() * 31 + (title?.hashCode() ?: 0)) * 31 + titleRes) * 31 + backgroundRes
}
