/*
 * A swipeable strip of weeks with a month and year header above it. ViewPager2 page positions map
 * to weeks counted back from lastWeek: the last position, Int.MAX_VALUE - 1, shows lastWeek, and
 * each earlier position shows the week before. Each page is a seven-column grid of
 * CalendarDaysOfWeekUi cells whose state comes from getDayInfo. Page swipes, scrollToDay and
 * setLastWeek all pass through onWeekSelected, which fires onWeekChanged and redraws the header.
 * notify rebinds the pages near the current one when given a payload, and rebinds every page when
 * given null.
 */
package ru.dortavo.smarthome.core.ui.kit.weeklycalendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.xwray.groupie.GroupieAdapter
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import kotlin.math.max
import kotlin.math.min
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.utils.android.getMonday
import ru.dortavo.smarthome.core.utils.android.getSunday
import ru.dortavo.smarthome.core.utils.android.weeksBetween

class WeeklyCalendarWithEvents @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val weekAdapter: WeekAdapter = WeekAdapter()

    private val vpCalendarSlider: ViewPager2
    private val tvMonth: TextView
    private val tvYear: TextView

    /**
     * The header takes its month from this day whenever the day falls in the shown week.
     * scrollToDay sets it, and so does a payload bind that finds a day reported as isSelected.
     */
    private var pickedDay: LocalDate = LocalDate.now()

    /**
     * The default marks today, disables future days, and reports no events and no selection. The
     * adapter calls it for every day cell on each bind, so it should be cheap.
     */
    var getDayInfo: (LocalDate) -> WeekDayInfo = {
        WeekDayInfo(
            isToday = it == LocalDate.now(),
            hasEvents = false,
            isSelected = false,
            isEnabled = it <= LocalDate.now()
        )
    }

    var onDayClick: ((LocalDate) -> Unit) = {}

    var onWeekChanged: (LocalDate) -> Unit = {}

    /**
     * Besides anchoring page positions, this week's year is what isCurrentYear compares against.
     */
    private val lastWeek: LocalDate
        get() = weekAdapter.lastWeek

    private var currentItem: Int
        get() = vpCalendarSlider.currentItem
        set(value) {
            vpCalendarSlider.currentItem = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_calendar_with_events, this, true)

        vpCalendarSlider = findViewById(R.id.vp_calendar_slider)
        tvMonth = findViewById(R.id.tv_month)
        tvYear = findViewById(R.id.tv_year)

        vpCalendarSlider.apply {
            adapter = weekAdapter
            // This limit also sizes the range notify refreshes: 2 * 2 + 1 = 5 pages.
            offscreenPageLimit = 2
            // This is the last valid index, so the page shows lastWeek and every earlier week
            // stays reachable by swiping back.
            setCurrentItem(Int.MAX_VALUE - 1, false)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    onWeekSelected(weekAdapter.getWeek(position))
                }
            })
        }

        LocalDate.now().run {
            scrollToDay(this)
        }
    }

    override fun setBackgroundColor(color: Int) {
        findViewById<ConstraintLayout>(R.id.cl_calendar_with_events)
            .setBackgroundColor(color)

        super.setBackgroundColor(color)
    }

    /**
     * A new pickedDay has to be stored before the header is redrawn, because updateCalendarHeader
     * reads it.
     */
    fun scrollToDay(day: LocalDate) {
        pickedDay = day
        currentItem = parsePosition(day)

        // Called directly so that onWeekChanged and the header follow the new pickedDay even when
        // the page does not change and onPageSelected does not fire.
        onWeekSelected(day.getMonday())

        // A null payload rebuilds all day cells instead of only refreshing the nearby pages.
        notify(null)
    }

    fun setLastWeek(week: LocalDate) {
        val previous = lastWeek
        weekAdapter.lastWeek = week
        // currentItem keeps its index while getWeek now maps that index to a different week, so
        // the header and onWeekChanged must be refreshed. For example, moving lastWeek one week
        // later moves the shown week one week later.
        if (lastWeek != previous) onWeekSelected(weekAdapter.getWeek(currentItem))
    }

    /**
     * With currentItem at Int.MAX_VALUE - 1 and a limit of 2, start is Int.MAX_VALUE - 3 and count
     * is min(3, 5) = 3, which covers the last three pages without passing the end.
     */
    fun notify(payload: Any? = Unit) {
        if (payload != null) {
            vpCalendarSlider.offscreenPageLimit.let {
                val start = max((currentItem - it), 0)
                val count = min((weekAdapter.itemCount - start), (it * 2 + 1))

                weekAdapter.notifyItemRangeChanged(start, count, payload)
            }
        } else {
            weekAdapter.notifyDataSetChanged()
        }
    }

    private fun onWeekSelected(firstDayOfWeek: LocalDate) {
        val lastDayOfWeek = firstDayOfWeek.getSunday()

        onWeekChanged.invoke(firstDayOfWeek)
        onWeekSelected(firstDayOfWeek, lastDayOfWeek)
    }

    private fun onWeekSelected(
        firstDayOfWeek: LocalDate,
        lastDayOfWeek: LocalDate
    ) {
        updateCalendarHeader(pickedDay, firstDayOfWeek, lastDayOfWeek)
    }

    /**
     * This inverts getWeek. For a date n weeks before lastWeek, it gives itemCount - n - 1, which
     * getWeek maps back to lastWeek minus n weeks.
     */
    private fun parsePosition(date: LocalDate) = weekAdapter.itemCount - (weeksBetween(lastWeek, date) + 1)

    private fun updateCalendarHeader(
        pickedDate: LocalDate,
        firstDayOfWeek: LocalDate,
        lastDayOfWeek: LocalDate
    ) {
        val selectedMonth: Month
        val selectedYear: Int?

        val pickedDateBelongToCurrentWeek = pickedDate in firstDayOfWeek..lastDayOfWeek
        // If the picked day is in view, its month wins. Otherwise the Monday's month is used, even
        // when the week ends in the next month.
        selectedMonth = if (pickedDateBelongToCurrentWeek) pickedDate.month else firstDayOfWeek.month

        // The year is shown only when the displayed dates fall outside the current year
        val firstDayOfWeekBelongToCurrentYear = firstDayOfWeek.isCurrentYear()
        // "Current year" here means lastWeek's year. With lastWeek in 2024, a shown 2023 week that
        // does not hold the picked day shows 2023. A picked day of 2023 inside a week starting in
        // 2024 shows 2023.
        selectedYear = if ((firstDayOfWeekBelongToCurrentYear && !pickedDateBelongToCurrentWeek) || (pickedDate.isCurrentYear() && pickedDateBelongToCurrentWeek)) {
            null
        } else {
            if (!firstDayOfWeek.isCurrentYear()) {
                firstDayOfWeek.year
            } else if (!pickedDate.isCurrentYear()) {
                pickedDate.year
            } else {
                null
            }
        }

        tvMonth.text = resources.getStringArray(R.array.calendar_months_short)[selectedMonth.value - 1]
        // When the value is null, the text becomes "null", but the posted visibility change hides
        // it.
        tvYear.text = selectedYear.toString()
        post {
            tvYear.visibility = if (selectedYear != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * The extension is resolved on the calling LocalDate, while lastWeek refers to the outer
     * property.
     */
    private fun LocalDate.isCurrentYear() = lastWeek.year == year

    private fun generateDayInfo(localDate: LocalDate): WeekDayInfo = getDayInfo(localDate)

    inner class WeekAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // The setter normalizes any date to its Monday and calls notifyDataSetChanged only when
        // that Monday differs, so repeated calls for the same week cost nothing.
        var lastWeek = LocalDate.now().getMonday()
            set(value) {
                value.getMonday().let {
                    if (field != it) {
                        field = it
                        notifyDataSetChanged()
                    }
                }
            }

        // The count stands in for an endless history, and positions only run backward from
        // lastWeek.
        override fun getItemCount() = Int.MAX_VALUE

        override fun getItemId(position: Int) = getWeek(position).toEpochDay()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_calendar_week, parent, false)
                .let {
                    it as RecyclerView
                    // There are seven columns, one per DayOfWeek, so each row holds exactly one
                    // Monday-to-Sunday week.
                    it.layoutManager = GridLayoutManager(it.context, DayOfWeek.values().size)
                    it.itemAnimator = null
                    it.overScrollMode = View.OVER_SCROLL_NEVER
                    it.adapter = GroupieAdapter()

                    object : RecyclerView.ViewHolder(it) {}
                }
        }

        // RecyclerView binds through the payload overload below, so this overload is left empty.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            when (position) {
                RecyclerView.NO_POSITION -> return
                else -> {
                    (holder.itemView as RecyclerView)
                        .adapter
                        .let { it as GroupieAdapter }
                        .let onBind@ {
                            val weekStartDay = getWeek(position)

                            // Without payloads, the seven cells are rebuilt in Monday-to-Sunday
                            // order. LocalDate.with(DayOfWeek) keeps each date inside the same ISO
                            // week.
                            if (payloads.isEmpty()) {
                                it.replaceAll(
                                    DayOfWeek.values()
                                        .map { day -> weekStartDay.with(day) }
                                        .map { date ->
                                            CalendarDaysOfWeekUi(
                                                date,
                                                this@WeeklyCalendarWithEvents::generateDayInfo,
                                                onDayClick
                                            )
                                        }
                                )
                                return@onBind
                            }

                            // Only the first payload is forwarded to the day cells.
                            it.notifyItemRangeChanged(0, it.itemCount, payloads.first())

                            // Each rebound page checks for a day reported as selected. When
                            // several visible pages have one, the last page bound sets pickedDay
                            // and the header.
                            DayOfWeek.values()
                                .forEach { day ->
                                    weekStartDay.with(day).let { date ->
                                        if (generateDayInfo(date).isSelected) {
                                            pickedDay = date
                                            updateCalendarHeader(date, date.getMonday(), date.getSunday())
                                        }
                                    }
                                }
                        }
                }
            }
        }

        // For example, position itemCount - 1 gives lastWeek, and position itemCount - 3 gives two
        // weeks earlier.
        fun getWeek(position: Int) = lastWeek.minusWeeks((itemCount - position - 1).toLong())
    }
}
