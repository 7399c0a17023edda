/*
 * Filters a source flow down to SwitchesReady items and drops all others; the element type stays
 * T.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Wraps the [EffectsSwitchesReadyCollector] chain. */
internal class EffectsSwitchesReadyFlow<T>(
    private val source: Flow<T>,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collection gets its own filtering collector.
        source.collect(EffectsSwitchesReadyCollector(collector))
    }
}
