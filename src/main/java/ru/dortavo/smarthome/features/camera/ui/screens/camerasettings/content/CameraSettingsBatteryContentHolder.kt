/*
 * Builds the battery screen of camera settings as a list of Groupie groups, fed either by a camera
 * or by a generic device. setArgs stores the ids and starts collecting the matching repository
 * stream, rebuilding the list into a state flow on each emission. syncContent refreshes whichever
 * sources have an id. A camera id takes priority over a device id. With both ids null the launched
 * block throws, and its failure handler logs the error and opens an error modal.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import android.graphics.drawable.Drawable

import com.xwray.groupie.Group

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.groupie.SecondaryTitleUI
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.getClassName
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.ui.screens.common.CameraNumberedTextUI
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getInt
import ru.dortavo.smarthome.features.devices.domain.getString

import timber.log.Timber

/**
 * Delegating ResourcesProvider to the injected provider is what lets buildContent call getString
 * directly.
 */
class CameraSettingsBatteryContentHolder @Inject constructor(
    private val router: Router,
    private val cameraRepository: CamerasRepository,
    private val resourcesProvider: ResourcesProvider,
    private val devicesRepository: DevicesRepository
) : BaseContentHolder<List<Group>>(isAutoSyncAvailable = false),
    ResourcesProvider by resourcesProvider {

    /**
     * Written only by setArgs and read by syncContent, so a sync before setArgs does nothing.
     */
    private var cameraId: Int? = null
    private var deviceId: String? = null

    /**
     * Starts empty, so collectors get an empty list until the first camera or device value
     * arrives.
     */
    private val _content = MutableStateFlow<List<Group>>(emptyList())
    override val content: Flow<List<Group>>
        get() = _content

    /**
     * force is ignored, and if both ids are set both repositories are refreshed, although only the
     * camera stream is being shown.
     */
    override suspend fun syncContent(force: Boolean) {
        cameraId?.let { cameraRepository.syncCameras() }
        deviceId?.let { devicesRepository.syncDevice(it) }
    }

    fun setArgs(cameraId: Int?, deviceId: String?) {
        this.cameraId = cameraId
        this.deviceId = deviceId
        // Any failure in the collection, including the IllegalStateException for missing ids, is
        // logged and then shown to the user as an error modal.
        scope.launchSuspendCatching(
            onFailure = {
                Timber.e(it)
                showError()
            }
        ) {
            if(cameraId != null){
                // mapNotNull drops null emissions, so the list only changes once a camera exists.
                // collectLatest cancels an unfinished rebuild when a newer value arrives.
                cameraRepository
                    .trackCamera(cameraId)
                    .mapNotNull { it }
                    .collectLatest {
                        val batteryPercentage = it.batteryPercentage
                        val isCharging = it.isCharging
                        // Missing values fall back to defaults: a null percentage with a null
                        // charging flag renders as 0 and not charging.
                        _content.value = buildContent(
                            batteryPercentage = batteryPercentage ?: 0,
                            isCharging = isCharging ?: false
                        )
                    }
            } else if(deviceId != null) {
                devicesRepository
                    .trackDevice(deviceId)
                    .mapNotNull { it }
                    .collectLatest { device ->
                        val batteryLevel = device.properties.getInt(PropertyNames.BATTERY.key)
                        val batteryState = device.properties.getString(PropertyNames.BATTERY_STATE.key)

                        // A null state string makes the let return null, which differs from
                        // Charging, so isCharging is false. It is true only when the resolved
                        // state equals Charging.
                        val isCharging = batteryState?.let {
                            with(Camera.BatteryState.Charging) { it.resolveBatteryState(batteryLevel) }
                        } == Camera.BatteryState.Charging
                        _content.value = buildContent(
                            batteryPercentage = batteryLevel ?: 0,
                            isCharging = isCharging
                        )
                    }
            } else {
                throw IllegalStateException("You should invoke ${this@CameraSettingsBatteryContentHolder.getClassName()}.setArgs() before sync")
            }
        }
    }

    /**
     * Always five items in this order: the battery widget, the instruction title, then paragraphs
     * numbered 1, 2 and 3.
     */
    private fun buildContent(batteryPercentage: Int, isCharging: Boolean) = buildList<Group> {
            CameraSettingsBatteryUI(
                batteryPercentage = batteryPercentage,
                isCharging = isCharging
            ).let { add(it) }

            R.string.camera_settings_battery_instruction_title.let {
                SecondaryTitleUI(getString(it))
            }.let { add(it) }

            R.string.camera_settings_battery_instruction_paragraph_1.let {
                CameraNumberedTextUI(1, getString(it))
            }.let { add(it) }
            R.string.camera_settings_battery_instruction_paragraph_2.let {
                CameraNumberedTextUI(2, getString(it))
            }.let { add(it) }
            R.string.camera_settings_battery_instruction_paragraph_3.let {
                CameraNumberedTextUI(3, getString(it))
            }.let { add(it) }
        }

    private fun showError() {
        // Navigation is moved onto the main dispatcher because the failure can come from whatever
        // context the collection was running on.
        scope.launch(Dispatchers.Main) {
            SimpleModalScreen
                .error(resourcesProvider)
                .let(router::navigateTo)
        }
    }
}
