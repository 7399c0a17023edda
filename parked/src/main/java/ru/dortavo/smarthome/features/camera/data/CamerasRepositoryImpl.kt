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

class CamerasRepositoryImpl @Inject constructor(
  private val camerasRest: CamerasRest,
  private val camerasDao: CameraDao,
  private val agreementRepository: AgreementRepository,
) : CamerasRepository, AgreementRepository by agreementRepository {
  /**
   * With no replay, an emission made while nothing collects is lost.
   */
  override val trackWifiChanged = MutableSharedFlow<Unit>()

  override suspend fun syncCameras(): List<CameraWithSettings> {
    return runCatching {
      val cameras = mutableListOf<CameraLocal>()
      // Each agreement's panel is fetched in turn, and every camera is stored with the id of the
      // agreement it came from.
      syncAgreements().map { agreement ->
        val response = camerasRest.getCameras(panelId = agreement.panelId)
        cameras.addAll(response.map { camera -> camera.toLocal(agreement.id) })
      }
      cameras
    }
      .onFailure { exception ->
        if (exception is CancellationException) throw exception
        // Any other failure, even in one panel's request, empties the local cache, and getOrThrow
        // then rethrows the error to the caller.
        camerasDao.deleteAll()
      }
      .onSuccess { data -> camerasDao.reInit(data) }
      .getOrThrow()
      .map(CameraLocal::toDomain)
  }

  override fun trackCameras(): Flow<List<CameraWithSettings>> {
    return camerasDao
      .trackCameras()
      .map { it.map(CameraLocal::toDomain) }
  }

  override fun trackCamera(id: Int): Flow<CameraWithSettings?> {
    return camerasDao
      .trackCamera(id)
      .map(CameraLocal::toDomain)
  }

  override fun trackCameras(ids: IntArray): Flow<List<CameraWithSettings>> {
    return camerasDao
      .trackCameras(ids)
      .map { it.map(CameraLocal::toDomain) }
  }

  override suspend fun startVideoSession(cameraId: Int): VideoSession {
    return withPanelIdHandling(cameraId) { panelId ->
      camerasRest.startVideoSession(
        cameraId = cameraId,
        panelId = panelId,
      )
    }
  }

  override suspend fun stopVideoSession(
    cameraId: Int,
    sessionId: Int,
  ) {
    withPanelIdHandling(cameraId) { panelId ->
      camerasRest.stopVideoSession(
        cameraId = cameraId,
        panelId = panelId,
        eventId = sessionId,
      )
    }
  }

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

  override suspend fun saveAreaDetection(
    cameraId: Int,
    motionDetectionRegion: String,
  ) {
    requirePanelId(
      cameraId,
      { "Cannot save motion detection region if panel id is null. Camera id is $cameraId" },
    ) { panelId ->
      onIO {
        camerasRest.saveAreaDetection(cameraId = cameraId, panelId = panelId, region = motionDetectionRegion)
        // The local region is written only after the remote save returns, so a failed request
        // leaves the stored region unchanged.
        camerasDao.saveAreaDetection(id = cameraId, region = motionDetectionRegion)
      }
    }
  }

}
