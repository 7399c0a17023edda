/*
 * Backs a camera time-zone picker. It maps the list from TimezoneListUseCase, filtered by
 * searchText, into clickable rows published through content. Tapping a row stores the zone and
 * sends its id to CameraUpdateTimeZoneUseCase. setArgs must run before any tap, because
 * updateTimeZone returns silently while cameraId is null. On success the zone's name is emitted on
 * updatedTimeZoneId. On failure an error modal opens whose cancel action returns to the camera
 * settings main screen.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone

import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.TimeZoneName
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraUpdateTimeZoneUseCase
import ru.dortavo.smarthome.features.camera.domain.usecase.TimezoneListUseCase
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsDataUI

class CameraSettingsTimezoneContentHolder @Inject constructor(
    private val updateTimeZoneUseCase: CameraUpdateTimeZoneUseCase,
    private val timezoneListUseCase: TimezoneListUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val router: Router
) : BaseContentHolder<List<Group>>(), ResourcesProvider by resourcesProvider {

    /**
     * Stays empty until the first syncContent call fills it.
     */
    private val _content = MutableStateFlow<List<Group>>(emptyList())
    override val content: Flow<List<Group>> get() = _content

    private var cameraId: Int? = null
    private var cameraType: CameraType? = null
    private var deviceId: String? = null
    private var cameraName: String = ""
    /**
     * Every assignment calls sync, even when the value is unchanged, and the value is passed as is
     * to the list use case.
     */
    var searchText: String? = null
        set(value) {
            field = value
            sync()
        }

    /**
     * Set only by a row tap, just before updateTimeZone reads it.
     */
    private var selectedTimeZone: TimeZoneName? = null

    /**
     * With the default settings there is no replay, so a name emitted while nothing collects is
     * lost.
     */
    val updatedTimeZoneId = MutableSharedFlow<String>()

    override suspend fun syncContent(force: Boolean) {
        // The force flag is ignored, and each sync queries the use case again with the current
        // searchText.
        _content.value = timezoneListUseCase(searchText)
            .map { it.toUI() }
    }

    fun setArgs(args: CameraScreens.CameraSettingsTimezone.TimezoneArgs) {
        cameraId = args.cameraId
        cameraType = args.cameraType
        deviceId = args.deviceId
        cameraName = args.cameraName
    }

    suspend fun updateTimeZone() {
        // A missing camera id or selection ends the call with no event and no error modal.
        val cameraId = this.cameraId ?: return
        val selectedTimeZone = this.selectedTimeZone ?: return

        runCatching {
            // Without a known camera type the update is skipped but still counts as a success
            cameraType?.let {
                updateTimeZoneUseCase.invoke(
                    cameraType = it,
                    deviceId = deviceId,
                    cameraId = cameraId,
                    timeZoneIANACode = selectedTimeZone.id
                )
            }
        }
            .onSuccess {
                // Emits the zone's name, while its id is what went to the use case.
                updatedTimeZoneId.emit(selectedTimeZone.name)
            }
            .onFailure {
                // The router call is switched to the main thread through onMain because this can
                // run inside the holder's coroutine scope.
                onMain {
                    router.navigateTo(
                        SimpleModalScreen.error(
                            resources = resourcesProvider,
                            singleCancelAction = {
                                router.backTo(
                                    CameraScreens.CameraSettings.Main(
                                        CameraScreens.CameraSettings.Main.Data(
                                            cameraId,
                                            deviceId,
                                            null,
                                            cameraType ?: CameraType.MTS_LANDEDEX,
                                            cameraName
                                        )
                                    )
                                )
                            }
                        )
                    )
                }
            }
    }

    private fun TimeZoneName.toUI(): CameraSettingsDataUI = CameraSettingsDataUI(
        title = name,
        rightText = null,
        isArrowVisible = true,
        onClick = {
            scope.launch {
                // Progress is set on here, and no code in this holder clears it.
                contentState.value = ContentState(isInProgress = true)
                // Stored first because updateTimeZone takes the selection from this field, not
                // from a parameter.
                selectedTimeZone = this@toUI
                updateTimeZone()
            }
        }
    )

}
