/*
 * Converts a long between two DurationUnits through the target's timeUnit.convert; the two
 * functions run the same call.
 */
package time

internal fun convertUnitChecked(
    value: Long,
    sourceUnit: DurationUnit,
    targetUnit: DurationUnit
): Long = targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)

internal fun convertUnit(
    value: Long,
    sourceUnit: DurationUnit,
    targetUnit: DurationUnit
): Long = targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
