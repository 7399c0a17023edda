/*
 * Waits five seconds, then registers an event in the polls repository, but only once its poll
 * counter is at least five. A state flow holds whether the timer should run. onResume collects
 * that flow and suspends for as long as its coroutine lives, starting or cancelling the timer on
 * each new value.
 */
package ru.dortavo.smarthome.features.polls.utils

import android.os.CountDownTimer
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.dortavo.smarthome.features.polls.domain.PollsRepository

private const val NUMBER_OF_APP_LAUNCHES = 5
private const val MILLS_IN_FUTURE = 5000L
private const val COUNT_DOWN_INTERVAL = 1000L

class PollsCountDownTimer @Inject constructor(
    private val pollsRepository: PollsRepository
) {

    private val isTimerStarted = MutableStateFlow(false)

    fun cancel() {
        timer.cancel()
    }

    private val timer = object : CountDownTimer(MILLS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            pollsRepository.registerEvent()
        }
    }

    fun updatePollsTimerState(newState: Boolean) {
        // A StateFlow ignores a value equal to its current one, so setting true again would not
        // reach the collector. Because of that, the timer is restarted directly here.
        if (newState && isTimerStarted.value) {
            restartTimer()
        }
        isTimerStarted.update { newState }
    }

    suspend fun onResume() {
        isTimerStarted.collect { isTimerStarted ->
            if (isTimerStarted) {
                start()
            } else {
                cancel()
            }
        }
    }

    private fun start() {
        // Below the launch threshold nothing starts, so onFinish and registerEvent never run.
        if (pollsRepository.getPollCounter() >= NUMBER_OF_APP_LAUNCHES) {
            timer.start()
        }
    }

    private fun restartTimer() {
        cancel()
        start()
    }
}
