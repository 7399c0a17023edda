/*
 * Counts quick taps and resets the chat through the owner's view model when five taps in a row
 * each follow the previous one within throttleMillis. The timestamp and count live in Ref holders
 * passed in from outside, so they persist between clicks.
 */
package ru.telvolin.support_chat

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref
import kotlin.time.Duration

/**
 * ClickListener, который сбрасывает чат после 5 быстрых кликов подряд
 */
class TapCounterClickListener(
    private val lastClickTime: Ref.LongRef,
    private val throttleMillis: Duration,
    private val tapCount: Ref.IntRef,
    private val owner: ChatFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // With a 500 ms window, taps at 0, 300, 600, 900 and 1200 ms raise the count from 1 to 5
        // and reset the chat. A gap of 500 ms or more starts the count again at 1.
        if (currentTime - lastClickTime.element < throttleMillis.inWholeMilliseconds) {
            tapCount.element++
            if (tapCount.element == 5) {
                owner.viewModel.resetChat()
                tapCount.element = 0
                lastClickTime.element = 0L
            }
        } else {
            tapCount.element = 1
        }
        lastClickTime.element = currentTime
    }
}
