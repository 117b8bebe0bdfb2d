/*
 * Groups a Client, a Response and a response type into one PayPal sign-in request.
 */
package com.brivobex.data.payments.model

data class PaypalSigninRequest(
  val client: Client,
  val response: Response,
  val responseType: String
)
