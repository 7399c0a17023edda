/*
 * Data-binding adapters for the confirmation screen's resend text and countdown. One adapter
 * toggles clickability and colour by a flag. The other runs a coroutine in the view's scope that
 * rewrites the remaining time every 500 ms and calls a callback when time runs out. The running
 * job is kept as a view tag, so rebinding replaces the timer instead of stacking a second one.
 */
@file:JvmName("EditPhoneConfirmActivityKt")

package ru.landedex.sossdk.activites

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.briletec.databinding.setFadeTextColor
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import com.briletec.utils.viewScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ru.landedex.sossdk.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@BindingAdapter("bind:sosSdk_resentActivated")
internal fun setTextViewActivated(view: TextView, state: Boolean) {
    view.isClickable = state
    val color = if(state) ru.telvolin.design.blur.R.color.normal_blueberry else ru.telvolin.design.blur.R.color.text_secondary
    view.setFadeTextColor(view.context.cColor(color), null, null)
}

@BindingAdapter("bind:sosSdk_lastSentTime", "bind:sosSdk_endTime", "bind:sosSdk_onTimerEnd")
internal fun setTextViewLastSetTime(view: TextView, sentTime: Long, endTime: Long, onTimerEnd: (() -> Unit)?) {

    // Stop the timer previously attached to this view
    (view.getTag(R.string.sos_sdk_text_timer) as? Job)?.cancel()

    // Formatting in UTC makes a duration in milliseconds read as elapsed time with no zone offset.
    // For example, 90 000 ms is the instant 00:01:30 UTC.
    val simpleDateFormat = SimpleDateFormat(
        string(R.string.sos_sdk_hh_mm_time_format),
        Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }

    val job = launchHere(scope = view.viewScope) {

        while (isActive) {

            // endTime acts as a total duration measured from sentTime. For example, with sentTime
            // 1 000, endTime 60 000 and now 31 000, 30 000 ms are left.
            val timeLeft = endTime - (System.currentTimeMillis() - sentTime)

            if (timeLeft > 0) {
                view.text = simpleDateFormat.format(Date(timeLeft))
            } else {
                // The callback fires once and the loop ends. The last shown text stays in place.
                onTimerEnd?.invoke()
                break
            }

            delay(500)

        }
    }

    // The tag lets the next binding of this view cancel this job.
    view.setTag(R.string.sos_sdk_text_timer, job)
}
