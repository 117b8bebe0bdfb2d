/*
 * RecyclerView adapter that inflates one layout for every row and hands each row's item to a
 * lambda supplied by the caller. onBindViewHolder casts to ItemViewHolder, which is what
 * onCreateViewHolder returns. bindItem then passes items[position] to bind, which invokes
 * bindLogic with the holder and the item.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.extensions.ViewHolderScope

class LayoutAdapter(
    @LayoutRes private val layoutRes: Int,
    private val items: List<Any>,
    private val bindLogic: (LayoutAdapter.ItemViewHolder, Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun bindItem(itemVH: ItemViewHolder, position: Int) {
        itemVH.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(layoutRes, parent, false)
        return ItemViewHolder(listItem)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ItemViewHolder, position)
    }

    /**
     * Declared inner so that bind can reach the adapter's bindLogic.
     */
    inner class ItemViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView),
        ViewHolderScope {

        fun bind(data: Any?) {
            bindLogic.invoke(this, data)
        }

    }

}
