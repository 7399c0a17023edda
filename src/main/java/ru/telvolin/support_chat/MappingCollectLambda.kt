/*
 * Collects the given flow to completion through a LambdaFlowCollector2 built from the function.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow

class MappingCollectLambda(private val flow: Flow<Any>, private val function: (Any) -> Any) {
    suspend operator fun invoke() {
        flow.collect(LambdaFlowCollector2(function))
    }
}
