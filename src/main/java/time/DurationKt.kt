/*
 * Builds Duration values from a long: amounts that fit are stored as nanoseconds shifted left, and
 * larger ones as clamped milliseconds times two plus one, so the low bit marks the unit.
 */
package time

fun durationOfMillis(normalMillis: Long): Duration = durationOfNanosRaw(normalMillis)

fun Long.toDuration(unit: DurationUnit): Duration {
    val maxNsInUnit = convertUnit(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    return if (this in -maxNsInUnit..maxNsInUnit) {
        durationOfNanos(convertUnit(this, unit, DurationUnit.NANOSECONDS))
    } else {
        // The clamp keeps millis * 2 + 1 inside Long; the upper bound, doubled plus one, equals
        // Long.MAX_VALUE.
        val valueInMillis = convertUnitChecked(this, unit, DurationUnit.MILLISECONDS)
        durationOfNanosRaw(valueInMillis.coerceIn(-4611686018427387903L, 4611686018427387903L))
    }
}

private fun durationOfNanos(normalNanos: Long): Duration = Duration(normalNanos shl 1)

// Encodes the value shifted left with the low bit set.
private fun durationOfNanosRaw(nanos: Long): Duration = Duration(nanos * 2 + 1)
