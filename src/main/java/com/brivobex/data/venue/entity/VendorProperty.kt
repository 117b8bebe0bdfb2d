/*
 * Holds a vendor's timezone text, empty when none is given.
 */
package com.brivobex.data.venue.entity

data class VendorProperty(val timezone: String = "")
