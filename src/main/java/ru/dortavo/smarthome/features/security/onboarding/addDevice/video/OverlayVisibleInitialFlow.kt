/*
 * Emits the Boolean fixed at construction into the collector once, so every invocation repeats the
 * same starting visibility.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import kotlinx.coroutines.flow.FlowCollector

internal class OverlayVisibleInitialFlow(private val initiallyOverlayVisible: Boolean) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(initiallyOverlayVisible)
    }
}
