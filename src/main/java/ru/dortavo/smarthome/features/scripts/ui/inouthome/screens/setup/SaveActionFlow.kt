/*
 * Flow over a source that forwards only its Action.Save values, filtering each collection through
 * SaveActionCollector.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SaveActionFlow (val source: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(SaveActionCollector(collector))
    }
}
