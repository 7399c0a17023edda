/*
 * Turns five upstream flows into one Boolean flow that is true when cached errors may be sent: the
 * sender must be finished, network traffic enabled outside background mode, and the count must
 * reach the configured minimum or be positive once idle has finished. Values are cast by position,
 * so the array must hold count, idle flag, send state, config state and mode source in that order.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import ru.telvolin.analytics.sdk.logger.Logger

internal class CombinedFlow(private val flows: Array<Flow<*>>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {

        combine(*flows) {
            val count = it[0] as Int
            val isIdleFinished = it[1] as Boolean
            val emitterState = it[2] as SendState
            val configState = it[3] as ConfigState
            val modeSourceState = it[4] as ModeSource

            val isNetworkOk =
                configState.networkTrafficEnabled && modeSourceState !is ModeSource.BackgroundMode
            val minErrorsInCache = configState.minErrorsInCache()

            // With minErrorsInCache of 10, a count of 3 qualifies only after idle finishes, while
            // a count of 10 qualifies at once.
            val sendErrorsCondition =
                count >= minErrorsInCache
                        ||
                        (count > 0 && isIdleFinished)

            val isTimetoSend =
                emitterState is SendState.Finished && isNetworkOk && sendErrorsCondition

            Logger.apply {
                v(
                    "MTSA_EMITTER",
                    "Is time to send Errors:$isTimetoSend, emitterState:${emitterState.javaClass.simpleName}, isNetworkOk:$isNetworkOk, count:$count, minErrorsInCache:$minErrorsInCache, isIdleFinished:$isIdleFinished"
                )
            }
            isTimetoSend
        }.collect(collector)
    }
}
