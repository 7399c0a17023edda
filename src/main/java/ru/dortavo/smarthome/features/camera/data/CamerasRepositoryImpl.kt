/*
 * Serves as the camera repository: it calls the server through camerasRest and keeps the cached
 * camera rows in camerasDao in step, so the track flows emit the new state. Most per-camera calls
 * first resolve a panel id through withPanelIdHandling or withAgreementHandling, which come from
 * the delegated agreement repository. Many of them turn a null result into an exception. After a
 * server call succeeds, several setting changes copy the new value into the stored CameraLocal
 * through update. syncCameras replaces the whole cache from the server, and the camera-add calls
 * map known server error codes to AddCameraResult values.
 */
package ru.dortavo.smarthome.features.camera.data

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.database.camera.CameraDao
import ru.dortavo.smarthome.core.database.camera.CameraLocal
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.camera.data.mapper.toDomain
import ru.dortavo.smarthome.features.camera.data.mapper.toLocal
import ru.dortavo.smarthome.features.camera.data.remote.CamerasRest
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.UpdateFirmwareRequest
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.Firmware
import ru.dortavo.smarthome.features.camera.domain.VideoSession
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.SingleBooleanValueRequest
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.toDomain
import ru.dortavo.smarthome.features.camera.domain.CameraDetails
import ru.dortavo.smarthome.features.camera.domain.CameraSettings
import ru.dortavo.smarthome.features.camera.domain.CameraNotifications
import ru.dortavo.smarthome.features.camera.domain.WifiNetworkInfo
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.AddCameraQrRemoteRequest
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.ReconnectCameraQrRemoteRequest
import ru.dortavo.smarthome.features.camera.domain.CameraQrInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.AddCameraRequest
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.AgreementRequest
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.CommitAgreementRequest
import ru.dortavo.smarthome.features.camera.data.remote.wifi.CameraWifiRequest
import ru.dortavo.smarthome.features.camera.domain.AddCameraResult
import ru.dortavo.smarthome.features.camera.domain.CreateCameraProgress
import ru.dortavo.smarthome.features.camera.data.remote.tariff.toDomain
import ru.dortavo.smarthome.features.camera.data.remote.toDomain
import ru.dortavo.smarthome.features.camera.domain.CameraOnline
import ru.dortavo.smarthome.features.camera.domain.live.PowerState
import ru.dortavo.smarthome.features.camera.domain.tariff.TariffDetails

// Loads cameras, camera power state and tariff details; agreement handling is delegated
// to the agreement repository.

class CamerasRepositoryImpl @Inject constructor(
  internal val camerasRest: CamerasRest,
  internal val camerasDao: CameraDao,
  private val agreementRepository: AgreementRepository,
) : CamerasRepository, AgreementRepository by agreementRepository {
  /**
   * A MutableSharedFlow created with no arguments has no replay and no extra buffer. A value
   * emitted while nobody collects is dropped, and a later collector does not see earlier signals.
   * Nothing in this class emits to it.
   */
  override val trackWifiChanged = MutableSharedFlow<Unit>()

  /**
   * Rebuilds the cache from the server. On success the DAO is reinitialised with the fresh list
   * and that list is returned. On any failure other than cancellation, all cached cameras are
   * deleted and the error is rethrown by getOrThrow.
   */
  override suspend fun syncCameras(): List<CameraWithSettings> {
    return runCatching {
      // Collects cameras from every agreement in agreement order. For example, agreements A with 2
      // cameras and B with 1 camera give 3 rows, A's two first.
      val cameras = mutableListOf<CameraLocal>()
      // map is used only to loop. Its resulting list is discarded, and each request runs one after
      // another.
      syncAgreements().map { agreement ->
        val response = camerasRest.getCameras(id = agreement.panelId)
        // Each camera is stamped with the id of the agreement it was fetched under, not the panel
        // id used for the request.
        cameras.addAll(response.map { camera -> camera.toLocal(agreement.id) })
      }
      cameras
    }
      .onFailure { exception ->
        if (exception is CancellationException) throw exception
        // A failed sync leaves an empty cache rather than stale rows, so trackCameras collectors
        // then receive an empty list.
        camerasDao.deleteAll()
      }
      .onSuccess { data -> camerasDao.reInit(data) }
      .getOrThrow()
      .map(CameraLocal::toDomain)
  }

  /**
   * Each list the DAO emits is mapped to domain objects element by element, so collectors see
   * every cache change made by update, reInit or deleteAll.
   */
  override fun trackCameras(): Flow<List<CameraWithSettings>> {
    return camerasDao
      .trackCameras()
      .map { it.map(CameraLocal::toDomain) }
  }

  /**
   * A missing row maps to null rather than ending the flow, so collectors can see a camera
   * disappear.
   */
  override fun trackCamera(id: Int): Flow<CameraWithSettings?> {
    return camerasDao
      .trackCamera(id)
      .map { it?.toDomain() }
  }

  /**
   * Same mapping as the parameterless variant, but limited to the given ids.
   */
  override fun trackCameras(ids: IntArray): Flow<List<CameraWithSettings>> {
    return camerasDao
      .trackCameras(ids)
      .map { it.map(CameraLocal::toDomain) }
  }

  /**
   * The result of withPanelIdHandling is returned as is. When it yields null, the caller receives
   * null instead of an exception, unlike the getters below.
   */
  override suspend fun startVideoSession(cameraId: Int): VideoSession? {
    return withPanelIdHandling(cameraId) { panelId ->
      camerasRest.startVideoSession(
        cameraId = cameraId,
        transmitterId = panelId,
      )
    }
  }

  /**
   * The stop request is sent for the given session id. The result of withPanelIdHandling is
   * ignored, so a null result passes silently.
   */
  override suspend fun stopVideoSession(
    cameraId: Int,
    sessionId: Int,
  ) {
    withPanelIdHandling(cameraId) { panelId ->
      camerasRest.stopVideoSession(
        cameraId = cameraId,
        transmitterId = panelId,
        sessionId = sessionId,
      )
    }
  }

  /**
   * Firmware checks and updates are addressed by camera id alone; no panel id is resolved for
   * them.
   */
  override suspend fun checkFirmware(cameraId: Int): Firmware {
    return camerasRest.checkFirmware(cameraId)
  }

  override suspend fun updateFirmware(
    cameraId: Int,
    firmwareVersion: String,
  ) {
    camerasRest.updateFirmware(
      cameraId = cameraId,
      body = UpdateFirmwareRequest(firmwareVersion),
    )
  }

  /**
   * A null panel id makes requirePanelId throw IllegalArgumentException with the supplied message.
   * The cached camera is not changed here.
   */
  override suspend fun saveAreaDetection(
    cameraId: Int,
    motionDetectionRegion: String,
  ) {
    requirePanelId(
      cameraId,
      { "Cannot save motion detection region if panel id is null. Camera id is $cameraId" },
    ) { panelId ->
      onIO {
        saveAreaDetectionOnServer(id = panelId, cameraId = cameraId, motionDetectionRegion = motionDetectionRegion)
      }
    }
  }



    /**
     * Arms a camera with given id
     */
    override suspend fun arm(cameraId: Int) {
        // The server call comes first, so the cached arm state changes only if the call returned
        // without throwing.
        withAgreementHandling(cameraId) { agreement ->
            camerasRest.arm(panelId = agreement.panelId, cameraId = cameraId)
            camerasDao.updateArmState(cameraId, "Armed")
        }
    }

    /**
     * Disarms a camera with given id
     */
    override suspend fun disarm(cameraId: Int) {
        withAgreementHandling(cameraId) { agreement ->
            camerasRest.disarm(panelId = agreement.panelId, cameraId = cameraId)
            camerasDao.updateArmState(cameraId, "Disarmed")
        }
    }

    /**
     * Toggles notifications for a camera
     */
    override suspend fun toggleNotification(cameraId: Int, isChecked: Boolean) {
        withAgreementHandling(cameraId) { agreement ->
            camerasRest.toggleNotification(
                panelId = agreement.panelId,
                cameraId = cameraId,
                body = SingleBooleanValueRequest(isChecked)
            )

            // update writes only if the row exists and the flag actually changes.
            update(cameraId) {
                it.copy(notifyOnEventDetected = isChecked)
            }
        }
    }

    /**
     * Provides camera details
     */
    override suspend fun getCameraDetails(cameraId: Int): CameraDetails =
        withPanelIdHandling(cameraId) { id ->
            onIO {
                fetchCameraDetails(id, cameraId)
            }
        }?.toDomain(cameraId)
            ?: throw NullPointerException("Camera details cannot be provided if panel id is null. Camera id is $cameraId")

    /**
     * Provides camera settings and stores them for the camera
     */
    override suspend fun getCameraSettings(cameraId: Int): CameraSettings =
        withPanelIdHandling(cameraId) { id ->
            onIO {
                // The raw settings object is copied into the cached row, so later per-field
                // updates start from these server values.
                fetchCameraSettings(id, cameraId)
            }
        }?.also {
            // The settings are stored before they are mapped to the domain form.
            onIO {
                update(cameraId) { local ->
                    local.copy(settings = it)
                }
            }
        }?.toDomain()
            ?: throw NullPointerException("Camera settings cannot be provided if panel id is null. Camera id is $cameraId")


    override suspend fun getCameraNotificationSettings(cameraId: Int): CameraNotifications {
        return withPanelIdHandling(cameraId) { panelId ->
            onIO {
                // Returned without touching the cache. A null result is turned into a
                // NullPointerException.
                fetchCameraNotificationSettings(id = panelId, cameraId = cameraId)
            }
        } ?: throw NullPointerException("Camera notification settings can not be provided if panel id is null. Camera id is $cameraId")
    }

    override suspend fun getWiFiAround(cameraId: Int): List<WifiNetworkInfo> {
        return withPanelIdHandling(cameraId) { panelId ->
            onIO {
                // The WiFi list is fetched fresh on each call and not cached.
                fetchWifiAround(id = panelId, cameraId = cameraId)
            }
        } ?: throw NullPointerException("Cannot get WiFi list if panel id is null. Camera id is $cameraId")
    }

    override suspend fun flipPicture(cameraId: Int, flipCamera: Boolean) {
        withPanelIdHandling(cameraId) { panelId ->
            onIO {
                // The cache is patched in also only when the server call returns non-null. If the
                // call throws, the stored flipPicture value stays as it was.
                sendFlipPicture(id = panelId, cameraId = cameraId, flipCamera = flipCamera)
            }
        }?.also {
            // Keep the locally stored settings in sync with the camera
            update(cameraId) { oldCameraLocal ->
                oldCameraLocal.copy(settings = oldCameraLocal.settings.copy(flipPicture = flipCamera))
            }
        } ?: throw NullPointerException("Cannot flip picture if panel id is null. Camera id is $cameraId")
    }

    override suspend fun recordSound(cameraId: Int, recordSound: Boolean) {
        withPanelIdHandling(cameraId) { panelId ->
            onIO {
                // Same flow as flipPicture, updating isSoundOn.
                sendRecordSound(id = panelId, cameraId = cameraId, recordSound = recordSound)
            }
        }?.also {
            // Keep the locally stored settings in sync with the camera
            update(cameraId) { oldCameraLocal ->
                oldCameraLocal.copy(settings = oldCameraLocal.settings.copy(isSoundOn = recordSound))
            }
        } ?: throw NullPointerException("Cannot switch sound record if panel id is null. Camera id is $cameraId")
    }


    override suspend fun switchMotionOnArming(cameraId: Int, isEnabled: Boolean) {
        withPanelIdHandling(cameraId) { panelId ->
            onIO { switchMotionOnArmingOnServer(panelId, cameraId, isEnabled) }
        }?.also {
            // Nested copy keeps every other setting as it is and replaces only
            // enableMotionDetectionOnArming.
            update(cameraId) { camera ->
                camera.copy(
                    settings = camera.settings.copy(enableMotionDetectionOnArming = isEnabled)
                )
            }
        } ?: throw NullPointerException("Cannot switch motion detection on arming if panel id is null. Camera id is $cameraId")
    }

    override suspend fun switchHumanOnArming(cameraId: Int, isEnabled: Boolean) {
        withPanelIdHandling(cameraId) { panelId ->
            onIO { switchHumanOnArmingOnServer(panelId, cameraId, isEnabled) }
        }?.also {
            // Same pattern, replacing only enableHumanDetectionOnArming.
            update(cameraId) {
                it.copy(
                    settings = it.settings.copy(enableHumanDetectionOnArming = isEnabled)
                )
            }
        } ?: throw NullPointerException("Cannot switch human detection on arming if panel id is null. Camera id is $cameraId")
    }

    /**
     * The sensitivity value is stored as given. No range check is made here.
     */
    override suspend fun setMotionSensitivity(cameraId: Int, sensitivity: Int) {
        withPanelIdHandling(cameraId) { panelId ->
            onIO { setMotionSensitivityOnServer(panelId, cameraId, sensitivity) }
        }?.also { response ->
            update(cameraId) { camera ->
                camera.copy(
                    settings = camera.settings.copy(motionDetectionSensitivity = sensitivity)
                )
            }
        } ?: throw NullPointerException("Cannot set motion sensitivity if panel id is null. Camera id is $cameraId")
    }

    /**
     * Same pattern, replacing only enableSoundDetectionOnArming.
     */
    override suspend fun switchAudioOnArming(cameraId: Int, isEnabled: Boolean) {
        withPanelIdHandling(cameraId) { panelId ->
            onIO { switchAudioOnArmingOnServer(panelId, cameraId, isEnabled) }
        }?.also { response ->
            update(cameraId) {
                it.copy(
                    settings = it.settings.copy(enableSoundDetectionOnArming = isEnabled)
                )
            }
        } ?: throw NullPointerException("Cannot set audio detection on arming if panel id is null. Camera id is $cameraId")
    }


    /**
     * Here the cache update sits after the elvis throw. It runs only when withPanelIdHandling
     * returned non-null, and it does not depend on the response value.
     */
    override suspend fun setAudioSensitivity(cameraId: Int, sensitivity: Int) {
        withPanelIdHandling(cameraId) { panelId ->
            onIO { setAudioSensitivityOnServer(panelId, cameraId, sensitivity) }
        } ?: throw NullPointerException("Cannot set audio sensitivity if panel id is null. Camera id is $cameraId")

        update(cameraId) {
            it.copy(
                    settings = it.settings.copy(
                            audioDetectionSensitivity = sensitivity,
                    )
            )
        }
    }

    /**
     * The call object is constructed with this repository and invoked immediately. The cached flag
     * is patched inside the action, after that invocation returns.
     */
    override suspend fun switchSirenOnMotionDetection(cameraId: Int, isEnabled: Boolean) {
        requirePanelId(cameraId, { "Cannot switch siren on motion detection if panel id is null. Camera id is $cameraId" }) { panelId ->
            onIO { SwitchSirenOnMotionDetectionCall(this@CamerasRepositoryImpl, panelId, cameraId, isEnabled)() }

            update(cameraId) {
                it.copy(
                        settings = it.settings.copy(
                                enableSirenOnMotionDetected = isEnabled,
                        )
                )
            }
        }

    }

    /**
     * Within the action the server call comes before the cache patch, so a throwing call leaves
     * enableLampOnMotionDetected unchanged.
     */
    override suspend fun switchLampOnMotionDetection(cameraId: Int, isEnabled: Boolean) {
        requirePanelId(cameraId, { "Cannot switch lamp on motion detection if panel id is null. Camera id is $cameraId" }) { panelId ->
            onIO { switchLampOnMotionDetectionOnServer(panelId, cameraId, isEnabled) }
            update(cameraId) {
                it.copy(
                        settings = it.settings.copy(
                                enableLampOnMotionDetected = isEnabled,
                        )
                )
            }
        }
    }

    /**
     * Writes the top-level notifyOnEventDetected field, the same one toggleNotification sets, so
     * both paths keep a single cached flag.
     */
    override suspend fun switchNotificationOnEvents(cameraId: Int, isEnabled: Boolean) {
        requirePanelId(cameraId, { "Cannot switch notification on events if panel id is null. Camera id is $cameraId" }) { panelId ->
            onIO { SwitchNotificationOnEventsCall(this@CamerasRepositoryImpl, panelId, cameraId, isEnabled)() }
            update(cameraId) {
                it.copy(
                        notifyOnEventDetected = isEnabled
                )
            }
        }
    }

    /**
     * The cache is not updated after this call.
     */
    override suspend fun switchNotificationOnCameraOffline(cameraId: Int, isEnabled: Boolean) {
        withPanelIdHandling(cameraId) { panelId ->
            onIO { SwitchNotificationOnCameraOfflineCall(this@CamerasRepositoryImpl, panelId, cameraId, isEnabled)() }
        } ?: throw NullPointerException("Cannot switch notification on camera offline if panel id is null. Camera id is $cameraId")
    }


    /**
     * The power mode string is passed through unchecked, and the cache is not updated.
     */
    override suspend fun switchPowerMode(cameraId: Int, powerMode: String) {
        withPanelIdHandling(cameraId) { panelId ->
            onIO {
                SwitchPowerModeCall(this@CamerasRepositoryImpl, panelId, cameraId, powerMode)()
            }
        } ?: throw NullPointerException("Cannot switch power mode on camera offline if panel id is null. Camera id is $cameraId")
    }

    /**
     * With no message given, a null panel id fails with requirePanelId's default message. The
     * cached name is left as it is.
     */
    override suspend fun renameCamera(cameraId: Int, newName: String) {
        requirePanelId(cameraId) { panelId ->
            onIO {
                renameCameraOnServer(panelId, cameraId, newName)
            }
        }
    }

    /**
     * Only the server is told. The cached row is not deleted here, so it stays until another sync
     * replaces the cache.
     */
    override suspend fun removeCamera(cameraId: Int) {
        requirePanelId(
            cameraId,
            lazyMessage = { "Cannot remove camera if panel id is null. Camera id is $cameraId" }
        ) { panelId ->
            onIO {
                camerasRest.removeCamera(panelId, cameraId)
            }
        }
    }

    /**
     * Sends the WiFi credentials and time zone, then maps the reply to CameraQrInfo. No panel id
     * or cache is involved.
     */
    override suspend fun createCamera(ssid: String, password: String, timeZone: String): CameraQrInfo =
        onIO {
            camerasRest.createCamera(
                AddCameraQrRemoteRequest(
                    wifiSsid = ssid,
                    wifiPassword = password,
                    timeZone = timeZone,
                )
            ).toDomain()
        }

    /**
     * Like createCamera, but the request also carries the id of an existing camera.
     */
    override suspend fun reconnectCamera(
        cameraId: Int,
        ssid: String,
        password: String,
    ): CameraQrInfo {
        return onIO {
            camerasRest.reconnectCamera(
                ReconnectCameraQrRemoteRequest(
                    cameraId = cameraId,
                    wifiSsid = ssid,
                    wifiPassword = password,
                )
            ).toDomain()
        }
    }

    /**
     * The bytes become a multipart part with no headers and a request body with no media type.
     */
    override suspend fun playAudio(cameraId: Int, bytes: ByteArray) {
        camerasRest.playAudio(
            cameraId = cameraId,
            part = MultipartBody.Part.create(bytes.toRequestBody())
        )
    }

    // Stores the transformed camera only when it exists and the transformation changed it.
    internal suspend fun update(id: Int, function: (CameraLocal) -> CameraLocal) {
        onIO {
            val camera = camerasDao.get(id) ?: return@onIO null
            val new = function(camera).takeIf { it != camera } ?: return@onIO null
            camerasDao.insert(new)
        }
    }

    /**
     * Wraps withPanelIdHandling so that a null result throws IllegalArgumentException through
     * requireNotNull. The T : Any bound means the action itself cannot signal success with null.
     */
    private suspend fun <T : Any> requirePanelId(
        cameraId: Int,
        lazyMessage: () -> Any = { "panelId was null." },
        action: suspend (panelId: Int) -> T,
    ): T {
        return requireNotNull(withPanelIdHandling(cameraId, action), lazyMessage)
    }


    /**
     * Looks up the progress of the request identified by requestId and maps it to the domain type.
     */
    override suspend fun checkCreateCameraProgress(requestId: String): CreateCameraProgress = onIO {
        camerasRest.checkCreateCameraProgress(requestId).toDomain()
    }

    /**
     * Only a ResponseError is caught and mapped. Any other exception propagates to the caller.
     */
    override suspend fun addCameraToAgreement(panelId: Int, manufacturerId: String): AddCameraResult = onIO {
        try {
            camerasRest.addCameraToAgreement(
                AddCameraRequest(
                    panelId,
                    manufacturerId
                )
            )
            AddCameraResult.SUCCESS
        } catch (ex: SmartHomeExceptions.ResponseError) {
            mapCameraAddError(ex)
        }
    }

    /**
     * Returns the server's string reply unchanged. A null videoMonitoringId is passed on as the
     * tariff id.
     */
    override suspend fun createNewAgreement(phone: String, videoMonitoringId: Int?): String = onIO {
        camerasRest.createAgreement(
            AgreementRequest(
                tariffId = videoMonitoringId,
                clientInfo = AgreementRequest.ClientInfo(phone = phone)
            )
        )
    }

    /**
     * The manufacturer id is sent as the serial number. Error handling is shared with
     * addCameraToAgreement.
     */
    override suspend fun commitNewAgreement(requestId: String, manufacturerId: String): AddCameraResult = onIO {
        try {
            camerasRest.commitAgreement(requestId, CommitAgreementRequest(serialNumber = manufacturerId))
            AddCameraResult.SUCCESS
        } catch (ex: SmartHomeExceptions.ResponseError) {
            mapCameraAddError(ex)
        }
    }

    /**
     * Unlike requirePanelId, a null panel id here raises IllegalStateException. The cached time
     * zone changes only after the server call.
     */
    override suspend fun updateTimezone(cameraId: Int, timeZoneIANACode: String) {
        withPanelIdHandling(cameraId) { panelId ->
            onIO {
                updateTimezoneRequest(panelId, cameraId, timeZoneIANACode)
            }
        } ?: throw IllegalStateException("Cannot set cameras timezone while panel id is null. Camera id is $cameraId")
        update(cameraId) { it.copy(settings = it.settings.copy(timeZone = timeZoneIANACode)) }
    }

    // Maps the server's camera-add error codes; any other error is rethrown
    private fun mapCameraAddError(ex: SmartHomeExceptions.ResponseError): AddCameraResult = when (ex.code) {
        4400,
        4403 -> {
            AddCameraResult.PINNED_TO_ANOTHER_AGREEMENT_ERROR
        }

        4401 ->
            AddCameraResult.NON_CONVERGENT_ADD_ERROR

        4402 ->
            AddCameraResult.CONVERGENT_ADD_ERROR

        else -> throw ex
    }

    /**
     * The credentials go to the server only. No local state changes here, and trackWifiChanged is
     * not emitted.
     */
    override suspend fun switchToOtherWifi(ssid: String, password: String, cameraId: Int) {
        requirePanelId(cameraId) { panelId ->
            camerasRest.switchToOtherWifi(CameraWifiRequest(ssid, password), panelId, cameraId)
        }
    }


    /**
     * One request is made per agreement, and the results are flattened in agreement order. Only id
     * and online status are kept, nothing is written to the cache, and the cached flag is passed
     * to the server call.
     */
    override suspend fun getCameras(cached: Boolean): List<CameraOnline> =
        syncAgreements()
            .map { agreement ->
                val panelId = agreement.panelId
                camerasRest
                    .getCameras(
                        id = panelId,
                        cached = cached,
                    ).map { CameraOnline(it.id, it.isOnline) }
            }.flatten()

    /**
     * Reads the cache only. Returns null when no row has this id.
     */
    override suspend fun getCamera(cameraId: Int): CameraWithSettings? =
        onIO { camerasDao.get(cameraId)?.toDomain() }

    override suspend fun getCameraByPublicId(cameraPublicId: String): CameraWithSettings? =
        camerasDao.getByPublicId(cameraPublicId)?.toDomain()

    /**
     * A null response from the server gives null.
     */
    override suspend fun getBatteryCameraPowerState(cameraId: Int): PowerState? = camerasRest.getBatteryCameraPowerState(cameraId)?.toDomain()

    override suspend fun wakeUpCamera(cameraId: Int) {
        camerasRest.wakeUpCamera(cameraId)
    }

    override suspend fun getTariffDetails(cameraId: Int): TariffDetails =
        withPanelIdHandling(cameraId) { panelId ->
            onIO { camerasRest.getTariffDetails(panelId, cameraId) }
        }?.toDomain(cameraId)
            ?: throw IllegalStateException("Cannot get tariff details while panel id is null. Camera id is $cameraId")
}
