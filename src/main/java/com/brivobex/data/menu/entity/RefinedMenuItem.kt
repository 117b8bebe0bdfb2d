package com.brivobex.data.menu.entity

import amount.AmountParser
import java.math.BigDecimal
import java.util.Date
import java.util.UUID

data class RefinedMenuItem(
    val id: String = UUID.randomUUID().toString(),
    var quantity: Int,
    val item: MenuItem,
    val timeSelected: Long = Date().time
) {

    /**
     * Built once at construction from the radio group named "Size"; upsize relies on these being
     * the same Option objects held in item.
     */
    private val sizes = item.optionGroups
        .filter { it.name == SIZE && it.type == OptionGroup.RADIO }
        .flatMap { it.options }

    var currentSize: Option? = sizes.firstOrNull {
        it.isSelected
    }

    // Cheapest unselected size priced above the current one.
    private val nextSize: Option?
        get() = sizes
            .filterNot { it.isSelected }
            .filter { s -> currentSize?.let { AmountParser.parse(s.price) > AmountParser.parse(it.price) } ?: false }
            .sortedBy { AmountParser.parse(it.price) }
            .firstOrNull()

    /**
     * Copies each option so that upsize on the clone flips isSelected on its own options, not on
     * the original's.
     */
    fun clone(): RefinedMenuItem {
        return copy(item = item.copy(optionGroups = item.optionGroups.map {
            it.copy(options = it.options.map { option ->
                option.copy()
            })
        }))
    }

    val options: List<Option>
        get() {
            return item.options.filter { it.isSelected }
        }

    /**
     * With no larger size, nextSize is null and the item is left with no size selected.
     */
    fun upsize() {
        currentSize?.isSelected = false
        currentSize = nextSize
        currentSize?.isSelected = true
    }

    fun nextUpsize(): UpsizeOption? {
        return currentSize?.let {
            nextSize?.let { next ->
                UpsizeOption(
                    next.price.let(AmountParser::parse)
                        .subtract(currentSize!!.price.let(AmountParser::parse)),
                    next
                )
            }
        }
    }

    /**
     * Base price plus selected options, times quantity: 4.00 base with a 0.50 option and quantity
     * 2 gives 9.00.
     */
    fun totalItemPrice(): BigDecimal {
        return options.map { AmountParser.parse(it.price) }
            .fold(AmountParser.parse(item.price)) { acc, c -> acc + c }
            .multiply(BigDecimal(quantity))!!
    }

    companion object {
        const val SIZE = "Size"
    }
}

fun List<RefinedMenuItem>.snapDuplicates(): List<RefinedMenuItem> {
    // Entries merge when their items (options and their selection included) are equal, whatever
    // their ids and times. Each group becomes a new item with a fresh id and time, and its quantity
    // is the sum of the entries' quantities.
    return groupBy { it.item }.map { RefinedMenuItem(quantity = it.value.sumOf { entry -> entry.quantity }, item = it.key)  }
}
