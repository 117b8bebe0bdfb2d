/*
 * Converts a parsed user response into a UserEntity by walking its customer object. Accounts, the
 * primary and delivery addresses and the balance are copied into their data-layer entity types,
 * and the other values are passed through, with only mobile adjusted. The mapper keeps no state
 * between calls.
 */
package com.brivobex.remote.user.response

import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.user.entity.UserEntity

object UserResponseMapper {

    fun map(from: UserResponse): UserEntity {
        // Each account becomes an entity Account with connected, image, title and type in that
        // order, so an empty list maps to an empty list.
        val accounts = from.customer.accounts.run {
            this.map {
                com.brivobex.data.user.entity.Account(
                    it.connected,
                    it.image,
                    it.title,
                    it.type
                )
            }
        }
        // The entity Primary is built positionally, so its constructor order must stay address1,
        // address2, country, countryCode, postcode, suburb.
        val primary = from.customer.address.primary.run {
            com.brivobex.data.user.entity.Primary(
                address1,
                address2,
                country,
                countryCode,
                postcode,
                suburb
            )
        }
        // Only the address fields are copied; the remaining entity fields keep their defaults.
        val deliveries = from.customer.address.delivery?.run {
            // Because delivery is nullable, a missing list leaves deliveries null rather than
            // empty, and Address receives that null.
            map {
                DeliveryAddressEntity(
                    id = it.id,
                    address1 = it.address1,
                    address2 = it.address2,
                    suburb = it.suburb,
                    postcode = it.postcode,
                    state = it.state,
                    country = it.country
                )
            }
        }
        // Address takes primary first and deliveries second, both positionally.
        val address = com.brivobex.data.user.entity.Address(
            primary,
            deliveries
        )

        // These values are copied as they are, and the named arguments below keep each one matched
        // to its UserEntity parameter.
        val autoTopupPlanId = from.customer.autoTopupPlanId
        val balance = from.customer.balance.run {
            com.brivobex.data.user.entity.Balance(
                available,
                expire,
                total
            )
        }
        val beaconsEnabled = from.customer.beaconsEnabled
        val beaconsReceive = from.customer.beaconsReceive
        val dob = from.customer.dob
        val email = from.customer.email
        val firstName = from.customer.firstname
        val id = from.customer.id
        val image = from.customer.image
        val lastName = from.customer.lastname
        // A null mobile becomes an empty string, for example null gives "".
        val mobile = from.customer.mobile.orEmpty()
        val numberOfGroupOrders = from.customer.numberOfGroupOrders
        val paymentMethod = from.customer.paymentMethod
        val referralUrl = from.customer.referralUrl
        val referredBy = from.customer.referredBy
        val referrerCode = from.customer.referrerCode
        val registration = from.customer.registration
        val status = from.customer.status
        val verifidedStatus = from.customer.verifiedStatus
        val flags = from.customer.flags

        return UserEntity(
            accounts = accounts,
            address = address,
            autoTopupPlanId = autoTopupPlanId,
            balance = balance,
            beaconsEnabled = beaconsEnabled,
            beaconsReceive = beaconsReceive,
            dob = dob,
            email = email,
            firstName = firstName,
            id = id,
            image = image,
            lastName = lastName,
            mobile = mobile,
            numberOfGroupOrders = numberOfGroupOrders,
            paymentMethod = paymentMethod,
            referralUrl = referralUrl,
            referredBy = referredBy,
            referrerCode = referrerCode,
            registration = registration,
            status = status,
            verifiedStatus = verifidedStatus,
            flags = flags
        )
    }
}
