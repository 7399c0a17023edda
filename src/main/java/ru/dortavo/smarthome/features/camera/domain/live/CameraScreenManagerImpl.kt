/*
 * Routes requests to open a camera to the live, archive or subscription-check screen through the
 * Router, choosing by camera type and by cloud and live-video modes. openLive first refreshes the
 * camera from DevicesRepository and then navigates on the main dispatcher. openArchive decides at
 * once on the caller's thread. The live and archive helpers pass cloudMode through a mask tied to
 * the CAMERA_SUBSCRIPTION feature toggle.
 */
package ru.dortavo.smarthome.features.camera.domain.live

import java.time.ZonedDateTime

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.features.camera.data.mapper.SmartHomeCameraMappers
import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.CheckCameraSubscriptionArgs
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus

class CameraScreenManagerImpl @Inject constructor(
    private val router: Router,
    private val featureToggle: FeatureToggle,
    private val devicesRepository: DevicesRepository
) : CameraScreenManager {

    @Suppress("ComplexCondition")
    override suspend fun openLive(cameraWithSettings: CameraWithSettings, sosStatus: SosStatus?) {
        // Prefer the camera state built from the up-to-date device, if there is one
        val resolvedCamera = cameraWithSettings.deviceId?.let {
            // If deviceId is null or getDevice returns null, the passed-in cameraWithSettings is
            // used unchanged.
            devicesRepository.getDevice(it)?.let { device -> with(SmartHomeCameraMappers) { device.toLocalCamera() } }
        } ?: cameraWithSettings
        // Navigation runs on Dispatchers.Main whichever dispatcher the repository lookup resumed
        // on.
        withContext(Dispatchers.Main) {
            // Routing reads the raw modes, not the toggle-masked ones, so a disabled toggle still
            // leads to the subscription check for a LEG_ZENTARIX camera with both modes OFF.
            when {
                // Only LEG_ZENTARIX cameras are gated. Any other type, or a LEG_ZENTARIX camera with
                // live video on, goes straight to live.
                resolvedCamera.type != CameraType.LEG_ZENTARIX ||
                    (resolvedCamera.liveVideoMode == Camera.Mode.ON) -> {
                    navigateToLive(resolvedCamera, sosStatus)
                }
                // A LEG_ZENTARIX camera with both cloud and live video off goes to the subscription
                // check. Any other mix, such as UNKNOWN modes, still opens live.
                resolvedCamera.cloudMode == Camera.Mode.OFF &&
                    (resolvedCamera.liveVideoMode == Camera.Mode.OFF) -> {
                    navigateToSubscriptionCheck(resolvedCamera, sosStatus)
                }
                else -> {
                    navigateToLive(resolvedCamera, sosStatus)
                }
            }
        }
    }

    override fun openArchive(
        camera: CameraWithSettings,
        eventTime: ZonedDateTime?,
        clipId: String?,
        eventDate: String?
    ) {
        // Cloud ON opens the archive. Cloud OFF with live ON opens live. Both OFF opens the
        // subscription check. Any other mix, such as cloud UNKNOWN, falls to the archive.
        when {
            camera.cloudMode == Camera.Mode.ON -> {
                navigateToArchive(camera, eventTime, clipId, eventDate)
            }
            camera.cloudMode == Camera.Mode.OFF &&
                camera.liveVideoMode == Camera.Mode.ON
            -> navigateToLive(camera)
            camera.cloudMode == Camera.Mode.OFF &&
                camera.liveVideoMode == Camera.Mode.OFF
            -> {
                navigateToSubscriptionCheck(camera)
            }
            else -> {
                navigateToArchive(camera, eventTime, clipId, eventDate)
            }
        }
    }

    internal fun navigateToLive(
        camera: CameraWithSettings,
        sosStatus: SosStatus? = null
    ) {
        // A null camera name is sent as an empty string.
        router.navigateTo(
            CameraScreens.MtsCameraLive(
                args = CameraScreens.MtsCameraLive.Args(
                    cameraId = camera.id,
                    cameraName = camera.name.orEmpty(),
                    isUpdating = camera.isFirmwareUpdating,
                    cameraType = camera.type,
                    deviceId = camera.deviceId,
                    sosStatus = sosStatus,
                    externalCameraId = camera.externalCameraId,
                    cloudMode = camera.cloudMode.checkFeatureToggle()
                )
            )
        )
    }

    /**
     * For a Zentarix camera with no eventTime, ZonedDateTime.parse throws DateTimeParseException
     * if eventDate is not an ISO zoned date-time.
     */
    private fun navigateToArchive(
        camera: CameraWithSettings,
        eventTime: ZonedDateTime?,
        clipId: String?,
        eventDate: String?
    ) {
        // eventTime wins. Otherwise the parsed eventDate is kept only for Zentarix cameras, and
        // other types get a null currentDate.
        val currentDate = eventTime
            ?: eventDate?.takeIf { CameraType.isZentarixCamera(camera.type) }?.let(ZonedDateTime::parse)
        // The raw eventDate string is passed alongside the resolved aiEventDate. This path always
        // sends null isClipProcessing and false isNavigatedFromLive.
        router.navigateTo(
            CameraScreens.MtsCameraArchive(
                data = CameraScreens.MtsCameraArchive.Data(
                    cameraType = camera.type,
                    cameraId = camera.id,
                    deviceId = camera.deviceId,
                    clipId = clipId,
                    eventDate = eventDate,
                    aiEventDate = currentDate,
                    isClipProcessing = null,
                    isNavigatedFromLive = false,
                    externalCameraId = camera.externalCameraId,
                    cloudMode = camera.cloudMode.checkFeatureToggle()
                )
            )
        )
    }

    internal fun navigateToSubscriptionCheck(
        camera: CameraWithSettings,
        sosStatus: SosStatus? = null
    ) {
        // deviceId must be set: requireNotNull throws IllegalArgumentException for a camera
        // without one.
        router.navigateTo(
            CameraScreens.CheckCameraSubscription(
                CheckCameraSubscriptionArgs(
                    requireNotNull(camera.deviceId),
                    sosStatus = sosStatus
                )
            )
        )
    }

    /**
     * The toggle is read on each call. With CAMERA_SUBSCRIPTION disabled every mode, e.g. ON, is
     * sent as UNKNOWN. With it enabled the mode passes through unchanged.
     */
    private fun Camera.Mode.checkFeatureToggle() =
        if (featureToggle.isEnabled(FeatureToggleType.CAMERA_SUBSCRIPTION)) {
            this
        } else {
            Camera.Mode.UNKNOWN
        }
}
