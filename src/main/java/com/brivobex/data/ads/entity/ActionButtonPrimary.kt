/*
 * Holds a primary ad button's action and type, plus optional text, colour and image fields.
 */
package com.brivobex.data.ads.entity

data class ActionButtonPrimary(val action: String, val type: String,
                               val text: String? = null,
                               val textColor: String? = null,
                               val background: String? = null,
                               val imageSource: String? = null)
{
    /**
     * True when type is "image" or imageSource is non-empty, even if type names something else.
     */
    val isImage: Boolean
        get() = type == "image" || !imageSource.isNullOrEmpty()
}
