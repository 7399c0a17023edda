/*
 * Checks the calendar model and the selection widgets. It covers the month grid built by
 * CalendarMonth, the date and period click rules in CalendarUtils, the single and multi checking
 * of SelectionAdapter through real view clicks, and CalendarView's state round trip. View tests
 * inflate under an AppCompat theme.
 */
package ru.telvolin.design

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvolin.design.adapters.SelectionAdapter
import ru.telvolin.design.items.SelectionItem
import ru.telvolin.design.model.CalendarMonth
import ru.telvolin.design.model.CalendarResult
import ru.telvolin.design.model.CalendarState
import ru.telvolin.design.model.DayOfWeek
import ru.telvolin.design.option.SelectionVariant
import java.util.Calendar
import ru.dortavo.smarthome.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalendarAndSelectionTest {

    @Test
    fun monthGridStartsOnItsWeekdayColumnAndFillsWholeWeeks() {
        // March 2026 starts on a Sunday: six empty cells before the 1st, 31 days, six rows of seven.
        val weeks = CalendarMonth(2026, Calendar.MARCH, 31, DayOfWeek.SUNDAY).weeks.value
        // 6 padding cells plus 31 days is 37 cells. That rounds up to 6 weeks of 7, so the last
        // row holds 5 more padding cells.
        assertEquals(6, weeks.size)
        assertTrue(weeks.all { it.size == 7 })
        val cells = weeks.flatten()
        assertEquals(List(6) { -1L }, cells.take(6))
        // Cells hold epoch millis. Turning the first real cell back into a Calendar checks both
        // its day and its weekday.
        val first = Calendar.getInstance().apply { timeInMillis = cells[6] }
        assertEquals(1, first[Calendar.DAY_OF_MONTH])
        assertEquals(Calendar.SUNDAY, first[Calendar.DAY_OF_WEEK])
        assertEquals(31, cells.count { it != -1L })
    }

    @Test
    fun periodClicksOrderTheRangeAndRestartAfterItIsComplete() {
        var from = -1L
        var to = -1L
        // The setter lambdas write back into from and to, so each click sees the result of the one
        // before.
        fun click(day: Long) = CalendarUtils.onDayClick(SelectionVariant.PERIOD, day, from, { from = it }, to, { to = it })
        click(20L)
        // The first click sets only the start, and the end stays -1.
        assertEquals(20L to -1L, from to to)
        click(10L) // earlier than the start: the old start becomes the end
        assertEquals(10L to 20L, from to to)
        assertTrue(CalendarUtils.dayInRange(15L, from, to))
        click(30L) // a full range exists: a new range starts
        assertEquals(30L to -1L, from to to)
        // DATE mode sets a single day as the start and clears the end, even with a period already
        // chosen.
        CalendarUtils.onDayClick(SelectionVariant.DATE, 5L, from, { from = it }, to, { to = it })
        assertEquals(5L to -1L, from to to)
    }

    @Test
    fun singleSelectionKeepsOneCheckedMultiSelectionToggles() {
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light,
        )
        val parent = FrameLayout(context)
        // Both adapters share this list and change the items in place, so the multi case starts
        // from the single case's result.
        val items = arrayListOf(SelectionItem("a", isChecked = true), SelectionItem("b"))
        var reported: List<SelectionItem>? = null
        val listener = object : SelectionAdapter.OnItemSelectionListener {
            override fun onItemSelected(items: ArrayList<SelectionItem>) { reported = items.toList() }
        }
        val single = SelectionAdapter(items, false, listener)
        // Binds row 1 ("b"). Clicking its container checks "b".
        val holder = single.onCreateViewHolder(parent, 0).also { single.onBindViewHolder(it, 1) }
        holder.itemView.findViewById<android.view.View>(R.id.container).performClick()
        // In single mode, checking "b" unchecks "a". The listener's snapshot must show the same
        // state.
        assertEquals(listOf(false, true), items.map { it.isChecked })
        assertEquals(listOf(false, true), reported!!.map { it.isChecked })

        val multi = SelectionAdapter(items, true, listener)
        // Starting from [false, true], a click on row 0 checks "a" and leaves "b" checked.
        val multiHolder = multi.onCreateViewHolder(parent, 0).also { multi.onBindViewHolder(it, 0) }
        multiHolder.itemView.findViewById<android.view.View>(R.id.container).performClick()
        assertEquals(listOf(true, true), items.map { it.isChecked })
    }

    @Test
    fun calendarViewReturnsThePickedPeriodAndResetClearsIt() {
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light,
        )
        val view = CalendarView(context)
        // Builds the millis from a year, a month constant and a day of month.
        val from = CalendarUtils.monthToMillis(2025, Calendar.MAY, 3)
        val to = CalendarUtils.monthToMillis(2025, Calendar.JUNE, 9)
        view.setState(CalendarState(minYear = 2024, maxYear = 2026, from = from, to = to))
        assertEquals(CalendarResult(from, to), view.result())
        // After reset, both ends of the result read -1.
        view.reset()
        assertEquals(CalendarResult(-1L, -1L), view.result())
    }
}
