/*
 * Emits a single false into the given collector and then returns without emitting anything else.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.FlowCollector

internal class OverlayVisibleFalseFlow {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(false)
    }
}
