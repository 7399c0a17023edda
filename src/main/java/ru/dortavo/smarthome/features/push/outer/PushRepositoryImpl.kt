/*
 * Turns incoming push payloads into app-level PushAction values and manages the Firebase messaging
 * token. handlePushBundle runs a Bundle through ordered checks: plain type strings, parcelable
 * camera extras, SOS data, the SOS widget mapper, Landedex payloads parsed from a flattened string
 * map, and finally device notification data. Camera pushes only become actions when their
 * agreement id matches one returned by agreementRepository. The token methods turn Firebase Task
 * callbacks into suspend calls, and updateToken forwards the token with a device id through
 * pushRest. handleIntent changes the current location when a geofence id extra is present.
 */
package ru.dortavo.smarthome.features.push.outer

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessaging
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.dortavo.smarthome.core.data.remote.model.UpdatePushTokenRequest
import ru.dortavo.smarthome.core.utils.lang.cancelIfActive
import ru.dortavo.smarthome.core.utils.lang.resumeIfActive
import ru.dortavo.smarthome.core.utils.lang.resumeWithExceptionIfActive
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase
import ru.dortavo.smarthome.features.push.data.CameraArchivePushData
import ru.dortavo.smarthome.features.push.data.CameraBatteryPushData
import ru.dortavo.smarthome.features.push.data.DeviceNotificationType
import ru.dortavo.smarthome.features.push.data.DevicePushData
import ru.dortavo.smarthome.features.push.data.PushAction
import ru.dortavo.smarthome.features.push.data.SosPushData
import ru.dortavo.smarthome.features.push.data.gf.LandedexPushModel
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler
import ru.dortavo.smarthome.features.push.domain.PushRepository
import ru.dortavo.smarthome.features.sos.SosApi

class PushRepositoryImpl @Inject constructor(
    private val changeCurrentLocationUseCase: ChangeCurrentLocationUseCase,
    private val firebaseMessaging: FirebaseMessaging,
    private val pushRest: PushRest,
    private val teaserPushHandler: PushHandler,
    private val agreementRepository: AgreementRepository,
    private val sosApi: SosApi,
) : PushRepository {

    /**
     * Suspends until the Firebase token task finishes. It resumes with the token only when the
     * task succeeded and produced a non-null result. Otherwise it fails with the task's exception,
     * or with IllegalArgumentException if there is none. A failed task fires both the complete and
     * failure listeners, so every resume goes through the IfActive helpers.
     */
    override suspend fun getToken(): String = suspendCancellableCoroutine { cont ->
        firebaseMessaging
            .token
            .addOnCanceledListener(cont::cancelIfActive)
            .addOnCompleteListener {
                if (it.isSuccessful && it.result != null) {
                    cont::resumeIfActive.invoke(it.result)
                } else {
                    cont::resumeWithExceptionIfActive.invoke(
                        it.exception ?: IllegalArgumentException("Can't get Firebase token")
                    )
                }
            }
            .addOnFailureListener(cont::resumeWithExceptionIfActive)
    }

    /**
     * Suspends until Firebase finishes deleting the token. A cancelled task cancels the coroutine
     * and a failed task rethrows its exception.
     */
    override suspend fun deleteToken() {
        suspendCancellableCoroutine<Unit> {
            firebaseMessaging
                .deleteToken()
                .addOnCanceledListener(it::cancelIfActive)
                .addOnSuccessListener { _ -> it.resumeIfActive(Unit) }
                .addOnFailureListener(it::resumeWithExceptionIfActive)
        }
    }

    /**
     * Wraps the token and device id in a request and returns after pushRest.updatePushToken
     * completes. Nothing is returned to the caller.
     */
    override suspend fun updateToken(fcmToken: String, deviceId: String) {
        UpdatePushTokenRequest(
            pushToken = fcmToken,
            deviceId = deviceId,
        ).let { requestModel ->
            pushRest.updatePushToken(request = requestModel)
        }
    }

    /**
     * Checks run in a fixed order and the first match wins. Plain type flags come first, then
     * typed camera extras, then SOS, the SOS widget, Landedex payloads, and finally the device
     * push map.
     */
    override suspend fun handlePushBundle(bundle: Bundle?): PushAction? {
        // A non-null result proves the bundle is non-null, so bundle is used directly below. The
        // device id may still be absent, so the action can carry null.
        if (bundle?.getString(NOTIFICATION_TYPE)?.takeIf { it == "trialEndNotification" } != null) {
            return PushAction.TrialEndNotificationAction(bundle.getString(DEVICE_ID))
        }
        if (bundle?.getString(NOTIFICATION_TYPE)?.takeIf { it == "showAgreementScreen" } != null) {
            return PushAction.ShowAgreementScreenAction
        }
        if (bundle?.getString(NOTIFICATION_TYPE)?.takeIf { it == "needUpdateApp" } != null) {
            return PushAction.NeedUpdateAppAction
        }
        // This check reads the key "type", not NOTIFICATION_TYPE.
        if (bundle?.getString("type")?.takeIf { it == "promotionSosButton" } != null) {
            return PushAction.PromotionSosAction
        }
        // From API 33 the class-typed getParcelable overload is used. Older versions fall back to
        // the deprecated untyped call.
        val cameraArchivePushData: CameraArchivePushData? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle?.getParcelable(
                    "landedex_camera_archive_data",
                    CameraArchivePushData::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                bundle?.getParcelable<CameraArchivePushData>("landedex_camera_archive_data")
            }
        // The handler's result is returned even when it is null. An archive parcel whose agreement
        // is not owned ends handling here with null, and the later checks never run.
        if (cameraArchivePushData != null) {
            return handleCameraArchivePushData(cameraArchivePushData)
        }
        val cameraBatteryPushData: CameraBatteryPushData? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle?.getParcelable(
                    "landedex_camera_battery_data",
                    CameraBatteryPushData::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                bundle?.getParcelable<CameraBatteryPushData>("landedex_camera_battery_data")
            }
        if (cameraBatteryPushData != null) {
            return handleCameraBatteryPushData(cameraBatteryPushData)
        }
        // Requires both locationId and sosStatus as strings. If either is missing, handling moves
        // on to the widget check.
        bundle?.resolveSosDataIfAny()?.let { return PushAction.SosAction(it) }
        bundle?.resolveSosWidgetDataIfAny()?.let { return it }
        // Only string-valued extras survive, so parcelable or numeric extras are invisible to the
        // Landedex and device checks.
        val map = bundleToMap(bundle)
        if (teaserPushHandler.isLandedexPush(map)) {
            val model = teaserPushHandler.parseAsLandedex(map)
            // There is no else branch. An unrecognised Landedex type falls through to the device
            // map, and so does a recognised one whose conversion returns null. A successful
            // conversion returns even if the agreement check yields null.
            when {
                model.type?.isCameraArchiveType() == true -> {
                    convertToCameraArchivePushData(model)?.let {
                        return handleCameraArchivePushData(it)
                    }
                }

                model.type?.isCameraBatteryType() == true -> {
                    convertToCameraBatteryPushData(model)?.let {
                        return handleCameraBatteryPushData(it)
                    }
                }
            }
        }
        return handleDevicePushMap(map)
    }

    private fun Bundle.resolveSosDataIfAny(): SosPushData? {
        val locationId = getString(LOCATION_ID) ?: return null
        val sosStatus = getString("sosStatus") ?: return null
        return SosPushData(locationId, sosStatus)
    }

    private fun Bundle.resolveSosWidgetDataIfAny(): PushAction.SosWidgetTapAction? {
        return sosApi.sosWidgetMapper.toAction(this)
    }

    /**
     * Returns null when the map's notificationType matches no DeviceNotificationType entry.
     */
    override fun handleDevicePushMap(map: Map<String, String>): PushAction.BackendCameraAction? {
        return createDevicePushData(map)?.let(PushAction::BackendCameraAction)
    }

    /**
     * Does nothing unless the intent carries an IN_OUT_GEOFENCE_ID string extra.
     */
    override suspend fun handleIntent(intent: Intent) {
        intent.getStringExtra("IN_OUT_GEOFENCE_ID")?.let {
            changeCurrentLocationUseCase(it)
        }
    }

    /**
     * Bundle.getString returns null for non-string values, and those keys are dropped. For
     * example, {"a" to "x", "b" to 5} becomes {"a" to "x"}.
     */
    private fun bundleToMap(bundle: Bundle?): Map<String, String> {
        if (bundle == null) return emptyMap()
        return bundle.keySet().mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()
    }

    override fun convertToCameraArchivePushData(
        landedexPushModel: LandedexPushModel,
    ): CameraArchivePushData? {
        // Each of the four required fields returns null from the whole function when missing. The
        // preview URL and agreement id may be null, but a null agreement id later makes
        // isAgreementOwner false. isClipProcessing is true only when the type is present and
        // reports clip processing.
        return CameraArchivePushData(
            cameraId = landedexPushModel.cameraId ?: return null,
            cameraName = landedexPushModel.cameraName ?: return null,
            clipPublicId = landedexPushModel.publicClipId ?: return null,
            eventDate = landedexPushModel.eventDate ?: return null,
            notificationIconUrl = landedexPushModel.previewUrl,
            userAgreementId = landedexPushModel.agreementId,
            isClipProcessing = landedexPushModel.type?.isClipProcessing() == true,
        )
    }

    override fun convertToCameraBatteryPushData(
        landedexPushModel: LandedexPushModel,
    ): CameraBatteryPushData? {
        // cameraId and cameraName are required. A missing one yields null.
        return CameraBatteryPushData(
            cameraId = landedexPushModel.cameraId ?: return null,
            cameraName = landedexPushModel.cameraName ?: return null,
            userAgreementId = landedexPushModel.agreementId,
        )
    }

    private suspend fun handleCameraArchivePushData(
        cameraArchivePushData: CameraArchivePushData,
    ): PushAction.LandedexCameraArchiveAction? {
        return cameraArchivePushData.takeIf { isAgreementOwner(it.userAgreementId) }?.let {
            PushAction.LandedexCameraArchiveAction(cameraArchivePushData)
        }
    }

    private suspend fun handleCameraBatteryPushData(
        cameraBatteryPushData: CameraBatteryPushData,
    ): PushAction.LandedexCameraBatteryAction? {
        return cameraBatteryPushData.takeIf { isAgreementOwner(it.userAgreementId) }?.let {
            PushAction.LandedexCameraBatteryAction(cameraBatteryPushData)
        }
    }

    /**
     * Reloads the agreements on every call and checks for a matching id. For example, id 7 against
     * agreements [3, 7] gives true. A null id gives false without any lookup.
     */
    private suspend fun isAgreementOwner(userAgreementId: Int?): Boolean {
        return userAgreementId?.let {
            agreementRepository.getAgreements().any { agreement ->
                agreement.id == userAgreementId
            }
        } ?: false
    }

    /**
     * eventTime is parsed with ZonedDateTime.parse, which throws on a malformed string.
     * deviceTypeId "12" becomes 12, while "abc" becomes null.
     */
    private fun createDevicePushData(map: Map<String, String?>): DevicePushData? {
        return getNotificationType(map)?.let { type ->
            DevicePushData(
                notificationType = type,
                deviceId = map[DEVICE_ID],
                locationId = map[LOCATION_ID],
                eventTime = map[EVENT_TIME]?.let(::parseNotificationDate),
                deviceType = map[DEVICE_TYPE]?.toIntOrNull(),
            )
        }
    }

    private fun parseNotificationDate(date: String): ZonedDateTime = ZonedDateTime.parse(date)

    /**
     * Picks the first entry whose typeName equals the map's notificationType value. No match gives
     * null.
     */
    private fun getNotificationType(map: Map<String, String?>): DeviceNotificationType? {
        return DeviceNotificationType.entries.firstOrNull {
            it.typeName == map[NOTIFICATION_TYPE]
        }
    }

    companion object {

        /**
         * Unlike the other keys, this one is not private, so code outside the class can use it.
         */
        const val NOTIFICATION_TYPE = "notificationType"
        private const val DEVICE_ID = "deviceId"
        private const val LOCATION_ID = "locationId"
        private const val EVENT_TIME = "eventTime"
        private const val DEVICE_TYPE = "deviceTypeId"
    }
}
