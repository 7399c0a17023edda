/*
 * Flow that wraps each collector in a new ProduceEffectsReadyCollector, so only Loaded.Ready
 * values from upstream reach it.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProduceEffectsReadyFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) = upstream.collect(ProduceEffectsReadyCollector(collector))
}
