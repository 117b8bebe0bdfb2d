/*
 * Lets the user choose to order right away or at a later time on a 24-hour picker, and emits the
 * choice as a Schedule when the start label is tapped. Each pick switches to the later option.
 * Picks before now move forward to now. Picks after today's closing time show a banner and reset
 * the picker to closing time. Accepted picks are kept for the confirm.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder

import io.reactivex.Observable
import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.TimePicker
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanroren.android.root.loggedin.home.venues.venuemenu.ui.BannerView
import com.brivobex.data.venue.entity.VenueEntity
import app.ui.binding.ScheduleOrderBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import app.time.toTimeText
import app.time.toDateTime
import io.reactivex.subjects.PublishSubject
import com.jakewharton.rxbinding3.view.clicks
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class ScheduleOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ScheduleOrderFragment.ScheduleOrderScreen {

    private val scheduleSubject: PublishSubject<Schedule> = PublishSubject.create()

    private val bannerView = BannerView.create(this)

    lateinit var binding: ScheduleOrderBinding
    /**
     * Last accepted pick; onConfirm sends it inside Schedule.Later.
     */
    private var selectedTime: LocalTime? = null
    /**
     * Today's closing time in the device's zone. It is null when no opening-hours entry matches
     * today, and then picks go unchecked.
     */
    private var closingTime: LocalTime? = null

    /**
     * Any click on the layout itself counts as a close.
     */
    override fun close(): Observable<Unit> = this.clicks()
        .map { Unit }

    /**
     * hide() hands out only the Observable side, so callers can't push schedules into the subject.
     */
    override fun scheduleChanges(): Observable<Schedule> = scheduleSubject.hide()

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScheduleOrderBinding.bind(this)
        bindListeners()
        // Seeded from the picker's starting value so that confirming Later before any pick still
        // has a time to send.
        selectedTime = LocalTime(binding.timePicker.hour, binding.timePicker.minute)
        selectedTime!!.hourOfDay().maximumValue
        binding.startLabel.setOnClickListener { onConfirm() }
        binding.timePicker.apply {
            setIs24HourView(true)
            setOnTimeChangedListener { picker, hour, minute ->
                onTimePicked(picker, hour, minute)
            }
        }
    }

    /**
     * For Later, setting the hour and minute fires the time-changed listener. The saved time
     * therefore passes through onTimePicked and its checks, just like a user pick.
     */
    override fun showSchedule(schedule: Schedule) {
        when (schedule) {
            Schedule.Asap ->
                checkStart()
            is Schedule.Later -> {
                checkEnd()
                setHour(schedule.time.hourOfDay)
                setMinute(schedule.time.minuteOfHour)
            }
        }
    }

    override fun bindVenue(venue: VenueEntity) {
        // DateTimeZone.forID returns the default zone for a null ID, so a venue with no timezone
        // is treated as being in the device's zone.
        val timeZoneId = venue.vendorProperty?.timezone
        // If several entries match today, the last one sets closingTime.
        venue.openingHours
            ?.forEach { hour ->
                if (isOpenOn(hour.day)) {
                    // converts today's closing time from the venue's zone into the device's zone
                    val dateTimeZoneNew = hour.end.toDateTime(DateTimeZone.forID(timeZoneId))
                    val dateFormatterOld = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withZone(DateTimeZone.forID(timeZoneId))
                    val dateFormatterNew = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withZone(DateTimeZone.getDefault())
                    // Parsing with each zone's formatter keeps the instant and changes only the
                    // zone. For example, 22:00+01:00 becomes 23:00 on a device in a +02:00 zone.
                    val dateTimeZoneOld = dateFormatterOld.parseDateTime(dateTimeZoneNew.toString())
                    val dateTimeLocal = dateFormatterNew.parseDateTime(dateTimeZoneOld.toString())
                    closingTime = dateTimeLocal.toLocalTime()
                }
            }
    }

    private fun isOpenOn(day: String): Boolean {
        // Compares today's full English weekday name in the device's zone, such as Monday, to day
        // as an exact, case-sensitive match.
        val today = SimpleDateFormat("EEEE", Locale.ENGLISH).format(Date())
        return today == day
    }

    private fun onTimePicked(picker: TimePicker, hour: Int, minute: Int) {
        uncheckStart()
        checkEnd()
        // Without a closing time the pick is not checked and is stored as picked.
        if (closingTime == null) {
            selectedTime = LocalTime(hour, minute)
            return
        }
        // Example with now 14:20 and closing 22:00: 13:50 moves the hour to 14, 14:10 becomes
        // 14:20, 23:15 and 22:30 show the banner, and 21:45 is accepted.
        val now = LocalTime()
        // Rejected picks return without touching selectedTime. The corrected picker value comes
        // back through the listener as a new pick.
        when {
            now.hourOfDay > hour -> {
                setHour(now.hourOfDay)
                return
            }
            now.hourOfDay == hour && now.minuteOfHour > minute -> {
                setHour(now.hourOfDay)
                setMinute(now.minuteOfHour)
                return
            }
            hour > closingTime!!.hourOfDay -> {
                showClosingMessage()
                return
            }
            hour >= closingTime!!.hourOfDay && minute > closingTime!!.minuteOfHour -> {
                showClosingMessage()
                return
            }
            else ->
                selectedTime = LocalTime(hour, minute)
        }
    }

    private fun setHour(hour: Int) {
        binding.timePicker.hour = hour
    }

    private fun setMinute(minute: Int) {
        binding.timePicker.minute = minute
    }

    private fun showClosingMessage() {
        val venueLocalClosingDate = LocalDate().toDateTime(closingTime)
        val closingTimeStr = venueLocalClosingDate.toTimeText(true)
        bannerView.show("Sorry, you can only place an order until $closingTimeStr",
            {},
            {})
        (closingTime ?: selectedTime)?.hourOfDay?.let { setHour(it) }
        (closingTime ?: selectedTime)?.minuteOfHour?.let { setMinute(it) }
    }

    private fun checkStart() {
        binding.startRadio.isChecked = true
    }

    private fun checkEnd() {
        binding.endRadio.isChecked = true
    }

    private fun uncheckStart() {
        binding.startRadio.isChecked = false
    }

    private fun onConfirm() {
        // Asap is sent whenever the start radio is checked, whatever time the picker shows.
        scheduleSubject.onNext(if (binding.startRadio.isChecked) Schedule.Asap else Schedule.Later(selectedTime!!))
    }

    private fun bindListeners() {
        // Each radio's listener unchecks the other. Unchecking fires that radio's listener with
        // false, which does nothing, so there is no loop.
        binding.startRadio.setOnCheckedChangeListener(::onMakeAsap)
        binding.endRadio.setOnCheckedChangeListener(::onMakeLater)
        binding.endLabel.setOnClickListener {
            checkStart()
        }
        binding.timeLabel.setOnClickListener {
            checkEnd()
        }
    }

    private fun onMakeAsap(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            uncheckEnd()
        }
    }

    private fun onMakeLater(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            uncheckStart()
        }
    }

    private fun uncheckEnd() {
        binding.endRadio.isChecked = false
    }

}
