/*
 * Models one participant of a group order for display. items and avatarUrl are second names for
 * foodCategories and imageUrl, so both pairs always agree. create turns a raw party member from
 * the order data into one, mapping each ordered item onto the current menu.
 */
package domain

import com.brivobex.data.menu.entity.MenuEntity
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.menu.entity.snapDuplicates
import com.brivobex.data.orderparty.model.OrderPartyMember
import menumapping.toRefinedMenuItem

/**
 * One person of a group order (order party) as the status and review screens list them: role
 * ("leader" or "member"), name, avatar, customer id, the items they ordered and their party status.
 */
data class OrderMember(
    val role: String,
    val name: String,
    val imageUrl: String,
    val id: String,
    val foodCategories: List<RefinedMenuItem>,
    val status: String,
) {
    /** The member's ordered items, as the member rows name them. */
    val items: List<RefinedMenuItem> get() = foodCategories

    /** The avatar address, as the member rows name it. */
    val avatarUrl: String get() = imageUrl

    /**
     * Every nullable field falls back to an empty string, and a missing order or item list to an
     * empty list. A member who has not ordered yet still gets a row with no items, and role is
     * always "member" here.
     */
    companion object {
        /**
         * A party member with the items of their order mapped onto the menu (items no longer on
         * the menu are left out, equal items merged), built the same way as the leader's entry.
         */
        fun create(member: OrderPartyMember, menu: MenuEntity): OrderMember = OrderMember(
            role = "member",
            name = member.customerName.orEmpty(),
            imageUrl = member.customerImage.orEmpty(),
            id = member.customerId?.toString().orEmpty(),
            foodCategories = member.memberOrder?.items
                ?.mapNotNull { it.toRefinedMenuItem(menu) }
                ?.snapDuplicates()
                .orEmpty(),
            status = member.status.orEmpty(),
        )
    }
}
