package ru.dortavo.smarthome.features.sos.data

import ru.dortavo.smarthome.core.database.sos.SosSubscriptionLocal
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription

/**
 * valueOf throws IllegalArgumentException when a stored name matches no enum constant. The charge
 * status is stored as sent (toSosLocal); a null or unknown one maps to FAILED.
 */
internal fun SosSubscriptionLocal.toDomain(): UserSubscription.Sos =
    UserSubscription.Sos(
        id = id,
        scopeId = scopeId,
        isCancelled = isCancelled,
        availableCallouts = availableCallouts,
        calloutsLimit = calloutsLimit,
        status = UserSubscription.Status.valueOf(status),
        paymentStatus = UserSubscription.PaymentStatus.valueOf(paymentStatus),
        nextChargeDate = nextChargeDate,
        sosStatus = UserSubscription.Sos.Status.valueOf(sosStatus),
        applicationId = applicationId,
        lastChargeStatus =
        UserSubscription.ChargeStatus.entries.firstOrNull { it.serializedName == lastChargeStatus } ?: UserSubscription.ChargeStatus.FAILED,
    )
