/*
 * Builds the delivery address list. Assigning deliveryAddressList schedules a rebuild. buildModels
 * then shows either a single empty-state row or one text row per address. Tapping a row passes
 * that row's address string to the callback given in the constructor.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.epoxy

import com.airbnb.epoxy.EpoxyController
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity

class DeliveryAddressEpoxyController(private val deliveryAddressSelected: (String) -> Unit) :
    EpoxyController() {

    var deliveryAddressList: List<DeliveryAddressEntity> = emptyList()
        set(value) {
            field = value
            // Every assignment schedules a build, even when the new list equals the old one. Epoxy
            // then diffs the new models against the ones on screen.
            requestModelBuild()
        }

    override fun buildModels() {

        if (deliveryAddressList.isEmpty()) {
            add(
                DeliveryAddressEmptyStateModelModel_().apply {
                    // A fixed id lets Epoxy treat the empty row as the same item across rebuilds.
                    id("deliveryAddressEmptyState")
                }
            )
        } else {

            deliveryAddressList.map { deliveryAddressItem ->
                add(
                    DeliveryAddressItemModel_().apply {
                        // The entity id is what Epoxy uses to match this row between builds.
                        id(deliveryAddressItem.id)
                        deliveryAddress(deliveryAddressItem.deliveryAddress)
                        // The click listener is set on every bind because a recycled view may
                        // still carry the listener of a different address.
                        onBind { _, holder, _ ->
                            holder.itemView.setOnClickListener {
                                deliveryAddressSelected.invoke(deliveryAddressItem.deliveryAddress)
                            }
                        }
                    }
                )
            }
        }


    }
}
