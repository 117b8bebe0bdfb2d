// Stand-in for the button of Stripe's 3-D Secure 2 challenge screens (com.stripe:stripe-3ds2-android,
// see ../../Stripe.kt): a plain material button.
package com.stripe.android.stripe3ds2.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

class ThreeDS2Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr)
