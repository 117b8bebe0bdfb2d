/*
 * Postal address whose text form is built from its filled-in parts.
 */
package com.brivobex.data.venue.entity

data class Address(val address1: String? = null, val address2: String? = null, val country: String? = null, val postcode: Int? = null, val state: String = "", val suburb: String = "") {
    /**
     * Joins the non-blank address lines, suburb, state and postcode with ", ", and country is
     * never included. For example, address1 "A", suburb "B" and postcode 3000 give "A, B, 3000",
     * and an address with every part empty gives an empty string.
     */
    override fun toString(): String {
        val list: MutableList<String> = mutableListOf()

        address1?.let {
            if (!it.isBlank()) {
                list.add(address1)
            }
        }
        address2?.let {
            if (!it.isBlank()) {
                list.add(address2)
            }
        }
        if (!suburb.isBlank()) { list.add(suburb) }
        if (!state.isBlank()) { list.add(state) }
        postcode?.let { list.add(it.toString()) }

        return list.joinToString(", ")
    }
}
