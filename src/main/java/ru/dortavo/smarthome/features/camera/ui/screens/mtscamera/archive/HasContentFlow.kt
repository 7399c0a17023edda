/*
 * Boolean flow built from an upstream ContentState flow. Collecting it collects the upstream
 * through HasContentCollector, which gives one Boolean per upstream value.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.core.ui.content.ContentState

internal class HasContentFlow(private val flow: Flow<ContentState<out Any>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(HasContentCollector(collector))
    }
}
