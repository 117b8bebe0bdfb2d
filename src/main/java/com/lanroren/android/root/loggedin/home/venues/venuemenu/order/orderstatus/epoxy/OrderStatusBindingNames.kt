package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy

import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.binding.CardImagesBinding2
import app.ui.binding.ListItemBinding

/*
 * The order status rows name some views of their bindings the way the screen's earlier layouts
 * did; these point those names at the bindings' views.
 */

/** The expand/collapse chevron of a group member row. */
internal val ListItemBinding.chevron: ImageView get() = iconImage

/** The container of a group member's item rows. */
internal val ListItemBinding.groupOrderItemsContainer: LinearLayout get() = detailsLayout

/** The ad card's background image. */
internal val CardImagesBinding2.itemOrderstatusAdBg: ImageView get() = firstImage
