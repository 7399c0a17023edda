package ru.landedex.sossdk.models.smscode

import kotlinx.coroutines.delay

internal class Timer(
    private val startTimeInMillis: Long,
    private val stepInMillis: Long = 1_000L,
    private val onTimeIsUp: () -> Unit,
    private val onStepChanged: (currentTimeInMillis: Long) -> Unit,
) {
    /**
     * Suspends for the whole countdown. onTimeIsUp runs once, after currentTime reaches zero or
     * below.
     */
    suspend fun initTimer() {
        var currentTime = startTimeInMillis
        var diff: Long

        while (currentTime > 0L) {
            val startTime = System.currentTimeMillis()
            onStepChanged(currentTime)
            // The time spent in the callback is taken off the next delay
            diff = startTime + stepInMillis - System.currentTimeMillis()
            // With a 1000 ms step and a 50 ms callback, diff is 950, so the count drops by the full 1000.
            currentTime -= maxOf(stepInMillis, stepInMillis - diff)
            delay(diff)
        }

        onTimeIsUp()
    }
}
