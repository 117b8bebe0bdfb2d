package components

import android.view.View
import androidx.annotation.DimenRes
import com.airbnb.epoxy.EpoxyModel
import com.lanroren.android.R

/**
 * A blank row as high as a dimension resource: the gap above a section of a list.
 */
internal class SpaceModel : EpoxyModel<View>() {
    @DimenRes
    private var size: Int = 0

    fun size(@DimenRes size: Int) = apply {
        onMutation()
        this.size = size
    }

    override fun getDefaultLayout(): Int = R.layout.space_row

    override fun bind(view: View) {
        super.bind(view)
        view.layoutParams = view.layoutParams.apply { height = view.resources.getDimensionPixelSize(size) }
    }

    override fun equals(other: Any?): Boolean = other is SpaceModel && super.equals(other) && size == other.size

    override fun hashCode(): Int = super.hashCode() * 31 + size
}
