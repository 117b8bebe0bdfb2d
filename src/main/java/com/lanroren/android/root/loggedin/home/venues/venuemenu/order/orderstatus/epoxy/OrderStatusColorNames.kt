package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy

import com.brivobex.data.orderparty.model.OrderPartyStatusEnum

/** The colour resource of an order status flag (see OrderStatusColors). */
val String.statusColor: Int get() = OrderStatusColors.getStatusColorByName(this)

/** The colour resource of a party member status (see OrderStatusColors). */
val OrderPartyStatusEnum.partyStatusColor: Int get() = OrderStatusColors.getPartyStatusColor(this)
