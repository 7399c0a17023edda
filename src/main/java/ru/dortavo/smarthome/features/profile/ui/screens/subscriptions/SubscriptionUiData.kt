/*
 * Models a subscription row on the profile screen as a sealed type with camera and SOS variants,
 * built from UserSubscription.KnownSubscription by toCameraData and toSosData. The predicates
 * classify a subscription from its status, payment status, cancellation flag and last charge, and
 * ProfileSubscriptionsUi checks them in a fixed order to pick one subtitle. compareTo puts failed
 * charges first and then earlier next charge dates, parsing the raw date strings on every call.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions

import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import ru.dortavo.smarthome.features.camera.data.mapper.SmartHomeCameraMappers
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.utils.getIcon
import ru.dortavo.smarthome.features.enablementplatform.domain.Subscription
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription.ChargeStatus
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription.Currency
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription.PaymentStatus
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription.Status
import ru.dortavo.smarthome.features.profile.utils.formatDate

sealed class SubscriptionUiData : Comparable<SubscriptionUiData> {
    abstract val id: String
    abstract val subscription: Subscription?
    abstract val status: Status
    abstract val paymentStatus: PaymentStatus
    abstract val isCancelled: Boolean
    /**
     * Already formatted by formatDate in the mappers, and empty when that returns null.
     */
    abstract val paidPeriodTo: String
    /**
     * SOS data takes it from scopeId, while camera data takes it from the device's location.
     */
    abstract val locationId: String
    abstract val currency: Currency
    /**
     * Kept raw: compareTo parses it with ZonedDateTime.parse, and the row formats it through
     * asZonedDate.
     */
    abstract val nextChargeDate: String
    abstract val lastChargeStatus: ChargeStatus
    abstract val nextChargeAmount: Float?

    data class Camera(
        override val id: String,
        override val subscription: Subscription?,
        override val status: Status,
        override val paymentStatus: PaymentStatus,
        override val isCancelled: Boolean,
        override val paidPeriodTo: String,
        override val locationId: String,
        override val currency: Currency,
        override val nextChargeDate: String,
        override val lastChargeStatus: ChargeStatus,
        override val nextChargeAmount: Float?,
        val deviceId: String?,
        val deviceName: String?,
        val roomName: String?,
        val iconId: Int,
        val serialNumber: String,
        val paidCatalogSubscription: Subscription?
    ) : SubscriptionUiData()

    data class Sos(
        override val id: String,
        override val subscription: Subscription?,
        override val status: Status,
        override val paymentStatus: PaymentStatus,
        override val isCancelled: Boolean,
        override val paidPeriodTo: String,
        override val locationId: String,
        override val currency: Currency,
        override val nextChargeDate: String,
        override val lastChargeStatus: ChargeStatus,
        override val nextChargeAmount: Float?,
        val sosStatus: UserSubscription.Sos.Status,
        val availableCallouts: Int?,
        val calloutsLimit: Int?
    ) : SubscriptionUiData()

    override fun compareTo(other: SubscriptionUiData): Int {
        // A FAILED last charge puts this entry first, so FAILED against SUCCESS gives -1. Two
        // FAILED entries fall through to the date check.
        if (lastChargeStatus == ChargeStatus.FAILED && other.lastChargeStatus != ChargeStatus.FAILED) {
            return -1
        }

        val currentDate = parseDate(nextChargeDate)
        val otherDate = parseDate(other.nextChargeDate)

        // Otherwise an earlier next charge date gives -1, and every other case, including a later
        // date, returns 0.
        if (currentDate.isBefore(otherDate)) {
            return -1
        }

        return 0
    }

    /**
     * && binds tighter than ||, giving three cases: ACTIVE, COMPLETED and not cancelled; INIT and
     * COMPLETED; INIT and PAYMENT_WAITING. The last two also make isConnecting true.
     */
    fun isSubscriptionActive(): Boolean =
        status == Status.ACTIVE && paymentStatus == PaymentStatus.COMPLETED && !isCancelled ||
                status == Status.INIT && paymentStatus == PaymentStatus.COMPLETED ||
                status == Status.INIT && paymentStatus == PaymentStatus.PAYMENT_WAITING

    fun isSubscriptionNotActive(): Boolean =
        (status == Status.INIT || status == Status.INACTIVE) &&
                (paymentStatus == PaymentStatus.PAYMENT_REQUIRED || paymentStatus == PaymentStatus.TERMINATED)

    /**
     * SOS subscriptions count as unpaid when SUSPENDED with a FAILED last charge, ignoring payment
     * status. Camera subscriptions count as unpaid when INIT or INACTIVE with a SUSPENDED payment.
     */
    fun isSubscriptionNotPaid(): Boolean {
        if (this is Sos) {
            return status == Status.SUSPENDED && lastChargeStatus == ChargeStatus.FAILED
        }
        return (status == Status.INIT || status == Status.INACTIVE) &&
                paymentStatus == PaymentStatus.SUSPENDED
    }

    /**
     * Covers the ACTIVE and COMPLETED case that isSubscriptionActive excludes because of
     * isCancelled.
     */
    fun isCameraSubscriptionCancelled(): Boolean =
        status == Status.ACTIVE && paymentStatus == PaymentStatus.COMPLETED && isCancelled

    /**
     * Unlike the camera check, payment status is not considered.
     */
    fun isSosSubscriptionCancelled(): Boolean =
        status == Status.ACTIVE && isCancelled

    /**
     * Checked last for camera rows, so it only shows when no earlier predicate matched.
     */
    fun isTrialActive(): Boolean =
        (status == Status.INIT || status == Status.ACTIVE) && paymentStatus == PaymentStatus.TRIAL

    // An unparseable date is treated as far in the future
    private fun parseDate(dateStr: String): ZonedDateTime =
        try {
            // ZonedDateTime.parse expects ISO form with an offset, such as a trailing Z or +03:00;
            // a string without one throws and takes the fallback.
            ZonedDateTime.parse(dateStr)
        } catch (e: DateTimeParseException) {
            ZonedDateTime.now().plusYears(100)
        }
}

/**
 * paidPeriodTo is passed by position and formatted, falling back to an empty string, and the
 * subscription's scopeId becomes the location id.
 */
internal fun UserSubscription.KnownSubscription.toSosData() = SubscriptionUiData.Sos(
    id = id,
    subscription = subscription,
    status = status,
    paymentStatus = paymentStatus,
    isCancelled = isCancelled,
    paidPeriodTo.formatDate().orEmpty(),
    locationId = scopeId,
    currency = currency,
    nextChargeDate = nextChargeDate,
    lastChargeStatus = lastChargeStatus,
    nextChargeAmount = nextChargeAmount,
    sosStatus = sosStatus,
    availableCallouts = availableCallouts,
    calloutsLimit = calloutsLimit,
)

/**
 * locationId comes from the device's location, not the subscription, and is empty when the device has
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
    locationId = device.locationId.orEmpty(),
    currency = currency,
    nextChargeDate = nextChargeDate,
    lastChargeStatus = lastChargeStatus,
    nextChargeAmount = nextChargeAmount,
    deviceId = device.id,
    deviceName = device.name,
    roomName = device.roomName,
    iconId = device.getIcon(commonType),
    serialNumber = with(SmartHomeCameraMappers) { device.properties.getSerialNumber() }.orEmpty(),
    paidCatalogSubscription = paidCatalogSubscription
)

fun SubscriptionUiData.isSosData(): Boolean {
    return this is SubscriptionUiData.Sos
}

fun SubscriptionUiData.isCameraData(): Boolean {
    return this is SubscriptionUiData.Camera
}

/**
 * Ignores payment status, unlike isSubscriptionActive.
 */
fun SubscriptionUiData.isActiveAndNotCanceled(): Boolean {
    return status == UserSubscription.Status.ACTIVE && !isCancelled
}

/**
 * True for INIT with COMPLETED or PAYMENT_WAITING payment, for any CONNECTING status, or for an
 * SOS subscription that is SUSPENDED yet has a COMPLETED payment, a SUCCESS last charge and an
 * activated SOS service.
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
