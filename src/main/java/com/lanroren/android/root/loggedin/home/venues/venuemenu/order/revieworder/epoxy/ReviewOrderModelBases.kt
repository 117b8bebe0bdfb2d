/*
 * Provides the base classes for the review order row models. Each base maps the names its model
 * copy uses (address, code, expanded, host) onto fields inherited from the underlying row, and
 * stores the copy's VoidAction callbacks in its own fields. On bind, it wraps those callbacks into
 * the inherited listeners before calling super.bind, so the row draws with the listeners already
 * in place. Callers therefore change state through the properties or update functions, and
 * listeners through the protected fields.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import android.view.View
import app.core.EpoxyViewHolder
import app.ui.binding.CircleAvatarBinding
import domain.OrderMember
import functions.VoidAction

/*
 * The bases the review order `_` model copies extend, under the names those copies use: each
 * keeps its row state in the row model of this package that draws it (same layout) and hands the
 * copy's actions to that model's listeners when the row is bound.
 */

/** The delivery address row (image_card): the address shown, or the add prompt when empty. */
abstract class DeliveryAddressModel : DeliveryAddressEmptyStateModelBuilder() {
    /**
     * A null or empty address is stored as it is, in the inherited text.
     */
    var address: String?
        get() = text
        set(value) { text = value }

    @JvmField
    protected var clickListener: VoidAction? = null

    /**
     * The listener is set before super.bind so that the base class binds with it in place. The
     * wrapper reads clickListener at tap time, so a null action turns the tap into a no-op, and a
     * later assignment takes effect without rebinding.
     */
    override fun bind(holder: EpoxyViewHolder) {
        listener = { clickListener?.invoke() }
        super.bind(holder)
    }
}

/** The promo code row (icon_text): the code entered, as the row's label. */
abstract class BaseAddPromoEpoxyModel : RangeUtils() {
    val code: String get() = label

    @JvmField
    protected var promoAction: VoidAction? = null

    /**
     * code is read-only, and this function is the only way shown here to change the label.
     */
    fun updateCode(code: String) {
        label = code
    }

    override fun bind(holder: EpoxyViewHolder) {
        listener = { promoAction?.invoke() }
        super.bind(holder)
    }
}

/** The current user's row of a group order (circle_avatar). */
abstract class OrderPartyCurrentUserModel : ReviewOrderUserEpoxy() {
    var isUserHasOrder: Boolean
        get() = hasAddedItems
        set(value) { hasAddedItems = value }

    open var isExpanded: Boolean
        get() = iconSelected
        set(value) { iconSelected = value }

    @JvmField
    protected var addListener: VoidAction? = null

    @JvmField
    protected var expandListener: VoidAction? = null

    /**
     * Both wrappers are installed before super.bind and look up their action when tapped: the add
     * tap runs addListener and the row tap runs expandListener.
     */
    override fun bind(holder: EpoxyViewHolder) {
        addItemsListener = { addListener?.invoke() }
        clickListener = { expandListener?.invoke() }
        super.bind(holder)
    }
}

/** Another member's row of a group order (circle_avatar). */
abstract class BaseOrderPartyMemberEpoxyModel : GroupMemberEpoxy() {
    val orderPartyItem: OrderMember? get() = member
    val groupOrderMember get() = groupOrder
    /**
     * The getters here are read-only; writes go through the update functions below, which set the
     * same inherited fields.
     */
    val isExpanded: Boolean get() = isSelected
    val isCurrentUserIsHost: Boolean get() = canReinvite

    @JvmField
    protected var orderPartyItemAction: VoidAction? = null

    @JvmField
    protected var groupOrderMemberAction: VoidAction? = null

    fun updateOrderMember(member: OrderMember) {
        this.member = member
    }

    fun updateExpanded(expanded: Boolean) {
        isSelected = expanded
    }

    fun updateCurrentUserIsHost(currentUserIsHost: Boolean) {
        canReinvite = currentUserIsHost
    }

    /**
     * Tapping the row runs orderPartyItemAction, and the re-invite tap runs
     * groupOrderMemberAction; each is looked up when tapped, so a null action does nothing.
     */
    override fun bind(holder: EpoxyViewHolder) {
        clickListener = { orderPartyItemAction?.invoke() }
        reInviteListener = { groupOrderMemberAction?.invoke() }
        super.bind(holder)
    }
}

/** A member's avatar address, as the member row loads it. */
val OrderMember.image: String get() = imageUrl

/**
 * The member row's re-invite target: the badge on the avatar (the circle_avatar binding has no
 * other view for it).
 */
val CircleAvatarBinding.contentLayout: View get() = badgeImage
