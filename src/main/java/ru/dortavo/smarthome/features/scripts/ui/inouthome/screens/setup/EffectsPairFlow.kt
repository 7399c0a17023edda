/*
 * Adapts a source flow into a flow of (deviceType, switches) pairs. It wraps each downstream
 * collector in EffectsPairCollector, which does the conversion.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch

/** Wraps the [EffectsPairCollector] chain. */
internal class EffectsPairFlow<T>(
    private val source: Flow<T>,
) : Flow<Pair<Int, List<ScriptActionSwitch>>> {

    override suspend fun collect(collector: FlowCollector<Pair<Int, List<ScriptActionSwitch>>>) {
        // Each collect call collects the source again, through a fresh wrapping collector.
        source.collect(EffectsPairCollector(collector))
    }
}
