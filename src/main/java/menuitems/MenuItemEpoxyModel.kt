/*
 * An Epoxy model that also takes the generated-model hooks. Its setters mark the model as mutated,
 * bind fills the name, price and thumbnail from the held menu item, and the pre- and post-bind
 * hooks check that the model was not changed after it was added to a controller or during bind.
 * Equality and hash both include the menu item, so Epoxy redraws a row only when its item or base
 * fields differ.
 */
package menuitems

import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import app.core.EpoxyViewHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelBoundListener
import com.bumptech.glide.Glide
import com.brivobex.data.venue.entity.Menu
import com.lanroren.android.R

/**
 * A menu item that matched a search, in the carousel under its venue: photo, name and price.
 */
open class MenuItemEpoxyModel : EpoxyModelWithHolder<EpoxyViewHolder>(), GeneratedModel<EpoxyViewHolder> {
    private var menu: Menu? = null
    /**
     * Set through onBind and called after each bind with this model, the holder and the position.
     */
    private var boundListener: OnModelBoundListener<MenuItemEpoxyModel, EpoxyViewHolder>? = null

    /**
     * Epoxy ids are longs; the Int is widened, so id 7 becomes 7L.
     */
    fun id(id: Int): MenuItemEpoxyModel = apply { super.id(id.toLong()) }

    /**
     * onMutation runs before the field changes, so Epoxy can reject a change to a model that a
     * controller has already taken.
     */
    fun menu(menu: Menu): MenuItemEpoxyModel = apply {
        onMutation()
        this.menu = menu
    }

    fun onBind(listener: OnModelBoundListener<MenuItemEpoxyModel, EpoxyViewHolder>): MenuItemEpoxyModel = apply {
        onMutation()
        boundListener = listener
    }

    override fun getDefaultLayout(): Int = R.layout.search_menu_item

    override fun createNewHolder(parent: ViewParent): EpoxyViewHolder = EpoxyViewHolder()

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        // Without a menu item, bind stops after the base call and sets no text or image.
        val menu = menu ?: return
        holder.itemView.findViewById<TextView>(R.id.search_menu_item_name)!!.text = menu.name
        holder.itemView.findViewById<TextView>(R.id.search_menu_item_price)!!.text = menu.price
        // Loads the thumbnail through Glide straight into the row's image view.
        Glide.with(holder.itemView).load(menu.thumb).into(holder.itemView.findViewById<ImageView>(R.id.search_menu_item_image)!!)
    }

    /**
     * Runs before bind and fails if a setter ran after the model was added to the controller.
     */
    override fun handlePreBind(holder: com.airbnb.epoxy.EpoxyViewHolder, objectToBind: EpoxyViewHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * The listener is told first, and the check that follows catches a bind or a listener that
     * changed the model.
     */
    override fun handlePostBind(objectToBind: EpoxyViewHolder, position: Int) {
        boundListener?.onModelBound(this, objectToBind, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    /**
     * Adds the menu item to the base fields that EpoxyModel compares, so two rows are equal only
     * when their items are equal too.
     */
    override fun equals(other: Any?): Boolean = other is MenuItemEpoxyModel && super.equals(other) && menu == other.menu

    /**
     * Uses the same fields as equals, combined with the usual multiplier of 31, so models that are
     * equal hash alike.
     */
    override fun hashCode(): Int = super.hashCode() * 31 + (menu?.hashCode() ?: 0)
}
