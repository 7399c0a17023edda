/*
 * Builds the camera widget's list groups from the tracked cameras and handles taps on them.
 * content maps each emission of the tracking use case to sorted chunks of up to four cameras. A
 * lone camera is wrapped in CameraUi, and larger chunks in CamerasUi. Taps open the live screen in
 * a coroutine on scope with the current sosStatus, and settings taps navigate to the toggles
 * screen. close cancels running tap coroutines but leaves scope usable.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.camera

import com.xwray.groupie.Group
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager
import ru.dortavo.smarthome.features.camera.domain.usecase.SyncCameras
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CameraDeviceItem
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CameraDevices
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.domain.usecase.TrackCamerasWidgetUseCase
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus
import timber.log.Timber

/**
 * Chunk size used by content when splitting the sorted cameras into tiles.
 */
const val MAX_CAMERAS_IN_WIDGET = 4

class CamerasHolderImpl @Inject constructor(
    private val syncCameras: SyncCameras,
    private val trackCamerasWidgetUseCase: TrackCamerasWidgetUseCase,
    private val router: Router,
    resources: ResourcesProvider,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val cameraPreviewLoader: CameraPreviewLoader,
    private val cameraScreenManager: CameraScreenManager,
) : ResourcesProvider by resources, CamerasHolder {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others; close cancels only
     * children, so later taps still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val _content = MutableStateFlow<List<Group>>(emptyList())
    override var sosStatus: SosStatus? = null

    override val content: Flow<List<Group>>
        get() = trackCamerasWidgetUseCase().map {
            // Sorts by name then device id and chunks the result. Six cameras become two CamerasUi
            // tiles of four and two. Five become a CamerasUi of four plus a CameraUi.
            it.sortedBy { it.name + it.deviceId }.chunked(MAX_CAMERAS_IN_WIDGET).map { cameras ->
                if (cameras.size == 1) {
                    CameraUi(cameras.first(), onClick, cameraPreviewLoader)
                } else {
                    CamerasUi(cameras, ::onSettingsClick, onClick, cameraPreviewLoader)
                }
            }
        }

    override suspend fun sync() {
        // runCatching also catches cancellation, so it is rethrown to let the caller's
        // cancellation proceed; other errors are logged, shown as a modal on the main thread, and
        // clear _content.
        runCatching { syncCameras() }
            .onFailure { error ->
                if (error is CancellationException) throw error
                Timber.e(error)
                onMain {
                    router.navigateTo(
                        SimpleModalScreen(
                            message = getString(R.string.camera_sync_failed_msg),
                            primaryAction = ActionUi(getString(R.string.understood), onClick = {})
                        )
                    )
                }
                _content.value = emptyList()
            }
    }

    override fun close() {
        scope.coroutineContext.cancelChildren()
    }

    /**
     * The analytics event is recorded right after the launch, without waiting for openLive; an
     * openLive failure is logged and shown as an error modal on the main thread.
     */
    private val onClick: (CameraWithSettings) -> Unit = { camera ->
        scope.launchSuspendCatching(
            onFailure = { error ->
                Timber.e(error)
                withContext(Dispatchers.Main) { router.navigateTo(SimpleModalScreen.error(resources)) }
            },
            action = { cameraScreenManager.openLive(camera, sosStatus) },
        )
        analyticsEventTracker.trackEvent(
            "dom",
            "camera",
            "banner_tap",
            null,
            "dom-tap-kamera",
            "/moi_dom",
        )
    }

    /**
     * numberInList is each camera's index in the chunk, which content has already sorted.
     */
    private fun onSettingsClick(cameras: List<CameraWithSettings>) {
        CameraDevices(cameraDevices = cameras.mapIndexed { index, camera ->
            CameraDeviceItem(
                id = camera.id,
                deviceId = camera.deviceId,
                locationId = camera.locationId,
                type = camera.type,
                numberInList = index,
            )
        }).let { router.navigateTo(CameraScreens.CameraToggles(cameraDevices = it)) }
    }
}
