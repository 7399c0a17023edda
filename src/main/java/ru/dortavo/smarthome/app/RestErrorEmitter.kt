/*
 * Forwards a caught throwable into the given flow collector as an emitted value.
 */
package ru.dortavo.smarthome.app

import kotlinx.coroutines.flow.FlowCollector

class RestErrorEmitter {
    suspend operator fun invoke(collector: FlowCollector<in Throwable>, e: Throwable) {
        collector.emit(e)
    }
}
