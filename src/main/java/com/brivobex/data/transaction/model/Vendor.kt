/*
 * Vendor name, id and image properties, all nullable with no defaults.
 */
package com.brivobex.data.transaction.model

data class Vendor(
	val coverImage: String?,
	val extraLargeLogoImage: String?,
	val id: Int?,
	val logoImage: String?,
	val name: String?
)
