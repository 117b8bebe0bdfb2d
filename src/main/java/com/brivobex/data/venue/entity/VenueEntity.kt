/*
 * Models a venue as a data record in which only the id is required and every other field has a
 * default, so partly filled venues can still be built. Its hash comes from the id alone, and its
 * companion holds status string constants.
 */
package com.brivobex.data.venue.entity

data class VenueEntity(
    val address: Address? = null,
    val ads: Ads = Ads(),
    val contact: Contact = Contact(),
    val coverImage: String? = null,
    val coverImages: MutableList<String>? = null,
    val description: String? = "",
    val groupOrder: Boolean = false,
    val homeImages: MutableList<String>? = null,
    val id: Int,
    val inviteOnly: Boolean = false,
    val isOrderAhead: Boolean = false,
    val location: Location = Location(),
    val logoImage: String? = "",
    val menus: MutableList<Menu>? = null,
    val name: String? = null,
    val loyaltyPromotions: MutableList<Loyalty>? = null,
    val openingHours: List<TradingPeriod>? = null,
    val phone: String = "",
    val profileImages: List<String> = emptyList(),
    val property: Property = Property(),
    val scheduledOrder: Boolean = false,
    val serviceTypes: List<ServiceType>? = emptyList(),
    val status: String = "",
    val tags: MutableList<Tag>? = null,
    val vendorProperty: VendorProperty? = null,
    val dineInNumber: String? = null,
    val busyUntil: String? = null
) {
    /**
     * Equals is still the generated all-field comparison, so equal venues share an id and
     * therefore a hash. Venues with one id but different fields share a hash bucket yet stay
     * unequal.
     */
    override fun hashCode(): Int {
        // Hash on the venue id only
        return id
    }

    companion object {
        const val OFFLINE = "OFFLINE"
        const val CLOSED = "CLOSED"

        const val RESTRICTED = "restricted"
    }
}
