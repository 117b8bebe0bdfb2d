/*
 * Base holder whose subclasses fill their row in bind(), which takes no arguments.
 */
package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ListItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {}

    abstract fun bind()

}
