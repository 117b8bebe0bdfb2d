/*
 * An Epoxy model that binds a cuisine's name and image into a cuisine_tile layout held by a
 * TrendHolder. Its setters call onMutation, so Epoxy can refuse changes made after the model was
 * added. The pre-bind hook checks that nothing changed between the add and the bind. The post-bind
 * hook calls the optional bound listener and then checks that nothing changed during bind. equals
 * and hashCode include the cuisine, so a different cuisine makes the diff rebind the tile.
 */
package cuisine

import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import app.core.TrendHolder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelBoundListener
import com.bumptech.glide.Glide
import com.brivobex.data.cuisine.CuisineEntity
import com.lanroren.android.R

/**
 * A cuisine tile of the search suggestions: its picture and its name.
 */
open class CuisineEpoxyModel : EpoxyModelWithHolder<TrendHolder>(), GeneratedModel<TrendHolder> {
    private var cuisine: CuisineEntity? = null
    private var boundListener: OnModelBoundListener<CuisineEpoxyModel, TrendHolder>? = null

    /**
     * Widens the int id to the long type that Epoxy ids use.
     */
    fun id(id: Int): CuisineEpoxyModel = apply { super.id(id.toLong()) }

    fun cuisine(cuisine: CuisineEntity): CuisineEpoxyModel = apply {
        onMutation()
        this.cuisine = cuisine
    }

    fun onBind(listener: OnModelBoundListener<CuisineEpoxyModel, TrendHolder>): CuisineEpoxyModel = apply {
        onMutation()
        boundListener = listener
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): CuisineEpoxyModel =
        apply { super.spanSizeOverride(spanSizeCallback) }

    override fun getDefaultLayout(): Int = R.layout.cuisine_tile

    override fun createNewHolder(parent: ViewParent): TrendHolder = TrendHolder()

    override fun bind(holder: TrendHolder) {
        super.bind(holder)
        // With no cuisine set, bind returns early and the tile keeps whatever a recycled view last
        // showed.
        val cuisine = cuisine ?: return
        // !! throws if the inflated layout lacks this view id.
        holder.view().findViewById<TextView>(R.id.cuisine_tile_name)!!.text = cuisine.name
        Glide.with(holder.view()).load(cuisine.image).into(holder.view().findViewById<ImageView>(R.id.cuisine_tile_image)!!)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: TrendHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: TrendHolder, position: Int) {
        // The listener runs before the check, so the check also catches a change the listener
        // makes to the model.
        boundListener?.onModelBound(this, objectToBind, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun equals(other: Any?): Boolean =
        other is CuisineEpoxyModel && super.equals(other) && cuisine == other.cuisine

    override fun hashCode(): Int = super.hashCode() * 31 + (cuisine?.hashCode() ?: 0)
}
