/*
 * Backs the security script settings screen for one device category. syncCategory stores the
 * screen arguments and triggers a sync; syncContent then loads the location's devices, scripts and
 * rooms and maps them into trigger items in _devices. Toggles and external list edits rewrite
 * _devices and enable the confirm button. content combines the button state with the device list
 * for the UI. Saving copies the active items into the matching script's triggers, sends the
 * update, and then shows an error modal or navigates back depending on the result.
 */
package ru.dortavo.smarthome.features.security.settings.holder

import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.content.wrapWithState
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.domain.model.Script
import ru.dortavo.smarthome.features.security.data.model.trigger.mapToTrigger
import ru.dortavo.smarthome.features.security.settings.model.ConfirmButtonState
import ru.dortavo.smarthome.features.security.settings.model.ConfirmButtonState.ButtonState
import ru.dortavo.smarthome.features.security.settings.model.DeviceTriggerUi
import ru.dortavo.smarthome.features.security.settings.model.SettingsDeviceListState
import ru.dortavo.smarthome.features.security.settings.model.mapper.DeviceTriggerUiMapper
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.params.SecurityScriptSettingsArgs
import timber.log.Timber

class BaseScriptSettingsManager @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val devicesRepository: DevicesRepository,
    private val scriptsRepository: ScriptsRepository,
    private val roomsRepository: RoomsRepository,
    private val router: Router,
    private val resources: ResourcesProvider,
) : BaseContentHolder<SettingsDeviceListState>(false), ScriptsSettingsCacheHolder {

    /**
     * Must be set through syncCategory before syncing, saving or toggling, because all of those
     * read it.
     */
    private lateinit var args: SecurityScriptSettingsArgs
    /**
     * Once resolved, this stays fixed for later syncs, so a forced refresh reuses the same
     * location.
     */
    private var locationId: String? = null
    /**
     * The script whose category matches the arguments; saving does nothing while this is null.
     */
    private var script: Script? = null
    /**
     * Null until the first mapping, which keeps content silent until there is data to show.
     */
    private val _devices = MutableStateFlow<List<DeviceTriggerUi>?>(null)
    /**
     * The button starts disabled and is enabled only after the user edits the list.
     */
    private val _uiState = MutableStateFlow(
        ConfirmButtonState(ButtonState.DISABLED) { saveNewScript() }
    )

    override val allDevices: StateFlow<List<DeviceTriggerUi>?> = _devices

    override val content: Flow<SettingsDeviceListState> = trackDevices()

    override suspend fun syncContent(force: Boolean) {
        // Fall back to the current location when none has been chosen yet
        locationId = locationId.orEmpty().ifEmpty { locationsRepository.currentLocationId }
        val devices = locationId?.let {
            devicesRepository.getDevicesByCategory(it, listOf(args.category.value))
        }.orEmpty()
        val scripts = locationId?.let { scriptsRepository.getScripts(it) }.orEmpty()
        // If several scripts share the category, the first one found is used.
        script = scripts.find { it.category == args.category.value }
        val rooms = locationId.let { id ->
            if (id != null) {
                roomsRepository.getRooms(id).orEmpty()
            } else {
                emptyList()
            }
        }
        // toggleDevice is passed in as the item callback, so item interactions come back through
        // this class.
        _devices.value = DeviceTriggerUiMapper.mapFrom(
            category = args.category,
            devices = devices,
            script = script,
            rooms = rooms,
            toggle = ::toggleDevice
        )
    }

    fun applyCrudChanges(deviceList: List<DeviceTriggerUi>) {
        scope.launch {
            // This remaps without a script or rooms, so the items reflect the supplied list rather
            // than the saved triggers.
            _devices.value = DeviceTriggerUiMapper.mapFrom(
                category = args.category,
                devices = deviceList,
                toggle = ::toggleDevice
            )
            _uiState.value = _uiState.value.copy(ButtonState.ENABLED)
        }
    }

    fun syncCategory(force: Boolean, category: SecurityScriptSettingsArgs) {
        args = category
        sync(force)
    }

    private fun saveNewScript() {
        scope.launch {
            wrapWithState {
                // Returning null ends the save with no content, so no navigation happens and the
                // button returns to enabled.
                val devices = _devices.value ?: return@wrapWithState null
                val currentScript = script ?: return@wrapWithState null
                val updatedScript = currentScript.copy(
                    triggers = devices.filter { it.isActive }.mapToTrigger()
                )

                // Update failures are logged here and rethrown so they reach the error state.
                try {
                    scriptsRepository.updateScript(
                        id = updatedScript.id,
                        updateScriptRequest = updatedScript,
                    )
                    true
                } catch (e: Throwable) {
                    Timber.e(e)
                    throw e
                }
            }.collectLatest {
                // The button shows loading while the request is in flight and is enabled in every
                // other state, including after an error, so the user can retry.
                _uiState.value = _uiState.value.copy(
                    if (it.isInProgress) {
                        ButtonState.LOADING
                    } else {
                        ButtonState.ENABLED
                    }
                )
                // Router calls are made on the main thread.
                onMain {
                    if (it.error != null) {
                        router.navigateTo(SimpleModalScreen.error(resources))
                    }
                    if (it.content == true) {
                        router.back()
                    }
                }
            }
        }
    }

    private fun trackDevices() = combine(_uiState.filterNotNull(), _devices.filterNotNull()) { btnState, devices ->
        val list = if (args.showOnlyActiveDevices) devices.filter { it.isActive } else devices
        SettingsDeviceListState(
            activeDevices = list,
            hasDevices = devices.isNotEmpty(),
            confirmButtonState = btnState,
        )
    }

    private fun toggleDevice(id: String) {
        scope.launch {
            // This flips only the item with the matching id; if the list has not loaded yet, it
            // stays null.
            _devices.value = _devices.value?.map { device ->
                if (device.id == id) {
                    device.toggleIsActive(!device.isActive)
                } else device
            }

            _uiState.value = _uiState.value.copy(ButtonState.ENABLED)
        }
    }
}
