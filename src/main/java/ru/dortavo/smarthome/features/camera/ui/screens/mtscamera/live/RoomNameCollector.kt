/*
 * Writes each emitted room name into the view model state, so a null value replaces the previous
 * name with null.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

import kotlinx.coroutines.flow.FlowCollector

internal class RoomNameCollector(
    private val model: MtsCameraLiveViewModel,
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        model._state.value = model._state.value.copy(roomName = value)
    }
}
