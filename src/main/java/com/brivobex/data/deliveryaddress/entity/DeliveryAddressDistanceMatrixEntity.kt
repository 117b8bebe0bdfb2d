/*
 * Wraps one row of distance matrix results as a list of elements.
 */
package com.brivobex.data.deliveryaddress.entity

data class DeliveryAddressDistanceMatrixEntity(val elements: List<DistanceMatrixEntity>)
