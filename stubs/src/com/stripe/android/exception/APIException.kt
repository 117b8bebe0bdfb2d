// Stand-in for the Stripe Android SDK's API error (com.stripe:stripe-android, see Stripe.kt).
package com.stripe.android.exception

import com.stripe.android.StripeError

class APIException(val stripeError: StripeError?, message: String?) : Exception(message)
