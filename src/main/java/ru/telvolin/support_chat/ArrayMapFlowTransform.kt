/*
 * Builds an array from the combined flow values with the combined state's factory, transforms it,
 * and emits the result downstream.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class ArrayMapFlowTransform(private val combined: CombinedStateFlow<*>) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        val array = combined.arrayFactoryFn(values.size) { i -> values[i] }

        val combined = this.combined.transformFn(array)
        collector.emit(combined)
    }
}
