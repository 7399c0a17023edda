/*
 * Declares the Retrofit suspend endpoints the app calls for IP cameras, from listing and settings
 * through camera creation, archive clips and battery camera wake-up. Every path is assembled at
 * compile time from the private constants at the end of the file, so each {panelId} or {cameraId}
 * placeholder they contain must be bound by a @Path parameter with that exact key. Methods whose
 * return type is Response leave a non-2xx status for the caller to inspect, while the rest make
 * Retrofit throw on it. The companion exposes the clip body path pieces, and
 * LandeDexResponseInterceptor matches on the same suffix to leave clip bodies unwrapped.
 */
package ru.dortavo.smarthome.features.camera.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import okhttp3.MultipartBody

import ru.dortavo.smarthome.features.camera.data.remote.archive.ArchiveEventRemote
import ru.dortavo.smarthome.features.camera.data.remote.archive.ClipInfoRemote
import ru.dortavo.smarthome.features.camera.data.remote.archive.ClipsListRequest
import ru.dortavo.smarthome.features.camera.data.remote.archive.TimelineRemote
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.AddCameraQrRemoteRequest
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.AddCameraRequest
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.AgreementRequest
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.CameraQrRemoteResponse
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.CommitAgreementRequest
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.CreateCameraProgressRemote
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.ReconnectCameraQrRemoteRequest
import ru.dortavo.smarthome.features.camera.data.remote.tariff.TariffDetailsRemote
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.CameraBaseInfoRemote
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.CameraNameRequest
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.DesiredStatusRequest
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.IpCameraRemote
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.MtsCameraDetailsRemote
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.MtsCameraNotificationsRemote
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.MtsCameraSettingsRemote
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.NewLevelRequest
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.NewMotionDetectionRegionRequest
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.PowerModeRequest
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.SingleBooleanValueRequest
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.TimeZoneRequest
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.UpdateFirmwareRequest
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.WifiNetworkInfoRemote
import ru.dortavo.smarthome.features.camera.data.remote.wifi.CameraWifiRequest
import ru.dortavo.smarthome.features.camera.face.data.remote.VideoAnalyticsRest

interface CamerasRest {

    /**
     * The cached flag is fixed inside this URL under the tizer prefix. A call passing only the
     * panel id resolves to this overload, because Kotlin prefers the candidate that needs no
     * default argument over the one below.
     */
    @POST("$API_PREFIX/tizer/transmitters/{panelId}/ip-cameras/query?cached=true")
    suspend fun getCameras(
        @Path("panelId") id: Int,
    ): List<IpCameraRemote>

    /**
     * Here cached goes out as a query parameter. Its default does not come into play for
     * one-argument calls, which pick the overload above, so this one is reached by passing cached
     * explicitly.
     */
    @POST("$API_PREFIX/transmitters/{panelId}/ip-cameras/query")
    suspend fun getCameras(
        @Path("panelId") id: Int,
        @Query("cached") cached: Boolean = true
    ): List<CameraBaseInfoRemote>

    /**
     * CAMERA_SEGMENT expands to v11/transmitters/{panelId}/ip-cameras/{cameraId}, so panel 5 and
     * camera 12 request v11/transmitters/5/ip-cameras/12/details.
     */
    @GET("$CAMERA_SEGMENT/details")
    suspend fun getCamera(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
    ): MtsCameraDetailsRemote

    /**
     * Arming and disarming go through CAMERA_TIZER_SEGMENT, which inserts /tizer after the version
     * prefix, e.g. v11/tizer/transmitters/5/ip-cameras/12/arm.
     */
    @POST("$CAMERA_TIZER_SEGMENT/arm")
    suspend fun arm(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
    )

    @POST("$CAMERA_TIZER_SEGMENT/disarm")
    suspend fun disarm(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
    )

    @GET("$CAMERA_SEGMENT/wifi-around")
    suspend fun getWiFiAround(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
    ): List<WifiNetworkInfoRemote>

    /**
     * The parameter transmitterId binds to {panelId} through its annotation, not its Kotlin name.
     * Only sessionId is added on top of the camera path.
     */
    @POST("$CAMERA_SEGMENT/sessions/{sessionId}/stop")
    suspend fun stopVideoSession(
        @Path("panelId") transmitterId: Int,
        @Path("cameraId") cameraId: Int,
        @Path("sessionId") sessionId: Int,
    )

    @PUT("$CAMERA_SETTINGS/audio-detection-sensitivity")
    suspend fun setAudioSensitivity(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
        @Body body: NewLevelRequest,
    ): Response<Unit>

    /**
     * Unlike setAudioSensitivity, this method has no Response wrapper, so a non-2xx reply surfaces
     * as an exception instead of a status the caller checks.
     */
    @PUT("$CAMERA_SETTINGS/motion-detection-sensitivity")
    suspend fun setMotionSensitivity(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
        @Body body: NewLevelRequest,
    )

    @PUT("$CAMERA_SETTINGS/motion-detection-region")
    suspend fun saveAreaDetection(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
        @Body body: NewMotionDetectionRegionRequest,
    )

    @PUT("$CAMERA_SEGMENT/rename")
    suspend fun renameCamera(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
        @Body body: CameraNameRequest,
    ): Response<Unit>

    @PUT("$CAMERA_SETTINGS/flip-picture")
    suspend fun flipPicture(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
        @Body body: SingleBooleanValueRequest,
    ): Response<Unit>

    @PUT("$CAMERA_SETTINGS/sound")
    suspend fun recordSound(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
        @Body body: SingleBooleanValueRequest,
    ): Response<Unit>

    @POST("$CAMERA_SEGMENT/remove")
    suspend fun removeCamera(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
    ): Response<Unit>

    @GET("$API_PREFIX/mts/cameras-billing/transmitter/{transmitterId}/ip-cameras/{cameraId}/tariff")
    suspend fun getTariffDetails(
        @Path("transmitterId") transmitterId: Int,
        @Path("cameraId") cameraId: Int,
    ): TariffDetailsRemote

    @PUT("$CAMERA_SETTINGS/timezone")
    suspend fun updateTimeZone(
        @Path("panelId") transmitterId: Int,
        @Path("cameraId") cameraId: Int,
        @Body request: TimeZoneRequest,
    ): Response<Unit>

    /**
     * Retrofit binds parameters by annotation, so putting the body before the path values does not
     * change the request. Response<Void> carries only the status and headers.
     */
    @POST("$CAMERA_SEGMENT/switch-to-other-wifi")
    suspend fun switchToOtherWifi(
        @Body request: CameraWifiRequest,
        @Path("panelId") transmitterId: Int,
        @Path("cameraId") cameraId: Int,
    ): Response<Void>

    /**
     * updateFirmware and checkFirmware share IP_CAMERA_URL, v11/cameras/{cameraId}/firmwares/ with
     * its trailing slash, and differ only by POST versus GET. That path has no panel id.
     */
    @POST(IP_CAMERA_URL)
    suspend fun updateFirmware(
        @Path("cameraId") cameraId: Int,
        @Body body: UpdateFirmwareRequest,
    )

    @GET(IP_CAMERA_URL)
    suspend fun checkFirmware(
        @Path("cameraId") cameraId: Int,
    ): FirmwareRemote

    @POST("$CAMERA_SEGMENT/start-video-session")
    suspend fun startVideoSession(
        @Path("panelId") transmitterId: Int,
        @Path("cameraId") cameraId: Int,
    ): VideoSessionRemote

    @GET(CAMERA_NOTIFICATIONS)
    suspend fun getCameraNotifications(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
    ): MtsCameraNotificationsRemote

    /**
     * This targets the same on-event-detected path as switchNotificationsOnEvents below, but it
     * throws on a non-2xx reply rather than returning a Response.
     */
    @PUT("$CAMERA_NOTIFICATIONS/on-event-detected")
    suspend fun toggleNotification(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
        @Body body: SingleBooleanValueRequest,
    )

    @GET(CAMERA_SETTINGS)
    suspend fun getCameraSettings(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
    ): MtsCameraSettingsRemote

    /**
     * BATTERY_CAMERA_SUFFIX already begins with the version prefix and holds only {cameraId}, so
     * camera 12 ends in /wireless/12/powerState.
     */
    @GET("$BATTERY_CAMERA_SUFFIX/powerState")
    suspend fun getBatteryCameraPowerState(
        @Path("cameraId") cameraId: Int,
    ): PowerStateRemote

    @PUT("$CAMERA_SETTINGS/motion-detection-on-arming")
    suspend fun switchMotionOnArming(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
        @Body body: SingleBooleanValueRequest,
    ): Response<Unit>

    /**
     * Unlike the neighbouring on-arming switches, the sound variant sends a DesiredStatusRequest
     * instead of a SingleBooleanValueRequest.
     */
    @PUT("$CAMERA_SETTINGS/sound-detection-on-arming")
    suspend fun switchAudioOnArming(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
        @Body body: DesiredStatusRequest,
    ): Response<Unit>

    @PUT("$CAMERA_SETTINGS/enable-siren-on-motion-detected")
    suspend fun switchSirenOnMotionDetection(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
        @Body body: SingleBooleanValueRequest,
    ): Response<Unit>

    @PUT("$CAMERA_SETTINGS/enable-lamp-on-motion-detected")
    suspend fun switchLampOnMotionDetection(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
        @Body body: SingleBooleanValueRequest,
    ): Response<Unit>

    @PUT("$CAMERA_SETTINGS/human-detection-on-arming")
    suspend fun switchHumanOnArming(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
        @Body body: SingleBooleanValueRequest,
    ): Response<Unit>

    @PUT("$CAMERA_SETTINGS/enable-power-mode")
    suspend fun switchPowerMode(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
        @Body body: PowerModeRequest,
    ): Response<Unit>

    @PUT("$CAMERA_NOTIFICATIONS/on-camera-offline")
    suspend fun switchNotificationsOnOffline(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
        @Body body: SingleBooleanValueRequest
    ): Response<Unit>

    @PUT("$CAMERA_NOTIFICATIONS/on-event-detected")
    suspend fun switchNotificationsOnEvents(
        @Path("panelId") panelId: Int,
        @Path("cameraId") cameraId: Int,
        @Body body: SingleBooleanValueRequest
    ): Response<Unit>


    /**
     * The reply is returned as a plain String, not a model. commitAgreement and
     * checkCreateCameraProgress both take their requestId as a String path value.
     */
    @POST("$API_PREFIX/video-monitoring/create-new-agreement")
    suspend fun createAgreement(
        @Body request: AgreementRequest
    ): String

    @POST("$API_PREFIX/video-monitoring/add-new-camera-to-existing-panel")
    suspend fun addCameraToAgreement(
        @Body request: AddCameraRequest
    ): Response<Void>

    /**
     * Retrofit URL-encodes the requestId before placing it in the path, because the annotation
     * does not set encoded = true.
     */
    @POST("$API_PREFIX/video-monitoring/requests/{requestId}/commit")
    suspend fun commitAgreement(
        @Path("requestId") requestId: String,
        @Body request: CommitAgreementRequest
    ): Response<Void>

    @GET("$API_PREFIX/video-monitoring/installation/mts/request/{requestId}")
    suspend fun checkCreateCameraProgress(
        @Path("requestId") requestId: String
    ): CreateCameraProgressRemote

    @POST("$API_PREFIX/video-monitoring/installation/mts/create-camera")
    suspend fun createCamera(
        @Body request: AddCameraQrRemoteRequest
    ): CameraQrRemoteResponse

    @POST("$API_PREFIX/video-monitoring/installation/mts/reconnect-camera")
    suspend fun reconnectCamera(
        @Body request: ReconnectCameraQrRemoteRequest
    ): CameraQrRemoteResponse

    @Multipart
    @POST("$API_PREFIX/video-monitoring/installation/mts/{cameraId}/play-audio")
    suspend fun playAudio(
        @Path("cameraId") cameraId: Int,
        @Part part: MultipartBody.Part,
    )

    /**
     * from and to are passed through as strings that Retrofit only URL-encodes, so their
     * formatting is up to the caller. pageNumber and pageSize select one page of events.
     */
    @GET(IP_CAMERA_ARCHIVE_SEGMENT)
    suspend fun getCameraArchive(
        @Path("cameraId") cameraId: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("from") from: String,
        @Query("to") to: String
    ): List<ArchiveEventRemote>

    /**
     * The timeline uses the same archive path and from/to window as getCameraArchive, but without
     * paging.
     */
    @GET("$IP_CAMERA_ARCHIVE_SEGMENT/timeline")
    suspend fun getCameraArchiveTimeline(
        @Path("cameraId") cameraId: Int,
        @Query("from") from: String,
        @Query("to") to: String
    ): List<TimelineRemote>

    /**
     * Clip endpoints key on a String clip id rather than the numeric camera id. The clip body path
     * is not declared here but built by getVideoClipBodyApiTarget.
     */
    @GET("$VIDEO_CLIPS_SEGMENT/{clipId}/info")
    suspend fun getClipInfo(
        @Path("clipId") clipId: String,
    ): ClipInfoRemote

    @POST("$IP_CAMERA_ARCHIVE_SEGMENT/mark-viewed")
    suspend fun markClipsAsViewed(
        @Path("cameraId") cameraId: Int,
        @Body body: ClipsListRequest
    )

    @HTTP(method = "DELETE", path = "$IP_CAMERA_ARCHIVE_SEGMENT/delete", hasBody = true)
    suspend fun deleteClips(
        @Path("cameraId") cameraId: Int,
        @Body body: ClipsListRequest
    )

    /**
     * With a Response<Void> return type, a failed wake-up arrives as an unsuccessful response
     * rather than an exception.
     */
    @POST("$BATTERY_CAMERA_SUFFIX/wake-up")
    suspend fun wakeUpCamera(
        @Path("cameraId") cameraId: Int,
    ): Response<Void>

    /**
     * This reuses the FaceRemote model nested in VideoAnalyticsRest, so face results share one
     * type with that interface.
     */
    @GET("$API_PREFIX/video-analytics/clips/{clipPublicId}/faces")
    suspend fun getClipFaces(
        @Path("clipPublicId") clipPublicId: String,
    ): List<VideoAnalyticsRest.FaceRemote>

    companion object {
        // Builds the relative clip body path. Clip id abc gives v11/video-clips/abc/body, and the
        // id is inserted as is, without URL encoding.
        fun getVideoClipBodyApiTarget(clipPublicId: String): String {
            return "$VIDEO_CLIPS_SEGMENT/$clipPublicId$VIDEO_CLIP_BODY_SUFFIX"
        }

        // LandeDexResponseInterceptor compares the end of each encoded request path with this
        // value. It stays in step with getVideoClipBodyApiTarget because both read the same
        // constant.
        fun getVideoClipBodySuffix(): String {
            return VIDEO_CLIP_BODY_SUFFIX
        }
    }
}

/**
 * With no leading slash, Retrofit resolves these paths against the base URL's own path instead of
 * the host root. Every endpoint path in this file starts with this prefix.
 */
private const val API_PREFIX = "v11"
private const val IP_CAMERA_SUFFIX = "/transmitters/{panelId}/ip-cameras/{cameraId}"
private const val SETTINGS_SUFFIX = "/settings"
private const val NOTIFICATIONS_SUFFIX = "/notifications"
/**
 * This contains only {cameraId}, so archive endpoints carry no panel id.
 */
private const val IP_CAMERA_ARCHIVE_SUFFIX = "/ip-cameras/{cameraId}/archieve"
private const val VIDEO_CLIP_BODY_SUFFIX = "/body"

/**
 * These are const vals so they can appear in annotation arguments, which need compile-time
 * constants; templates made only of other consts stay constant. For example, CAMERA_SETTINGS
 * becomes v11/transmitters/{panelId}/ip-cameras/{cameraId}/settings.
 */
private const val CAMERA_SEGMENT = "$API_PREFIX$IP_CAMERA_SUFFIX"
private const val CAMERA_TIZER_SEGMENT = "$API_PREFIX/tizer$IP_CAMERA_SUFFIX"
private const val CAMERA_SETTINGS = "$CAMERA_SEGMENT$SETTINGS_SUFFIX"
private const val CAMERA_NOTIFICATIONS = "$CAMERA_SEGMENT$NOTIFICATIONS_SUFFIX"
private const val IP_CAMERA_ARCHIVE_SEGMENT = "$API_PREFIX$IP_CAMERA_ARCHIVE_SUFFIX"
private const val BATTERY_CAMERA_SUFFIX = "$API_PREFIX/mts-cameras/wireless/{cameraId}"
private const val VIDEO_CLIPS_SEGMENT = "$API_PREFIX/video-clips"
private const val IP_CAMERA_URL = "$API_PREFIX/cameras/{cameraId}/firmwares/"
