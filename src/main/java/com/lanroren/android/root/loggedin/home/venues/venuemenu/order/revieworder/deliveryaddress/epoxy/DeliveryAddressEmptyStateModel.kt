/*
 * The empty-state row of the delivery address list, as a constraint layout. Once its children are
 * inflated, it binds them and sets the icon from the empty-state image provider.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import images.EmptyStateImages as EmptyStateImageProvider
import app.ui.binding.DeliveryAddressEmptyStateBinding

class DeliveryAddressEmptyStateModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is made here because bind looks up child views, and those exist only after
     * inflation has finished.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        DeliveryAddressEmptyStateBinding.bind(this).apply {
            imageIcon.setImageResource(
                EmptyStateImageProvider.imageRes()
            )
        }
    }

}
