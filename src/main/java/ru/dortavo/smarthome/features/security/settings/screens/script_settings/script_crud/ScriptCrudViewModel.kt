/*
 * Keeps a checkable device list, grouped by location, for the script settings screen. initDevices
 * turns the given triggers into rows and stores them in devicesCache. It then publishes the groups
 * that CrudUiFactory builds into state. Each row's toggle callback calls toggleDevice, which
 * rebuilds the cache with one device flipped, republishes it and enables the confirm button. The
 * button runs applyChanges, which flattens the cache into an ApplyDevicesUpdate event.
 */
package ru.dortavo.smarthome.features.security.settings.screens.script_settings.script_crud

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xwray.groupie.Group
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.mapContent
import ru.dortavo.smarthome.core.ui.content.wrapWithState
import ru.dortavo.smarthome.features.security.settings.model.ConfirmButtonState
import ru.dortavo.smarthome.features.security.settings.model.DeviceTriggerUi
import ru.dortavo.smarthome.features.security.settings.model.DeviceWithCheckUi

class ScriptCrudViewModel() : ViewModel() {

    /**
     * This is the shared source for toggling and applying. It stays null until a state with
     * content arrives.
     */
    private var devicesCache: MutableStateFlow<DevicesGroupedByLocations?> = MutableStateFlow(null)

    private val _state: MutableStateFlow<ContentState<List<Group>>> =
        MutableStateFlow(ContentState(true))

    val state: Flow<ContentState<List<Group>>> get() = _state

    /**
     * The button starts disabled with applyChanges as its action. Only toggleDevice switches it to
     * enabled.
     */
    private val _uiState: MutableStateFlow<ConfirmButtonState> =
        MutableStateFlow(ConfirmButtonState(ConfirmButtonState.ButtonState.DISABLED, ::applyChanges))

    val uiState: StateFlow<ConfirmButtonState> get() = _uiState

    /**
     * Holds the latest event and stays null until the first confirm. Nothing here resets it.
     */
    private val _events: MutableStateFlow<ScriptCrudEvents?> = MutableStateFlow(null)
    val events: StateFlow<ScriptCrudEvents?> get() = _events

    fun initDevices(deviceList: List<DeviceTriggerUi>) {
        viewModelScope.launch {
            val stateInScope = wrapWithState {
                DeviceWithCheckUi.mapListFrom(deviceList, ::toggleDevice)
                    .groupBy { it.location }
            }

            // The cache changes only when content is present. The UI state is still published
            // every time, and orEmpty turns null content into no groups.
            stateInScope.collectLatest { state ->
                state.content?.let { devices ->
                    devicesCache.value = DevicesGroupedByLocations(devices)
                }

                _state.value = state.mapContent {
                    CrudUiFactory.create(it.orEmpty())
                }
            }
        }
    }

    private fun applyChanges() {
        viewModelScope.launch {
            // For example, {A: [d1, d2], B: [d3]} folds into [d1, d2, d3], and a null cache yields
            // an empty list.
            _events.value = ScriptCrudEvents.ApplyDevicesUpdate(
                devicesCache.value?.devices
                    ?.values
                    ?.fold(emptyList()) { acc, devices ->
                        acc + devices
                    } ?: emptyList()
            )
        }
    }

    private fun toggleDevice(id: String) {
        viewModelScope.launch {
            val stateInScope = wrapWithState {
                // With nothing cached yet, the content is null. The button is still enabled below.
                val cachedDevices = devicesCache.value?.devices ?: return@wrapWithState null

                // Flip the active flag of the matching device, keep the rest unchanged
                cachedDevices
                    .mapValues {
                        it.value.map { device ->
                            if (device.id == id) {
                                // Every device whose id matches is flipped, and a second toggle
                                // flips it back.
                                device.copy(isActive = !device.isActive)
                            } else {
                                device
                            }
                        }
                    }
            }

            stateInScope.collectLatest { state ->
                state.content?.let { devices ->
                    devicesCache.value = DevicesGroupedByLocations(devices)
                }
                // This runs for each emitted state, whether or not it has content.
                _uiState.value = _uiState.value.copy(state = ConfirmButtonState.ButtonState.ENABLED)

                _state.value = state.mapContent {
                    CrudUiFactory.create(it.orEmpty())
                }
            }
        }
    }
}
