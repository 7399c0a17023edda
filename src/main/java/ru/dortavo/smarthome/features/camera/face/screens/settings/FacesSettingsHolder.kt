/*
 * Keeps the face-recognition settings state for one camera: a nullable switch state and a list of
 * face groups shown as clickable cells. syncContent fills both from the repository and the
 * motion-detection check. Clicking a cell opens the group screen for a result, puts any returned
 * group in place of the one with the same id, then calls sync. toggleFacesFeature flips
 * recognition through the use case and marks the switch as in progress while the call runs. The
 * camera fields are read on each call, so they must be set before syncing or toggling.
 */
package ru.dortavo.smarthome.features.camera.face.screens.settings

import android.os.Build
import com.xwray.groupie.Group
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.groupie.SimpleCellUi
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarUi
import ru.dortavo.smarthome.core.utils.lang.mapList
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableFaceRecognitionUseCase
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository
import ru.dortavo.smarthome.features.camera.face.domain.GroupWithFaces
import ru.dortavo.smarthome.features.camera.face.domain.IsMotionDetectionEnabledUseCase
import ru.dortavo.smarthome.features.camera.face.screens.FacesScreens
import ru.dortavo.smarthome.features.camera.face.ui.dto.GroupWithFacesDto

class FacesSettingsHolder @Inject constructor(
    private val facesRepository: FacesRepository,
    private val isMotionDetectionEnabledUseCase: IsMotionDetectionEnabledUseCase,
    private val cameraEnableFaceRecognitionUseCase: CameraEnableFaceRecognitionUseCase,
    private val router: Router,
    private val resources: ResourcesProvider,
    private val snackbarEmitter: SnackbarEventsEmitter
) : BaseContentHolder<List<Group>>() {

    /**
     * Read when each call runs, not when the holder is built, so a value set after injection still
     * takes effect.
     */
    var cameraId: Int = -1
    var cameraPublicId: String = ""

    var cameraType: CameraType = CameraType.MTS_LANDEDEX

    /**
     * Stays null until the first syncContent, and toggleFacesFeature does nothing while it is
     * null.
     */
    private val _featureSwitchState: MutableStateFlow<SwitchState?> = MutableStateFlow(null)
    fun getFeatureSwitchState(): Flow<SwitchState?> = _featureSwitchState

    /**
     * The getter maps each emission of _content into new cells, and each click handler captures
     * its own group.
     */
    override val content: Flow<List<Group>> get() = _content.mapList { group ->
        SimpleCellUi(
            label = group.name,
            isArrowVisible = true,
            onClick = {
                router.startForData(
                    screen = FacesScreens.Group(group = group, cameraPublicId = cameraPublicId)
                ) { bundle ->
                    // The group screen returns the edited group under the "data" key
                    if (bundle != null) {
                        val groupWithFacesDto: GroupWithFacesDto? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                bundle.getParcelable("data", GroupWithFacesDto::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                bundle.getParcelable<GroupWithFacesDto>("data")
                            }
                        if (groupWithFacesDto != null) {
                            _content.update { list ->
                                list.map {
                                    // Replaces by id: with ids [1, 2, 3] and a returned group with
                                    // id 2, the result is [1, returned, 3]. If no id matches, the
                                    // list is left as it was.
                                    if (it.id == groupWithFacesDto.id) groupWithFacesDto else it
                                }
                            }
                        }
                    }
                    // Runs even when the bundle is null, and the reload from the repository can
                    // overwrite the group that was just put in place.
                    sync()
                }
            }
        )
    }

    private val _content = MutableStateFlow<List<GroupWithFaces>>(emptyList())

    override suspend fun syncContent(force: Boolean) {
        _featureSwitchState.value = SwitchState(
            isInProgress = false,
            isEnabled = isMotionDetectionEnabledUseCase(cameraPublicId),
            isChecked = facesRepository.isEnabledInCamera(cameraPublicId)
        )
        // Groups marked unknown never appear as cells.
        _content.value = facesRepository.getGroups(cameraPublicId).filter { !it.isUnknown }
    }

    suspend fun toggleFacesFeature() {
        val oldState = _featureSwitchState.value ?: return
        // Stops a second toggle while a request is still pending.
        if (oldState.isInProgress) return
        // With motion detection off, only an info snackbar is shown and the switch state is left
        // untouched.
        if (!oldState.isEnabled) {
            snackbarEmitter.emitSnackbar(
                message = resources.getString(R.string.faces_settings_enable_motion_detection),
                type = SnackbarUi.Type.INFO
            )
            return
        }
        // The requested value is the opposite of the current check, so isChecked true sends false.
        val newEnabled = !(_featureSwitchState.value?.isChecked ?: false)
        _featureSwitchState.update { oldState ->
            oldState?.copy(isInProgress = true)
        }
        // runCatching also catches CancellationException, which is why it is rethrown before the
        // result is checked.
        val result = runCatching {
            cameraEnableFaceRecognitionUseCase(
                cameraId, cameraPublicId, cameraType, newEnabled
            )
        }
        // Cancellation must not be swallowed as an ordinary failure
        val error = result.exceptionOrNull()
        if (error is CancellationException) throw error
        // Built from the oldState snapshot, so any change made to the flow during the call is
        // replaced.
        if (result.isSuccess) {
            _featureSwitchState.update {
                oldState.copy(isChecked = newEnabled, isInProgress = false)
            }
        }
        // On failure isChecked keeps its old value, only the progress flag is cleared, and an
        // error modal opens.
        if (result.isFailure) {
            _featureSwitchState.update { oldState ->
                oldState?.copy(isInProgress = false)
            }
            onMain {
                router.navigateTo(SimpleModalScreen.error(resources))
            }
        }
    }

}
