/*
 * Turns the Wi-Fi networks a camera can see into list rows and publishes them as content.
 * `setArguments` must be called before `syncContent`, because sync reads the stored camera id.
 * Sync fetches the networks from the repository, adds one row per named network and always adds a
 * final "other network" row. Each row's click navigates to the network-choice screen with the
 * camera id, the chosen name and the full list of names.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi

import com.xwray.groupie.Group
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.getClassName
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.WifiNetworkInfo
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.R

class CameraSettingsWiFiListContentHolder @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val router: Router,
    resourcesProvider: ResourcesProvider,
) : BaseContentHolder<List<Group>>(), ResourcesProvider by resourcesProvider {

    /**
     * Stays null until `setArguments` runs; `syncContent` fails if it is still null.
     */
    private var cameraId: Int? = null
    private var cameraType: CameraType? = null

    private val _currentSsid = MutableStateFlow<String?>(null)
    val currentSsid: Flow<String?> = _currentSsid

    private val _content = MutableStateFlow<List<Group>>(listOf())
    override val content: Flow<List<Group>> = _content

    override suspend fun syncContent(force: Boolean) {
        val content = mutableListOf<Group>()
        // If the id was never set, or was set to null, this throws IllegalStateException and no
        // content is published.
        val cameraId = checkNotNull(this.cameraId) { "You should invoke ${getClassName()}.setCameraId before sync" }
        // Networks without an SSID are dropped. For example, [A, null, B] gives the rows A, B and
        // "other", and each row carries the list [A, B].
        val wiFiList = getCameraWiFiList(cameraId)
            .mapNotNull { it.ssid }
        wiFiList.forEach { ssid ->
            content += getCameraSettingsWiFiCellUI(ssid, wiFiList)
        }
        // Last entry lets the user enter a network that is not in the list
        content += getCameraSettingsWiFiCellUI(null, wiFiList)
        // Replaces the whole list in one step instead of appending to it.
        _content.value = content
    }

    fun setArguments(cameraId: Int?, currentSsid: String?, cameraType: CameraType) {
        this.cameraId = cameraId
        _currentSsid.value = currentSsid
        this.cameraType = cameraType
    }

    /**
     * A null name builds the "other" row: its title comes from resources, and it passes an empty
     * SSID with the known-network flag set to false. The `!!` checks run at click time, not when
     * the row is built.
     */
    private fun getCameraSettingsWiFiCellUI(name: String?, ssidList: List<String>) = CameraSettingsWiFiCellUI(
        title = name ?: getString(R.string.camera_settings_other_wifi),
        onClick = {
            router.navigateTo(
                CameraScreens.CameraSettings.ChooseWifi(
                    CameraScreens.CameraSettings.ChooseWifi.Args(
                        cameraId!!,
                        name ?: "",
                        ssidList,
                        name != null,
                        cameraType!!,
                    ),
                ),
            )
        },
    )

    private suspend fun getCameraWiFiList(cameraId: Int): List<WifiNetworkInfo> =
        camerasRepository.getWiFiAround(cameraId)
}
