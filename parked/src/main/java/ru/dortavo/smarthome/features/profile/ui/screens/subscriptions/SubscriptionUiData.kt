package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions

import ru.dortavo.smarthome.features.camera.data.mapper.SmartHomeCameraMappers
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.utils.getIcon
import ru.dortavo.smarthome.features.enablementplatform.domain.Subscription
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.profile.utils.formatDate

/**
 * paidPeriodTo is passed by position, so it must stay the sixth constructor parameter. It becomes
 * an empty string when it cannot be formatted.
 */
internal fun UserSubscription.KnownSubscription.toSosData() = SubscriptionUiData.Sos(
    id = id,
    subscription = subscription,
    status = status,
    paymentStatus = paymentStatus,
    isCancelled = isCancelled,
    paidPeriodTo.formatDate().orEmpty(),
    scopeId = scopeId,
    currency = currency,
    nextChargeDate = nextChargeDate,
    lastChargeStatus = lastChargeStatus,
    nextChargeAmount = nextChargeAmount,
    sosStatus = sosStatus,
    availableCallouts = availableCallouts,
    calloutsLimit = calloutsLimit,
)

/**
 * scopeId comes from the device's location, not the subscription, and is empty when the device has
 * none.
 */
internal fun UserSubscription.KnownSubscription.toCameraData(
    device: DeviceWithRelations,
    commonType: Int,
    paidCatalogSubscription: Subscription? = null
) = SubscriptionUiData.Camera(
    id = id,
    subscription = subscription,
    status = status,
    paymentStatus = paymentStatus,
    isCancelled = isCancelled,
    paidPeriodTo.formatDate().orEmpty(),
    scopeId = device.locationId.orEmpty(),
    currency = currency,
    nextChargeDate = nextChargeDate,
    lastChargeStatus = lastChargeStatus,
    nextChargeAmount = nextChargeAmount,
    deviceId = device.id,
    deviceName = device.name,
    roomName = device.roomName,
    iconId = device.getIcon(commonType),
    serialNumber = SmartHomeCameraMappers.getSerialNumber(device.properties).orEmpty(),
    paidCatalogSubscription = paidCatalogSubscription
)

fun SubscriptionUiData.isSosData(): Boolean {
    return this is SubscriptionUiData.Sos
}

fun SubscriptionUiData.isCameraData(): Boolean {
    return this is SubscriptionUiData.Camera
}

fun SubscriptionUiData.isActiveAndNotCanceled(): Boolean {
    return status == UserSubscription.Status.ACTIVE && !isCancelled
}

/**
 * && binds tighter than ||, so there are three cases. The first is INIT with payment completed or
 * waiting. The second is CONNECTING. The third, for Sos only, is SUSPENDED while paid, with a
 * successful last charge and the service activated.
 */
fun SubscriptionUiData.isConnecting(): Boolean {
    return status == UserSubscription.Status.INIT && (paymentStatus == UserSubscription.PaymentStatus.COMPLETED || paymentStatus == UserSubscription.PaymentStatus.PAYMENT_WAITING)
            || status == UserSubscription.Status.CONNECTING
            || (
                    this is SubscriptionUiData.Sos
                            && status == UserSubscription.Status.SUSPENDED
                            && paymentStatus == UserSubscription.PaymentStatus.COMPLETED
                            && lastChargeStatus == UserSubscription.ChargeStatus.SUCCESS
                            && sosStatus == UserSubscription.Sos.Status.SERVICE_ACTIVATED
                    )
}
