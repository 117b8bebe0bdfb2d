package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus

import android.view.View
import android.widget.ImageView
import app.ui.binding.EmptyStateBinding
import app.ui.binding.OrderStatusViewBinding
import com.airbnb.lottie.LottieAnimationView

/*
 * OrderStatusView names the views of its binding (order_status layout) the way the screen's
 * earlier layout did; these point those names at the binding's views.
 */

/** The status panel: icon, title, message, action button and the loading animation. */
internal val OrderStatusViewBinding.orderstatusRibOrderstatus: EmptyStateBinding get() = include

/** The top bar that is kept below the status bar. */
internal val OrderStatusViewBinding.orderstatusRibToolbar: View get() = sectionTop

/** The minimize button, shown opposite the share icon. */
internal val OrderStatusViewBinding.orderstatusRibMinimize: ImageView get() = progressIcon

/** The panel's loading animation. */
internal val EmptyStateBinding.layoutOrderStatusLoading: LottieAnimationView get() = animationView
