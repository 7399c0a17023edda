/*
 * Defines the camera operations available to the rest of the app. Most members are suspend calls
 * that act on one camera by its Int id. The track methods instead return Flows that keep emitting
 * CameraWithSettings values as the data changes. trackWifiChanged is a shared channel through
 * which callers can signal and observe Wi-Fi changes.
 */
package ru.dortavo.smarthome.features.camera.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.dortavo.smarthome.features.camera.domain.live.PowerState
import ru.dortavo.smarthome.features.camera.domain.tariff.TariffDetails

interface CamerasRepository {

    suspend fun syncCameras(): List<CameraWithSettings>

    /**
     * Returns the lighter CameraOnline type rather than CameraWithSettings. The cached argument
     * defaults to true when omitted.
     */
    suspend fun getCameras(cached: Boolean = true): List<CameraOnline>

    /**
     * A nullable result lets the caller handle an unknown id without catching an exception.
     */
    suspend fun getCamera(cameraId: Int): CameraWithSettings?

    suspend fun getCameraByPublicId(cameraPublicId: String): CameraWithSettings?

    fun trackCameras(ids: IntArray): Flow<List<CameraWithSettings>>

    /**
     * Emits null values whenever no camera matches the id.
     */
    fun trackCamera(id: Int): Flow<CameraWithSettings?>

    /**
     * An overload with no id filter, as opposed to the IntArray version above.
     */
    fun trackCameras(): Flow<List<CameraWithSettings>>

    suspend fun getWiFiAround(cameraId: Int): List<WifiNetworkInfo>

    suspend fun getCameraNotificationSettings(cameraId: Int): CameraNotifications

    suspend fun switchLampOnMotionDetection(cameraId: Int, isEnabled: Boolean)

    suspend fun switchToOtherWifi(ssid: String, password: String, cameraId: Int)

    suspend fun getCameraDetails(cameraId: Int): CameraDetails

    suspend fun getTariffDetails(cameraId: Int): TariffDetails

    suspend fun reconnectCamera(cameraId: Int, ssid: String, password: String): CameraQrInfo

    suspend fun renameCamera(cameraId: Int, newName: String)

    suspend fun checkFirmware(cameraId: Int): Firmware

    suspend fun updateFirmware(cameraId: Int, firmwareVersion: String)

    /**
     * Takes a zone name in the IANA form, such as "Europe/Moscow", passed through as a String.
     */
    suspend fun updateTimezone(cameraId: Int, timeZoneIANACode: String)

    suspend fun wakeUpCamera(cameraId: Int)

    suspend fun switchNotificationOnCameraOffline(cameraId: Int, isEnabled: Boolean)

    suspend fun removeCamera(cameraId: Int)

    suspend fun switchNotificationOnEvents(cameraId: Int, isEnabled: Boolean)

    suspend fun disarm(cameraId: Int)

    suspend fun switchSirenOnMotionDetection(cameraId: Int, isEnabled: Boolean)

    /**
     * videoMonitoringId may be null. The String result is handed back to the caller as is.
     */
    suspend fun createNewAgreement(phone: String, videoMonitoringId: Int?): String

    suspend fun commitNewAgreement(requestId: String, manufacturerId: String): AddCameraResult

    /**
     * Being an object, NotFound is a single shared Throwable, so callers can match it with `is` or
     * by identity. Its stack trace is captured once, when the object is first created.
     */
    object NotFound : Throwable()

    suspend fun switchPowerMode(cameraId: Int, powerMode: String)

    suspend fun arm(cameraId: Int)

    suspend fun getCameraSettings(cameraId: Int): CameraSettings

    suspend fun switchAudioOnArming(cameraId: Int, isEnabled: Boolean)

    suspend fun switchHumanOnArming(cameraId: Int, isEnabled: Boolean)

    suspend fun switchMotionOnArming(cameraId: Int, isEnabled: Boolean)

    /**
     * The region arrives already encoded as one String; the interface does not parse it.
     */
    suspend fun saveAreaDetection(cameraId: Int, motionDetectionRegion: String)

    suspend fun createCamera(ssid: String, password: String, timeZone: String): CameraQrInfo

    suspend fun checkCreateCameraProgress(requestId: String): CreateCameraProgress

    suspend fun toggleNotification(cameraId: Int, isChecked: Boolean)

    suspend fun flipPicture(cameraId: Int, flipCamera: Boolean)

    /**
     * The interface places no range limit on sensitivity; the implementation decides which values
     * are valid.
     */
    suspend fun setAudioSensitivity(cameraId: Int, sensitivity: Int)

    suspend fun setMotionSensitivity(cameraId: Int, sensitivity: Int)

    suspend fun recordSound(cameraId: Int, recordSound: Boolean)

    /**
     * Sends raw bytes, whose audio format the interface does not fix.
     */
    suspend fun playAudio(cameraId: Int, bytes: ByteArray)

    /**
     * May return null when no session is opened. The Int session id used by stopVideoSession is
     * passed separately.
     */
    suspend fun startVideoSession(cameraId: Int): VideoSession?

    suspend fun stopVideoSession(cameraId: Int, sessionId: Int)

    suspend fun getBatteryCameraPowerState(cameraId: Int): PowerState?

    suspend fun addCameraToAgreement(panelId: Int, manufacturerId: String): AddCameraResult

    /**
     * Exposed as MutableSharedFlow, so any holder of the repository can emit as well as collect.
     * Each Unit value carries no data, only the fact that an event happened.
     */
    val trackWifiChanged: MutableSharedFlow<Unit>
}
