/*
 * Shows a 24-hour time picker dialog seeded from its arguments and publishes the chosen time in
 * two ways: as a fragment result under REQ_TIME_PICK and as a local broadcast with
 * ACTION_TIME_PICK. Callers build the arguments Bundle with one of the companion args functions
 * before showing the dialog. When no time can be read from the arguments, getTime falls back to a
 * default DateResult.
 */
package com.briletec.ui.dialogs

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.briletec.ui.utils.sendLocalBroadcast
import java.util.Calendar

class TimePickerFragment : DialogFragment() {
    init {
        // Starting with an empty Bundle keeps arguments non-null even when the caller never sets
        // any.
        arguments = Bundle()
    }

    /**
     * Creating time picker dialog with specified time [args]
     */
    override fun onCreateDialog(inState: Bundle?): Dialog {
        val time = getTime()
        // The final true selects the 24-hour view, and the hour and minute are read from the
        // calendar carried in the arguments.
        return TimePickerDialog(
            context,
            ::onTimeSet,
            time.calendar[Calendar.HOUR_OF_DAY],
            time.calendar[Calendar.MINUTE],
            true,
        )
    }

    /**
     * Notifying listeners about time selection by passing [DateResult]
     */
    private fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {
        // The date, seconds and milliseconds come from the current moment, not from the arguments;
        // only the hour and minute are replaced.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        // A null fragment tag becomes the literal text "null" through the string template.
        val result = DateResult(calendar, tag = "$tag")
        // The same result goes to both channels; listeners registered with setDateResultListener
        // receive this fragment result.
        parentFragmentManager.setFragmentResult(REQ_TIME_PICK, result.toBundle(arguments))
        context?.sendLocalBroadcast(result.toIntent(ACTION_TIME_PICK, arguments))
    }

    /**
     * Extracting time from arguments as a [DateResult]
     */
    private fun getTime(): DateResult {
        return DateResult.fromBundle(arguments) ?: DateResult()
    }

    companion object {
        const val REQ_TIME_PICK = "com.briletec.ui.dialogs.TimePickerFragment.REQ_TIME_PICK"
        const val ACTION_TIME_PICK =
            "com.briletec.ui.dialogs.TimePickerFragment.ACTION_TIME_PICK"

        /**
         * Creating bundle with current time and with time completion via [hour] and [minute]
         */
        fun args(hour: Int? = null, minute: Int? = null): Bundle {
            val date = Calendar.getInstance()
            // For example, args(hour = 9) keeps today's date and the current minute, and the lines
            // below zero the seconds and milliseconds.
            if (hour != null) date[Calendar.HOUR_OF_DAY] = hour
            if (minute != null) date[Calendar.MINUTE] = minute
            date[Calendar.SECOND] = 0
            date[Calendar.MILLISECOND] = 0
            return args(date)
        }

        // Creating bundle with [calendar]
        fun args(calendar: Calendar = Calendar.getInstance()): Bundle {
            return Bundle().apply { DateResult(calendar).addToBundle(this) }
        }
    }
}
