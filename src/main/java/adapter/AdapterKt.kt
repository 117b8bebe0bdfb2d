/*
 * Gives the adapter of the builder view's recycler list, or null if the list or its adapter is
 * missing.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import core.DeliveryAddressEmptyStateModelBuilder

val DeliveryAddressEmptyStateModelBuilder.recyclerAdapter: RecyclerView.Adapter<*>? get() = view.contentLayout.recyclerView?.adapter
