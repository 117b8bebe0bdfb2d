package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder

import a7.o_2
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
import org.joda.time.k_2
import org.joda.time.m_2
import util.formatTime
import util.toDateTimeInZone

class ScheduleOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ScheduleOrderFragment.ScheduleOrderScreen {

    /**
     * Emits one Schedule per confirmation and is exposed through scheduleChanges.
     */
    private val scheduleSubject: io.reactivex.subjects.b_2<Schedule> = io.reactivex.subjects.b_2.f1()

    private val bannerView = BannerView.create(this)

    lateinit var binding: ScheduleOrderBinding
    private var selectedTime: m_2? = null
    private var closingTime: m_2? = null

    override fun close(): o_2<Unit> = e6.a_2.a(this)
        .g0 { Unit }

    override fun scheduleChanges(): o_2<Schedule> = scheduleSubject.c0()

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScheduleOrderBinding.bind(this)
        bindListeners()
        // Starts from the picker's current time, so onConfirm has a value even if the user never
        // moves the picker.
        selectedTime = m_2(binding.timePicker.hour, binding.timePicker.minute)
        selectedTime!!.I().p()
        binding.startLabel.setOnClickListener { onConfirm() }
        binding.timePicker.apply {
            setIs24HourView(true)
            setOnTimeChangedListener { picker, hour, minute ->
                onTimePicked(picker, hour, minute)
            }
        }
    }

    override fun showSchedule(schedule: Schedule) {
        when (schedule) {
            Schedule.Asap ->
                checkStart()
            is Schedule.Later -> {
                checkEnd()
                setHour(schedule.time.r())
                setMinute(schedule.time.F())
            }
        }
    }

    override fun bindVenue(venue: VenueEntity) {
        val timeZoneId = venue.vendorProperty?.timezone
        // Only today's entry sets closingTime. If no day matches or the hours are null,
        // closingTime stays null and picked times go unchecked.
        venue.openingHours
            ?.forEach { hour ->
                if (isOpenOn(hour.day)) {
                    // converts today's closing time from the venue's zone into the device's zone
                    val dateTimeZoneNew = hour.end.toDateTimeInZone(org.joda.time.f_2.g(timeZoneId))
                    // The value is formatted in the venue zone and reparsed in the device zone, so
                    // closingTime holds device-local hour and minute.
                    val dateFormatterOld = org.joda.time.format.a_2.b("yyyy-MM-dd'T'HH:mm:ss.SSSZ").s(org.joda.time.f_2.g(timeZoneId))
                    val dateFormatterNew = org.joda.time.format.a_2.b("yyyy-MM-dd'T'HH:mm:ss.SSSZ").s(org.joda.time.f_2.l())
                    val dateTimeZoneOld = dateFormatterOld.d(dateTimeZoneNew.toString())
                    val dateTimeLocal = dateFormatterNew.d(dateTimeZoneOld.toString())
                    closingTime = dateTimeLocal.V()
                }
            }
    }

    private fun isOpenOn(day: String): Boolean {
        // The day name is formatted in English and compared case-sensitively, so hour.day must use
        // English names such as "Monday".
        val today = SimpleDateFormat("EEEE", Locale.ENGLISH).format(Date())
        return today == day
    }

    private fun onTimePicked(picker: TimePicker, hour: Int, minute: Int) {
        uncheckStart()
        checkEnd()
        // Without a closing time the pick is not checked and selectedTime keeps its earlier value.
        if (closingTime == null) {
            return
        }
        val now = m_2()
        // Example: it is 14:30 and the venue closes at 22:00. Picking 13:00 resets the hour to 14.
        // Picking 14:10 resets the picker to 14:30. Picking 23:00 or 22:15 shows the banner.
        // Picking 18:00 is stored. Only the else branch changes selectedTime.
        when {
            now.r() > hour -> {
                setHour(now.r())
                return
            }
            now.r() == hour && now.F() > minute -> {
                setHour(now.r())
                setMinute(now.F())
                return
            }
            hour > closingTime!!.r() -> {
                showClosingMessage()
                return
            }
            hour >= closingTime!!.r() && minute > closingTime!!.F() -> {
                showClosingMessage()
                return
            }
            else ->
                selectedTime = m_2(hour, minute)
        }
    }

    private fun setHour(hour: Int) {
        binding.timePicker.hour = hour
    }

    private fun setMinute(minute: Int) {
        binding.timePicker.minute = minute
    }

    private fun showClosingMessage() {
        val venueLocalClosingDate = k_2().G(closingTime)
        val closingTimeStr = venueLocalClosingDate.formatTime()
        bannerView.show("Sorry, you can only place an order until $closingTimeStr",
            {},
            {})
        (closingTime ?: selectedTime)?.r()?.let { setHour(it) }
        (closingTime ?: selectedTime)?.F()?.let { setMinute(it) }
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
        // Later needs selectedTime, which onFinishInflate sets before any click can arrive.
        scheduleSubject.c(if (binding.startRadio.isChecked) Schedule.Asap else Schedule.Later(selectedTime!!))
    }

    private fun bindListeners() {
        // The two radios clear each other when checked, so at most one stays selected.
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
