package app.recycler

import androidx.recyclerview.widget.RecyclerView

abstract class ListItemHolder : RecyclerView.ViewHolder() {

    companion object

    /**
     * Subclasses fill their views here; no data argument is passed.
     */
    abstract fun bind()

}
