/*
 * Pairs a bigger size option with its extra price over the current size.
 */
package com.brivobex.data.menu.entity

import java.math.BigDecimal

data class UpsizeOption(
    val additional: BigDecimal,
    val option: Option
)
