/*
 * Filters a source flow down to SetActionSwitch actions; matching items pass through uncast as T.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Wraps the [Action.SetActionSwitch] filter sub-flow. */
internal class SetActionSwitchFlow<T>(
    private val source: Flow<T>,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collect call collects the source again, through a fresh filter.
        source.collect(SetActionSwitchCollector(collector))
    }
}
