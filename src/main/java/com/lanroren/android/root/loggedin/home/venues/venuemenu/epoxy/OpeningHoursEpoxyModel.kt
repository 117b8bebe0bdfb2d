/*
 * Shows a venue's opening hours as seven day rows, Monday to Sunday. bind groups the venue's
 * trading periods by their day name and passes each day's list to bindDayHours. bindDayHours
 * prints either "Closed" or one "start - end" line per period, using the venue's time zone. When
 * the day is today, it also turns the day's label and hours blue.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.EpoxyViewHolder
import app.time.toDateTime
import app.time.toTimeKey
import app.time.toTimeText
import app.ui.binding.OpeningHoursBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.brivobex.data.venue.entity.TradingPeriod
import com.brivobex.data.venue.entity.VenueEntity
import org.joda.time.DateTimeZone
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime

@EpoxyModelClass
abstract class OpeningHoursEpoxyModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    @set:JvmName("updateVenue")
    lateinit var venue: VenueEntity

    private fun bindDayHours(textView: TextView, periods: List<TradingPeriod>) {
        // now is used only for its zone. When vendorProperty or its timezone is null, Joda's
        // forID(null) falls back to the default zone.
        val now = DateTime.now(DateTimeZone.forID(venue.vendorProperty?.timezone))
        // A period whose start and end fall on the same time means the venue is closed that day
        val isClosed = periods.any {
            val start = it.start.toDateTime(now.zone)
            val end = it.end.toDateTime(now.zone)

            start.toTimeKey() == end.toTimeKey()
        }

        // An empty list is not treated as closed: any is false and joinToString yields an empty
        // string. For example, periods 09:00-12:00 and 17:00-22:00 give two lines joined by a
        // newline.
        val finalText = if (isClosed) "Closed"
        else periods.joinToString("\n") {
            "${it.start.toDateTime(now.zone).toTimeText(true)} - ${it.end.toDateTime(now.zone)
                .toTimeText(true)}"
        }
        textView.text = finalText

        // Only the first period's day is checked. An empty list therefore never highlights.
        if (periods.firstOrNull()?.day?.isToday == true) {
            // This assumes the day label is the view directly before the hours TextView in the
            // same parent. The cast fails if that sibling is not a TextView.
            val viewGroup = textView.parent as ViewGroup
            (viewGroup.getChildAt(viewGroup.indexOfChild(textView) - 1) as TextView).apply {
                val blueColor = ContextCompat.getColor(textView.context, R.color.t4_primary_blue)
                setTextColor(blueColor)
                textView.setTextColor(blueColor)
            }
        }
    }

    /**
     * Formats the device's current date as an English full weekday name, such as "Monday", in the
     * default zone. It then compares that to the period's day string.
     */
    private val String.isToday: Boolean get() = SimpleDateFormat("EEEE", Locale.ENGLISH).format(Date()) == this

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        val openingHoursList = venue.openingHours
        // Day keys must match the exact English names used below, or those periods are ignored. A
        // null openingHours list gives every day an empty list.
        val openingHoursMap = openingHoursList?.groupBy { it.day }
        val openingHoursBinding = OpeningHoursBinding.bind(holder.itemView)

        bindDayHours(openingHoursBinding.layoutVenueInfoMonday, openingHoursMap?.get("Monday") ?: listOf())
        bindDayHours(openingHoursBinding.layoutVenueInfoTuesday, openingHoursMap?.get("Tuesday") ?: listOf())
        bindDayHours(openingHoursBinding.layoutVenueInfoWednesday, openingHoursMap?.get("Wednesday") ?: listOf())
        bindDayHours(openingHoursBinding.layoutVenueInfoThursday, openingHoursMap?.get("Thursday") ?: listOf())
        bindDayHours(openingHoursBinding.layoutVenueInfoFriday, openingHoursMap?.get("Friday") ?: listOf())
        bindDayHours(openingHoursBinding.layoutVenueInfoSaturday, openingHoursMap?.get("Saturday") ?: listOf())
        bindDayHours(openingHoursBinding.layoutVenueInfoSunday, openingHoursMap?.get("Sunday") ?: listOf())

    }
}
