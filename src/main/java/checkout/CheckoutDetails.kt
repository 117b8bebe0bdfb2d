package checkout

import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity

/**
 * What the review order screen hands over when the user taps pay: the note, the dine-in number,
 * the delivery address and whether cutlery is left out (the no-waste toggle).
 * The review order view builds it under the name SubmitRequest.
 */
data class CheckoutDetails(
    val note: String,
    val dineInNumber: String,
    val deliveryAddress: DeliveryAddressEntity?,
    val noCutlery: Boolean
)
