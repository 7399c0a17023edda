/*
 * Models the actions the push layer can produce as a sealed hierarchy, so the compiler checks that
 * an exhaustive when over PushAction covers every subtype. Data classes carry the payload each
 * action needs, while data objects stand for actions with no data. SosWidgetAction lists what a
 * widget tap can ask for.
 */
package ru.dortavo.smarthome.features.push.data

sealed class PushAction {
    data class BackendCameraAction(
        val devicePushData: DevicePushData
    ) : PushAction()

    data class LandedexCameraArchiveAction(
        val cameraArchivePushData: CameraArchivePushData
    ) : PushAction()

    data class LandedexCameraBatteryAction(
        val cameraBatteryPushData: CameraBatteryPushData
    ) : PushAction()

    data object PromotionSosAction : PushAction()

    data object ShowAgreementScreenAction : PushAction()

    data object NeedUpdateAppAction : PushAction()

    data class TrialEndNotificationAction(
        val deviceId: String?
    ) : PushAction()

    data class SosAction(
        val data: SosPushData
    ) : PushAction()

    enum class SosWidgetAction {
        OPEN_APP,
        CHANGE_LOCATION,
        OPEN_CALL_FORCES,
        PAYMENT_REQUIRED,
        PAYMENT_WAITING,
        PAYMENT_COMPLETED,
        SUBSCRIPTION,
        ACTIVATE,
        PRESALE,
    }

    /**
     * locationId defaults to null, so a tap that needs no location passes only action.
     */
    data class SosWidgetTapAction(
        val locationId: String? = null,
        val action: SosWidgetAction,
    ) : PushAction()
}
