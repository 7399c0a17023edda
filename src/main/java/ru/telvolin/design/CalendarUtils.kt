package ru.telvolin.design

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import androidx.core.hardware.display.DisplayManagerCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import ru.telvolin.design.calendar.R
import ru.telvolin.design.model.CalendarMonth
import ru.telvolin.design.model.DatePickerModel
import ru.telvolin.design.model.DayOfWeek
import ru.telvolin.design.option.InactiveDays
import ru.telvolin.design.option.SelectionVariant

/**
 * Объект, содержащий вспомогательные функции для календаря.
 */
public object CalendarUtils {

    /**
     * One day is 86,400,000 ms.
     */
    private val DAY_MILLIS = TimeUnit.DAYS.toMillis(1)

    // Минимальный индекс месяца.
    private const val MIN_MONTH_INDEX = 0
    // Максимальный индекс месяца.
    private const val MAX_MONTH_INDEX = 11
    // Первое число месяца.
    private const val FIRST_NUMBER_OF_MONTH = 1
    // Число, используемое для расчёта индекса дня в неделе.
    private const val DAY_OF_WEEK_OFFSET = 2
    // Последний возможный индекс дня недели.
    private const val LAST_DAY_INDEX = 6
    // Индекс субботы в неделе.
    private const val SATURDAY_INDEX_IN_WEEK = 5
    /**
     * Индекс понедельника в неделе.
     */
    public const val MONDAY_INDEX_IN_WEEK: Int = 0
    /**
     * Индекс воскресенья в неделе.
     */
    public const val SUNDAY_INDEX_IN_WEEK: Int = LAST_DAY_INDEX

    // Получить текущий месяц.
    private fun getCurrentMonth(): CalendarMonth {
        val calendar = Calendar.getInstance(Locale.getDefault())
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        // The length of the current month, for example 28 or 29 for February.
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val indexOfFirstDayOfWeek = calendar.getFirstDayOfWeekInMonth()
        val firstDayOfWeekInMonth = DayOfWeek.values()[indexOfFirstDayOfWeek]
        return CalendarMonth(
            year = year,
            number = month,
            daysCount = daysInMonth,
            firstDayOfWeek = firstDayOfWeekInMonth
        )
    }

    // Получить первый день недели в месяце календаря.
    private fun Calendar.getFirstDayOfWeekInMonth(): Int {
        set(Calendar.DAY_OF_MONTH, 1)
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting 2 gives
        // Monday = 0 through Saturday = 5, and Sunday becomes -1, which is mapped to 6. For
        // example, Wednesday (4) gives 2.
        val zeroIndexedDayOfWeek = get(Calendar.DAY_OF_WEEK) - DAY_OF_WEEK_OFFSET
        return if (zeroIndexedDayOfWeek < 0) LAST_DAY_INDEX else zeroIndexedDayOfWeek
    }

    // Получить месяц по номеру года и месяца.
    private fun getMonth(year: Int, monthNumber: Int): CalendarMonth {
        if (monthNumber !in MIN_MONTH_INDEX..MAX_MONTH_INDEX) {
            error(message = "Month number must be between $MIN_MONTH_INDEX and $MAX_MONTH_INDEX.")
        }
        val calendar = Calendar.getInstance(Locale.getDefault())
        // This sets year, month and day 1 in one call. Year and month are then read back from the
        // calendar instead of using the arguments.
        calendar[year, monthNumber] = 1
        val correctYear = calendar[Calendar.YEAR]
        val correctMonth = calendar[Calendar.MONTH]
        val daysCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val indexOfFirstDayOfWeek = calendar.getFirstDayOfWeekInMonth()
        val firstDayOfWeekInMonth = DayOfWeek.values()[indexOfFirstDayOfWeek]
        return CalendarMonth(
            year = correctYear,
            number = correctMonth,
            daysCount = daysCount,
            firstDayOfWeek = firstDayOfWeekInMonth
        )
    }

    // Получить месяц по времени в миллисекундах.
    private fun getMonth(millis: Long): CalendarMonth {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = millis
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        // Year and month are read before the day is moved to the 1st, so they still describe the
        // input instant.
        calendar[Calendar.DAY_OF_MONTH] = 1
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val indexOfFirstDayOfWeek = calendar.getFirstDayOfWeekInMonth()
        val firstDayOfWeekInMonth = DayOfWeek.values()[indexOfFirstDayOfWeek]
        return CalendarMonth(
            year = year,
            number = month,
            daysCount = daysInMonth,
            firstDayOfWeek = firstDayOfWeekInMonth
        )
    }

    /**
     * Получить следующий месяц по отношению к входному. Если входной месяц это [Calendar.DECEMBER],
     * функция вернет [Calendar.JANUARY] следующего за входным годом.
     *
     * @param currentYear Год, который необходимо изменить.
     * @param currentMonth Месяц в диапазоне [MIN_MONTH_INDEX]-[MAX_MONTH_INDEX], который необходимо изменить.
     */
    internal fun getNextMonth(currentYear: Int, currentMonth: Int): CalendarMonth {
        if (currentMonth !in MIN_MONTH_INDEX..MAX_MONTH_INDEX) {
            error(message = "Month number must be between $MIN_MONTH_INDEX and $MAX_MONTH_INDEX.")
        }
        return when (currentMonth) {
            // December rolls over to January of the next year. The range check above guarantees
            // that `currentMonth + 1` in the other branch stays within 11.
            Calendar.DECEMBER -> getMonth(year = currentYear + 1, monthNumber = Calendar.JANUARY)
            else -> getMonth(year = currentYear, monthNumber = currentMonth + 1)
        }
    }

    /**
     * Получить предыдущий месяц по отношению к входному. Если входной месяц это [Calendar.JANUARY],
     * функция вернет [Calendar.DECEMBER] предыдущего перед входным годом.
     *
     * @param currentYear Год, который необходимо изменить.
     * @param currentMonth Месяц в диапазоне [MIN_MONTH_INDEX]-[MAX_MONTH_INDEX], который необходимо изменить.
     */
    internal fun getPreviousMonth(currentYear: Int, currentMonth: Int): CalendarMonth {
        if (currentMonth !in MIN_MONTH_INDEX..MAX_MONTH_INDEX) {
            error(message = "Month number must be between $MIN_MONTH_INDEX and $MAX_MONTH_INDEX.")
        }
        return when (currentMonth) {
            // January rolls back to December of the previous year. The range check above
            // guarantees that `currentMonth - 1` in the other branch stays within 0.
            Calendar.JANUARY -> getMonth(year = currentYear - 1, monthNumber = Calendar.DECEMBER)
            else -> getMonth(year = currentYear, monthNumber = currentMonth - 1)
        }
    }

    /**
     * Преобразовать время в милисекундах от 00:00 1 января 1970 года к объекту [CalendarMonth].
     * Если входной параметр = -1, вернётся текущий месяц.
     */
    internal fun Long.toCalendarMonth(): CalendarMonth {
        // -1 is the "no date" marker used throughout this object. This means the instant one
        // millisecond before the epoch cannot be passed as a real time.
        return when (this) {
            -1L -> getCurrentMonth()
            else -> getMonth(millis = this)
        }
    }

    /**
     * Является ли день, заданный временем в милисекундах от 00:00 1 января 1970 года, сегодняшним.
     *
     * @return true если день сегодняшний, false в обратном случае.
     */
    public fun Long.isToday(): Boolean = isSameDay(
        time1 = this,
        time2 = Calendar.getInstance(Locale.getDefault()).timeInMillis
    )

    /**
     * Является ли день, заданный временем в милисекундах от 00:00 1 января 1970 года, вчерашним.
     *
     * @return true если день вчерашний, false в обратном случае.
     */
    private fun Long.isYesterday(): Boolean {
        // Adding -1 to DAY_OF_WEEK moves back one calendar day and rolls over month and year
        // boundaries like DAY_OF_MONTH.
        return isSameDay(
            time1 = this,
            time2 = Calendar.getInstance(Locale.getDefault())
                .apply { add(Calendar.DAY_OF_WEEK, -1) }
                .timeInMillis
        )
    }

    /**
     * Является ли день, заданный временем в милисекундах от 00:00 1 января 1970 года, завтрашним.
     *
     * @return true если день завтрашний, false в обратном случае.
     */
    private fun Long.isTomorrow(): Boolean {
        return isSameDay(
            time1 = this,
            time2 = Calendar.getInstance(Locale.getDefault())
                .apply { add(Calendar.DAY_OF_WEEK, 1) }
                .timeInMillis
        )
    }

    /**
     * Является ли день, заданный временем в милисекундах от 00:00 1 января 1970 года, будущим.
     *
     * @return true если день будущий, false в обратном случае.
     */
    private fun Long.isFutureDay(): Boolean {
        val today = Calendar.getInstance(Locale.getDefault()).timeInMillis
        // The same-day test comes first, so a later time today is not counted as a future day.
        return !isSameDay(
            time1 = this,
            time2 = today
        ) && this > today
    }

    /**
     * Является ли день, заданный временем в милисекундах от 00:00 1 января 1970 года, прошедшим.
     *
     * @return true если день прошедший, false в обратном случае.
     */
    private fun Long.isPastDay(): Boolean {
        val today = Calendar.getInstance(Locale.getDefault()).timeInMillis
        // The same-day test comes first, so an earlier time today is not counted as a past day.
        return !isSameDay(
            time1 = this,
            time2 = today
        ) && this < today
    }

    /**
     * Является ли день, заданный временем в милисекундах от 00:00 1 января 1970 года, выходным.
     *
     * @return true если день выходной, false в обратном случае.
     */
    public fun Long.isWeekendDay(): Boolean {
        // The day of week is taken in the default time zone, so the same instant can give
        // different results on devices in different zones.
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = this
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY
    }

    /**
     * Получить время в милисекундах, преобразованное к строковой дате в формате [pattern].
     *
     * @param pattern Формат, к которому будет преобразовано время.
     *
     * @return Строковое представление даты.
     */
    public fun Long.toFormattedString(pattern: String = "dd.MM.yyyy"): String {
        val date = Date(this)
        // A new formatter is created on every call, because SimpleDateFormat instances are not
        // safe to share between threads.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * Преобразовать строковую формату даты к времени в милиеекундах с 00:00 1 января 1970 года.
     *
     * @param pattern Формат, в котором записана дата.
     *
     * @return Время в милисекундах от 00:00 1 января 1970 года. Если не было произведено преобразование, вернется -1.
     */
    public fun String.toMillis(pattern: String = "dd.MM.yyyy"): Long {
        return try {
            val date = SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
            // A null parse result and a ParseException both become -1. The SimpleDateFormat
            // constructor sits outside this path and can still throw on an invalid pattern.
            date?.time ?: -1L
        } catch (e: ParseException) {
            -1L
        }
    }

    /**
     * Преобразовать дату в формате [DatePickerModel] в милисекунды.
     *
     * @return Количество милисекунд с начала эпохи 1970-го года.
     */
    public fun DatePickerModel.toMillis(): Long = Calendar.getInstance().apply {
        set(year, month?.ordinal ?: 0, day)
    }.timeInMillis

    /**
     * Получить год из времени в милисекундах.
     *
     * @return Год в формате yyyy.
     */
    public fun Long.millisToYear(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        return calendar[Calendar.YEAR]
    }

    // Получить дату в виде строки в удобном для пользователя формате.
    private fun Long.toUserFriendlyDate(): String? {
        if (this == -1L) return null
        return toFormattedString()
    }

    // Получить конечную дату в виде строки, а при её отсутствии — начальную.
    private fun getUserFriendlyDatesToFormatted(from: Long, to: Long): String? {
        return if (to != -1L) {
            to.toUserFriendlyDate()
        } else {
            from.toUserFriendlyDate()
        }
    }

    /**
     * Получить начальную и конечную даты в удобном для пользователя формате.
     * Например, если входное значение [to] это сегодняшний день, то его можно отобразить как "Сегодня".
     *
     * @param from Начальная дата.
     * @param to Конечная дата. Пустое значение (-1) является корректным.
     *
     * @return Пара значений: начальная и конечная дата в виде строки в удобном для пользователя виде.
     */
    public fun getUserFriendlyDates(from: Long, to: Long, context: Context): Pair<String?, String?> {
        var toUserFriendly: String?
        var fromUserFriendly: String?
        when {
            // The `to` checks come first. So when `to` is today, yesterday or tomorrow, only `to`
            // gets a word label and `from` stays a formatted date.
            to.isToday() -> {
                toUserFriendly = context.resources.getString(R.string.today)
                fromUserFriendly = from.toUserFriendlyDate()
            }
            to.isYesterday() -> {
                toUserFriendly = context.resources.getString(R.string.yesterday)
                fromUserFriendly = from.toUserFriendlyDate()
            }
            to.isTomorrow() -> {
                toUserFriendly = context.resources.getString(R.string.tomorrow)
                fromUserFriendly = from.toUserFriendlyDate()
            }
            from.isToday() -> {
                // When only `from` is set, both entries of the pair get the same word.
                toUserFriendly = if (to == -1L) {
                    context.resources.getString(R.string.today)
                } else {
                    getUserFriendlyDatesToFormatted(from, to)
                }
                fromUserFriendly = context.resources.getString(R.string.today)
            }
            from.isYesterday() -> {
                toUserFriendly = if (to == -1L) {
                    context.resources.getString(R.string.yesterday)
                } else {
                    getUserFriendlyDatesToFormatted(from, to)
                }
                fromUserFriendly = context.resources.getString(R.string.yesterday)
            }
            from.isTomorrow() -> {
                toUserFriendly = if (to == -1L) {
                    context.resources.getString(R.string.tomorrow)
                } else {
                    getUserFriendlyDatesToFormatted(from, to)
                }
                fromUserFriendly = context.resources.getString(R.string.tomorrow)
            }
            else -> {
                toUserFriendly = getUserFriendlyDatesToFormatted(from, to)
                fromUserFriendly = from.toUserFriendlyDate()
            }
        }
        // The pair order is start then end, the reverse of the order the local variables were
        // assigned.
        return Pair(fromUserFriendly, toUserFriendly)
    }

    /**
     * Принадлежат ли переданные времена в милисекундах от 00:00 1 января 1970 года одному дню.
     *
     * @param time1 Первое время в милисекундах от 00:00 1 января 1970 года, для которого производится вычисление.
     * @param time2 Второе время в милисекундах от 00:00 1 января 1970 года, для которого производится вычисление.
     *
     */
    public fun isSameDay(time1: Long, time2: Long): Boolean {
        // Times more than one day apart return false without building calendars. Otherwise the
        // year, month and day-of-month fields in the default time zone decide.
        return abs(time1 - time2) <= DAY_MILLIS && isSameDay(date1 = Date(time1), date2 = Date(time2))
    }

    /**
     * Принадлежат ли переданные даты одному дню.
     *
     * @param date1 Первая дата, для которой производится вычисление.
     * @param date2 Вторая дата, для которой производится вычисление.
     *
     */
    private fun isSameDay(date1: Date, date2: Date): Boolean {
        val instance1 = Calendar.getInstance().apply {
            time = date1
        }
        return Calendar.getInstance().run {
            time = date2
            get(Calendar.YEAR) == instance1.get(Calendar.YEAR) &&
                get(Calendar.MONTH) == instance1.get(Calendar.MONTH) &&
                get(Calendar.DAY_OF_MONTH) == instance1.get(Calendar.DAY_OF_MONTH)
        }
    }

    /**
     * Количество дней от [from] до [to] без учёта неактивных дней.
     *
     * @param from Начало диапазона в милисекундах.
     * @param to Конец диапазона в милисекундах.
     * @param inactiveDays Неактивные дни:. например, выходные или прошлые дни.
     *
     * @return Количество дней в диапазоне.
     */
    public fun calculateDaysCount(from: Long, to: Long, inactiveDays: InactiveDays): Int {
        return when {
            to == -1L && from == -1L -> 0
            from != -1L && to == -1L -> 1
            // If `to` is later than `from` but on the same day, the loop never runs and the result
            // is 1. If `to` is not later than `from`, the result is 0.
            to > from -> {
                // The `to` day itself is counted up front, whether or not it is inactive. Each day
                // from `from` up to the day before `to` is then added only if active. From Monday
                // to Wednesday with no inactive days gives 3. From Friday to Monday with WEEKEND
                // gives 2.
                var count = 1
                val firstDayCal = Calendar.getInstance().apply { timeInMillis = from }

                // The loop stops on a calendar-day match, not on reaching `to` exactly, because
                // `from` keeps its time of day while it steps forward.
                while (!isSameDay(firstDayCal.timeInMillis, to)) {
                    if (!isInactiveDay(day = firstDayCal.timeInMillis, inactiveDays = inactiveDays)) {
                        count++
                    }
                    firstDayCal.add(Calendar.DAY_OF_MONTH, 1)
                }
                count
            }
            else -> 0
        }
    }

    /**
     * Находится ли день в списке [InactiveDays]?
     */
    public fun isInactiveDay(index: Int = -1, day: Long, inactiveDays: InactiveDays): Boolean {
        return when {
            inactiveDays == InactiveDays.WEEKEND -> {
                // Indexes 5 and 6 are Saturday and Sunday in a grid starting on Monday. The
                // default index -1 matches neither, so only the millisecond check applies then.
                index == SATURDAY_INDEX_IN_WEEK || index == SUNDAY_INDEX_IN_WEEK || day.isWeekendDay()
            }
            inactiveDays == InactiveDays.FUTURE -> day.isFutureDay()
            inactiveDays == InactiveDays.PAST -> day.isPastDay()
            else -> false
        }
    }

    /**
     * Является ли день выходным?
     *
     * @param index Индекс дня в сетке.
     * @param day День в милисекундах.
     */
    public fun isWeekendDay(index: Int, day: Long): Boolean {
        return index == SATURDAY_INDEX_IN_WEEK || index == SUNDAY_INDEX_IN_WEEK || day.isWeekendDay()
    }

    /**
     * Является ли день помеченным?
     *
     * @param day День для проверки.
     * @param fromOrTo Граница для проверки, это начало или конец диапазона.
     */
    public fun dayIsMarked(day: Long, fromOrTo: Long): Boolean {
        // Equal instants are accepted before building calendars. -1 on either side never counts as
        // marked.
        return day != -1L && fromOrTo != -1L && (day == fromOrTo || isSameDay(time1 = fromOrTo, time2 = day))
    }

    /**
     * Обработать нажатие на день, изменяя начало и конец отрезка.
     *
     * @param selectionVariant Вариант выбора.
     * @param newDate Новая дата.
     * @param from Начало диапазона.
     * @param onFromChanged Колбек изменения начала диапазона.
     * @param to Конец диапазона.
     * @param onToChanged Колбек изменения конца диапазона.
     */
    public fun onDayClick(
        selectionVariant: SelectionVariant,
        newDate: Long,
        from: Long,
        onFromChanged: (Long) -> Unit,
        to: Long,
        onToChanged: (Long) -> Unit
    ) {
        when {
            // With SelectionVariant.DATE only the start is ever changed, whatever the current
            // range.
            from == -1L && to == -1L || selectionVariant == SelectionVariant.DATE -> onFromChanged(newDate)
            from != -1L && to != -1L -> {
                // Clicking while a full range exists starts a new range from the clicked day, and
                // the end is cleared.
                onFromChanged(newDate)
                onToChanged(-1L)
            }
            from != -1L && to == -1L -> when {
                newDate > from -> onToChanged(newDate)
                // Clicking the start day again while no end is set changes nothing.
                newDate == from -> Unit
                newDate < from -> {
                    // The old `from` becomes the end before `from` is replaced, so a range with
                    // `from` earlier than `to` holds. The callbacks get the values captured at
                    // call time.
                    onToChanged(from)
                    onFromChanged(newDate)
                }
            }
        }
    }

    /**
     * Получить дату начала года, основываясь на настройках таймзоны устройства.
     */
    public fun Int.yearStartMillis(): Long {
        // Only year, month and day are set, so the current time of day and time zone are kept.
        return Calendar.getInstance().apply {
            set(this@yearStartMillis, Calendar.JANUARY, 1)
        }.timeInMillis
    }

    /**
     * Получить дату конца года, с учётом действующей таймзоны устройства.
     */
    public fun Int.yearEndMillis(): Long {
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, this@yearEndMillis)
            set(Calendar.MONTH, Calendar.DECEMBER)
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        }.timeInMillis
    }

    /**
     * Получить милисекунды для переданной даты, с учётом действующей таймзоны устройства.
     *
     * @param year Год.
     * @param monthNumber Число месяца, начинающееся с нуля.
     * @param dayNumber Число дня.
     */
    public fun monthToMillis(year: Int, monthNumber: Int, dayNumber: Int): Long {
        // monthNumber is zero-based, as in Calendar. The current time of day is kept.
        return Calendar.getInstance().apply {
            set(year, monthNumber, dayNumber)
        }.run { timeInMillis }
    }

    // Размер экрана с учётом ориентации, включая системные панели.
    public fun Context.getScreenSizeIncludingTopBottomBar(): Size {
        val orientation = resources.configuration.orientation
        // A missing default display leaves the metrics null, and the size then becomes 0 by 0.
        val displayMetrics = DisplayManagerCompat.getInstance(this).getDisplay(Display.DEFAULT_DISPLAY)?.let { display ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From API 30 the metrics come from a display context. Older versions fill a
                // DisplayMetrics from the display.
                createDisplayContext(display).resources.displayMetrics
            } else {
                DisplayMetrics().also { metrics ->
                    display.getRealMetrics(metrics)
                }
            }
        }
        val displayMetricsWidth = displayMetrics?.widthPixels ?: 0
        val displayMetricsHeight = displayMetrics?.heightPixels ?: 0
        // Width and height are swapped outside portrait, so the result is always given in portrait
        // terms. For example, landscape metrics of 2400 by 1080 give Size(1080, 2400).
        return Size(
            width = if (orientation == Configuration.ORIENTATION_PORTRAIT) displayMetricsWidth else displayMetricsHeight,
            height = if (orientation == Configuration.ORIENTATION_PORTRAIT) displayMetricsHeight else displayMetricsWidth
        )
    }

    public data class Size(
        val width: Int,
        val height: Int
    )

    /**
     * Both bounds are exclusive, so the start and end days themselves return false. An unset bound
     * also returns false.
     */
    public fun dayInRange(day: Long, from: Long, to: Long): Boolean {
        return if (day == -1L) {
            false
        } else from != -1L && to != -1L && day > from && day < to
    }
}
