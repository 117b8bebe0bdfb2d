/*
 * A contact's first and last name, both defaulting to empty strings.
 */
package com.brivobex.data.venue.entity

data class Contact(val firstname: String = "", val lastname: String = "")
