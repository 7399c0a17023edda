package ru.telvolin.design.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import ru.telvolin.design.CalendarView
import ru.telvolin.design.calendar.R
import ru.telvolin.design.model.CalendarResult
import ru.telvolin.design.model.CalendarState
import ru.telvolin.design.option.InactiveDays
import ru.telvolin.design.option.PeriodInfo
import ru.telvolin.design.option.SelectionVariant
import java.util.Calendar

/**
 * A calendar screen: the state comes from the arguments (keys below), "reset" clears the period
 * and reports onReset, "apply" reports the picked period to onResult.
 */
abstract class CalendarFragment : Fragment() {

    class Binding(val root: LinearLayout, val calendarView: CalendarView, val resetButton: Button, val applyButton: Button)

    private var _binding: Binding? = null
    protected val binding: Binding get() = _binding!!

    abstract fun onReset()

    abstract fun onResult(calendarResult: CalendarResult)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val calendarView = CalendarView(context)
        val buttons = LinearLayout(context)
        val reset = Button(context).apply { setText(R.string.design_calendar_reset) }
        val apply = Button(context).apply { setText(R.string.design_calendar_apply) }
        buttons.addView(reset, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(apply, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(calendarView)
        root.addView(buttons)
        _binding = Binding(root, calendarView, reset, apply)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val year = Calendar.getInstance()[Calendar.YEAR]
        binding.calendarView.setState(
            CalendarState(
                inactiveDays = InactiveDays.valueOf(args.getInt(KEY_INACTIVE_DAYS, 0)),
                periodInfo = PeriodInfo.valueOf(args.getInt(KEY_PERIOD_INFO, 0)),
                selectionVariant = SelectionVariant.valueOf(args.getInt(KEY_SELECTION_VARIANT, SelectionVariant.PERIOD.ordinal)),
                minYear = args.getInt(KEY_MIN_YEAR, year),
                maxYear = args.getInt(KEY_MAX_YEAR, year),
                from = args.getLong(KEY_FROM, -1L),
                to = args.getLong(KEY_TO, -1L),
                minDay = args.getLong(KEY_MIN_DAY, -1L),
                maxDay = args.getLong(KEY_MAX_DAY, -1L),
            )
        )
        binding.resetButton.setOnClickListener {
            binding.calendarView.reset()
            onReset()
        }
        binding.applyButton.setOnClickListener { onResult(binding.calendarView.result()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val KEY_INACTIVE_DAYS = "calendar_inactive_days"
        const val KEY_PERIOD_INFO = "calendar_period_info"
        const val KEY_SELECTION_VARIANT = "calendar_selection_variant"
        const val KEY_MIN_YEAR = "calendar_min_year"
        const val KEY_MAX_YEAR = "calendar_max_year"
        const val KEY_FROM = "calendar_from"
        const val KEY_TO = "calendar_to"
        const val KEY_MIN_DAY = "calendar_min_day"
        const val KEY_MAX_DAY = "calendar_max_day"
    }
}
