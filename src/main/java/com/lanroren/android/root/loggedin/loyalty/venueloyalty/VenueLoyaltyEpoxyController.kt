/*
 * Turns a list of loyalty entities into Epoxy models, with one card per entity or a single
 * empty-state model when the list is empty, and reports card taps through the callback it is
 * given.
 */
package com.lanroren.android.root.loggedin.loyalty.venueloyalty

import app.loyalty.LoyaltyCardModel_
import com.lanroren.android.root.loggedin.loyalty.epoxy.LoyaltyEmptyStateModel_
import com.airbnb.epoxy.EpoxyController
import com.brivobex.data.loyalty.entity.LoyaltyEntity

class VenueLoyaltyEpoxyController(
    private val onItemSelected: (LoyaltyEntity) -> Unit
) : EpoxyController() {

    private val loyalty = mutableListOf<LoyaltyEntity>()

    override fun buildModels() {
        if (loyalty.isNotEmpty()) {
            loyalty.forEach { loyaltyEntity ->
                add(
                    LoyaltyCardModel_()
                        .loyalty(loyaltyEntity)
                        .id(loyaltyEntity.venueId)
                        .onBind { _, view, _ ->
                            view.itemView.setOnClickListener {
                                onItemSelected(loyaltyEntity)
                            }
                        }
                )
            }
        } else {
            add(
                LoyaltyEmptyStateModel_()
                    .id("loyaltyCardsEmptyStateEpoxy")
            )
        }
    }

    fun setLoyalty(loyalty: List<LoyaltyEntity>) {
        // The entries are copied into the owned list, so later changes to the caller's list do not
        // reach the models until setLoyalty is called again.
        this.loyalty.clear()
        this.loyalty.addAll(loyalty)
        requestModelBuild()
    }
}
