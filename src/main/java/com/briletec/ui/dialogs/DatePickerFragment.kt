/*
 * Shows a DatePickerDialog set up from a DateResult read from the fragment's arguments. It reports
 * the outcome as a local ACTION_DATE_PICK broadcast: the picked date, or a bare intent on cancel.
 * initView turns an EditText into a trigger. A touch or gaining focus launches a coroutine that
 * registers a one-shot receiver, shows the fragment, and suspends until the broadcast returns,
 * then writes the date into the field. The job variable keeps one pick pending at a time, and
 * losing focus cancels it.
 */
package com.briletec.ui.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MotionEvent
import android.widget.DatePicker
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.briletec.ui.utils.sendLocalBroadcast
import com.briletec.utils.Utils
import com.briletec.utils.toDateOrNull
import java.util.Calendar
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@Deprecated("use MaterialDatePicker")
class DatePickerFragment : DialogFragment() {
    /**
     * Starting with an empty Bundle keeps arguments non-null even when the caller sets none;
     * initView replaces it with the built args.
     */
    init { arguments = Bundle() }

    /**
     * Read once, on first use; if no result can be read from arguments, a default DateResult() is
     * used.
     */
    private val date by lazy {
        DateResult.fromBundle(arguments) ?: DateResult()
    }

    override fun onCreateDialog(inState: Bundle?): Dialog {
        return DatePickerDialog(
            requireContext(), this::onDateSet,
            date.calendar[Calendar.YEAR],
            date.calendar[Calendar.MONTH],
            date.calendar[Calendar.DAY_OF_MONTH]
        ).apply {
            // Each bound is applied only when present.
            date.maxDate?.also {
                datePicker.maxDate = it.timeInMillis
            }
            date.minDate?.also {
                datePicker.minDate = it.timeInMillis
            }
        }
    }

    /**
     * An untagged fragment sends the tag string "null", and the fragment's arguments go to
     * toIntent as extras.
     */
    private fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        context?.also {
            it.sendLocalBroadcast(
                DateResult(Utils.date(true, year, month, day), tag.toString()).toIntent(ACTION_DATE_PICK, arguments)
            )
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancelled picker sends an empty result, so the waiting field stops waiting.
        context?.also {
            it.sendLocalBroadcast(Intent(ACTION_DATE_PICK))
        }
    }

    companion object {
        const val ACTION_DATE_PICK =
            "com.briletec.ui.dialogs.TimePickerFragment.ACTION_DATE_PICK"

        /**
         * A bound comes from an age when one is given, and the matching day, month and year parts
         * are then ignored; otherwise buildDate fills in the missing parts.
         */
        fun args(
                year: Int? = null,
                month: Int? = null,
                day: Int? = null,
                maxDay: Int? = null,
                maxMonth: Int? = null,
                maxYear: Int? = null,
                minDay: Int? = null,
                minMonth: Int? = null,
                minYear: Int? = null,
                maxAge: Int? = null,
                minAge: Int? = null
        ): Bundle = args(
                Utils.date(true, year, month, day),
                // NOTE: minimal age determines the maximum birth date
                if (minAge != null) Utils.birthYear(minAge)
                else buildDate(maxDay, maxMonth, maxYear, true),
                // NOTE: maximum age determines the minimal birth date
                if (maxAge != null) Utils.birthYear(maxAge)
                else buildDate(minDay, minMonth, minYear, false)
        )

        fun args(
            calendar: Calendar = Utils.date(true),
            maxDate: Calendar? = null,
            minDate: Calendar? = null
        ): Bundle = Bundle().also {
            DateResult(calendar, "", minDate, maxDate).addToBundle(it)
        }

        fun initView(
            context: Context, editText: EditText,
            date: Calendar,
            minDate: Calendar? = null, maxDate: Calendar? = null,
            minAge: Int? = null, maxAge: Int? = null,
            tag: String = DatePickerFragment::class.qualifiedName!!,
            extras: (() -> Bundle)? = null
        ) {
            editText.keyListener = null // typing is disabled, the date comes from the picker

            // Touching an unfocused field can fire both the touch and the focus listener; the
            // isActive check lets only the first one open a picker.
            var job: Job? = null
            // shows the picker and writes the picked date into the field
            val showPicker: () -> Unit = {
                val activity = context as? FragmentActivity
                if (activity != null && job?.isActive != true) {
                    // Starts from the field's own date when it parses, else from date; an explicit
                    // bound wins over an age-based one.
                    val pickerArgs = args(
                        getDate(editText) ?: date,
                        maxDate ?: minAge?.let(Utils::birthYear),
                        minDate ?: maxAge?.let(Utils::birthYear)
                    )
                    // Merged last, so caller extras overwrite built argument keys with the same
                    // name.
                    extras?.invoke()?.also(pickerArgs::putAll)
                    job = activity.lifecycleScope.launch {
                        val result = suspendCancellableCoroutine<Intent> { continuation ->
                            val manager = LocalBroadcastManager.getInstance(activity)
                            val receiver = object : BroadcastReceiver() {
                                override fun onReceive(receiverContext: Context, intent: Intent) {
                                    // Unregistering on the first broadcast keeps a later one from
                                    // resuming this continuation a second time, which would throw.
                                    manager.unregisterReceiver(this)
                                    continuation.resume(intent)
                                }
                            }
                            manager.registerReceiver(receiver, IntentFilter(ACTION_DATE_PICK))
                            // Runs when the job is cancelled, by losing focus or by lifecycleScope
                            // ending, so no receiver stays registered.
                            continuation.invokeOnCancellation { manager.unregisterReceiver(receiver) }
                            // Shown only after the receiver is registered, so the result cannot
                            // arrive unheard.
                            DatePickerFragment().also { it.arguments = pickerArgs }
                                .show(activity.supportFragmentManager, tag)
                        }
                        // When no date can be read from the broadcast's extras, the field is left
                        // unchanged.
                        DateResult.fromBundle(result.extras)?.also { setDate(editText, it.calendar) }
                    }
                }
            }
            editText.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    showPicker()
                }
                // Returning false lets the EditText still handle the touch itself, such as taking
                // focus.
                false
            }
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) showPicker()
                else job?.cancel()
            }
        }

        fun getDate(editText: EditText) = editText.text.toString().toDateOrNull()
        fun setDate(editText: EditText, d: Calendar?) {
            editText.setText(if (d != null) Utils.DATE_FORMAT.format(d) else "")
        }

        /**
         * Returns null, meaning no bound, when no part is given. Missing parts come from the
         * current date or are rounded to the end or start of the period. With only a year, roundUp
         * gives 31 December of that year, and otherwise 1 January. With only a month, you get the
         * current year and that month's last or first day.
         */
        private fun buildDate(day: Int?, month: Int?, year: Int?, roundUp: Boolean): Calendar? {
            return if (day != null || month != null || year != null) {
                // NOTE: using current date because default values remain the same
                Calendar.getInstance().apply {
                    // the day is set again below; this keeps a month change from rolling over
                    if (year != null || month != null) set(Calendar.DAY_OF_MONTH, 1)
                    year?.also { set(Calendar.YEAR, it) }
                    // month is 0-based, like Calendar.MONTH.
                    month?.also { set(Calendar.MONTH, it) }
                        ?: year?.also { set(Calendar.MONTH, if (roundUp) Calendar.DECEMBER else Calendar.JANUARY) }
                    day?.also { set(Calendar.DAY_OF_MONTH, it) }
                        // without a day: last or first day of the month
                        ?: if (day == null && (year != null || month != null)) {
                        set(
                          Calendar.DAY_OF_MONTH,
                          if (roundUp) getActualMaximum(Calendar.DAY_OF_MONTH) else getActualMinimum(Calendar.DAY_OF_MONTH)
                      )
                    } else { }
                }
            } else {
                null
            }
        }
    }
}
