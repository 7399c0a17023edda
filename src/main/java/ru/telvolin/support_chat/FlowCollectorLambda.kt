/*
 * Suspends while collecting the flow, handing each value to a LambdaFlowCollector built around
 * onEmit.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow

class FlowCollectorLambda(
    private val flow: Flow<Any?>,
    private val onEmit: (Any?) -> Unit,
) {
    suspend fun collect() {
        flow.collect(LambdaFlowCollector(onEmit))
    }
}
