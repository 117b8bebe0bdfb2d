package orderpartymember

import com.brivobex.data.menu.entity.MenuEntity
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.menu.entity.snapDuplicates
import com.brivobex.data.orderparty.model.OrderPartyMember

/**
 * One person of a group order as the review order screen lists it: role ("leader" or "member"),
 * name, image, customer id, the items they ordered (resolved against the menu) and their status.
 */
data class OrderMember(
    val role: String,
    val name: String,
    val image: String,
    val customerId: String,
    val items: List<RefinedMenuItem>,
    val status: String
) {
    companion object {
        /**
         * A member of the party with its order's items looked up on the menu by id, with the
         * ordered options selected; items no longer on the menu are dropped.
         */
        fun from(member: OrderPartyMember, menu: MenuEntity): OrderMember {
            val menuItems = menu.flattenIntoMenuItems()
            val items = member.memberOrder?.items.orEmpty().mapNotNull { ordered ->
                val item = menuItems.firstOrNull { it.id == ordered.id }?.deepCopy() ?: return@mapNotNull null
                item.options.forEach { it.isSelected = ordered.options.contains(it.id) }
                RefinedMenuItem(item.code, 1, item, 0L)
            }.snapDuplicates()
            return OrderMember(
                "member",
                member.customerName.orEmpty(),
                member.customerImage.orEmpty(),
                member.customerId?.toString().orEmpty(),
                items,
                member.status.orEmpty()
            )
        }
    }
}
