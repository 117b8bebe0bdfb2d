package app.time

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * Reads a trading time ("09:00", "17:30:00") as that time today in the given zone; a full date
 * and time ("2024-05-01T09:00:00Z") is read as it stands and moved into the zone.
 */
fun String.toDateTime(zone: DateTimeZone): DateTime =
    if (contains('T') || contains('-')) DateTime.parse(this).withZone(zone)
    else LocalTime.parse(this).toDateTimeToday(zone)

/** The hour and minute only, for telling whether two times are the same time of day. */
fun DateTime.toTimeKey(): String = toString("HH:mm")

/** "9:00 AM" when [twelveHour], else "09:00". */
fun DateTime.toTimeText(twelveHour: Boolean): String =
    DateTimeFormat.forPattern(if (twelveHour) "h:mm a" else "HH:mm").print(this)
