/*
 * Maps user subscription records from the server into stored SOS rows and domain UserSubscription
 * values. The public mappers copy plain fields directly and pass every enumerated string through
 * private parse helpers. Each helper matches a serialized name and falls back to a fixed default,
 * so unknown values never throw. An entry counts as SOS when its subscriptionData type is
 * "sosButton", and toSosLocal and getSos rely on that check. toSos substitutes a placeholder when
 * subscriptionData is absent. parseStatus also consults the SOS, payment and charge parsers, so
 * its result can differ from the raw status field.
 */
package ru.dortavo.smarthome.features.enablementplatform.data.mapper

import ru.dortavo.smarthome.core.database.sos.SosSubscriptionLocal
import ru.dortavo.smarthome.core.database.subscription.SubscriptionLocal
import ru.dortavo.smarthome.core.utils.lang.toBoolean
import ru.dortavo.smarthome.features.enablementplatform.data.remote.UserSubscriptionRemote
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription

/**
 * The row is built in full and then replaced by null for non-SOS entries. Statuses are stored by
 * enum name, so the saved status is the adjusted one from parseStatus; for example, INIT can be
 * saved as CONNECTING.
 */
fun UserSubscriptionRemote.toSosLocal(): SosSubscriptionLocal? {
    val id = id
    val scopeId = scopeId
    val isCancelled = isCancelled.toBoolean()
    val availableCallouts = subscriptionData?.parameters?.availableCallouts
    val calloutsLimit = subscriptionData?.parameters?.calloutsLimit
    val status = parseStatus().name
    val paymentStatus = parsePaymentStatus().name
    val lastChargeStatus = lastChargeStatus
    val nextChargeDate = nextChargeDate.orEmpty()
    val sosStatus = parseSosStatus().name
    val applicationId = subscriptionData?.parameters?.applicationId
    return SosSubscriptionLocal(
        id = id,
        scopeId = scopeId,
        isCancelled = isCancelled,
        availableCallouts = availableCallouts,
        calloutsLimit = calloutsLimit,
        status = status,
        paymentStatus = paymentStatus,
        lastChargeStatus = lastChargeStatus,
        nextChargeDate = nextChargeDate,
        sosStatus = sosStatus,
        applicationId = applicationId,
    ).takeIf { isSos() }
}

/**
 * Combines a user subscription with its catalog entry, which may be null when none is known. An
 * absent paidPeriodTo or nextChargeDate becomes an empty string.
 */
fun UserSubscriptionRemote.toLocalKnown(
    subscription: SubscriptionLocal?,
): UserSubscription.KnownSubscription {
    val id = id
    val subscription = subscription?.toDomain()
    val status = parseStatus()
    val paymentStatus = parsePaymentStatus()
    val sosStatus = parseSosStatus()
    val scopeId = scopeId
    val isCancelled = isCancelled.toBoolean()
    val paidPeriodTo = paidPeriodTo.orEmpty()
    val currency = parseCurrency()
    val type = parseType()
    val nextChargeDate = nextChargeDate.orEmpty()
    val availableCallouts = subscriptionData?.parameters?.availableCallouts
    val calloutsLimit = subscriptionData?.parameters?.calloutsLimit
    val chargeStatus = parseChargeStatus()
    val nextChargeAmount = nextChargeAmount
    // isFree is true as soon as any one of lastChargeStatus, paidPeriodFrom or paidPeriodTo is
    // missing.
    val isFreeSubscription = parseFreeStatus()
    return UserSubscription.KnownSubscription(
        id = id,
        subscription = subscription,
        status = status,
        paymentStatus = paymentStatus,
        sosStatus = sosStatus,
        scopeId = scopeId,
        isCancelled = isCancelled,
        paidPeriodTo = paidPeriodTo,
        currency = currency,
        type = type,
        nextChargeDate = nextChargeDate,
        availableCallouts = availableCallouts,
        calloutsLimit = calloutsLimit,
        lastChargeStatus = chargeStatus,
        nextChargeAmount = nextChargeAmount,
        isFree = isFreeSubscription,
    )
}

fun UserSubscriptionRemote.toSos(): UserSubscription.Sos {
    // Without subscriptionData there are no parameters to read, so a placeholder with
    // NO_SUBSCRIPTION status is returned instead.
    val subscriptionData = subscriptionData ?: return toSosNoSubscription()
    val id = id
    val scopeId = scopeId
    val isCancelled = isCancelled.toBoolean()
    val availableCallouts = subscriptionData.parameters?.availableCallouts
    val calloutsLimit = subscriptionData.parameters?.calloutsLimit
    val status = parseStatus()
    val paymentStatus = parsePaymentStatus()
    val chargeStatus = parseChargeStatus()
    val nextChargeDate = nextChargeDate.orEmpty()
    val sosStatus = parseSosStatus()
    val applicationId = subscriptionData.parameters?.applicationId
    return UserSubscription.Sos(
        id = id,
        scopeId = scopeId,
        isCancelled = isCancelled,
        availableCallouts = availableCallouts,
        calloutsLimit = calloutsLimit,
        status = status,
        paymentStatus = paymentStatus,
        lastChargeStatus = chargeStatus,
        nextChargeDate = nextChargeDate,
        sosStatus = sosStatus,
        applicationId = applicationId,
    )
}

/**
 * Only the first SOS entry is used and any further ones are ignored; the result is null when the
 * list has none.
 */
fun List<UserSubscriptionRemote>.getSos(): UserSubscription.Sos? {
    return firstOrNull { it.isSos() }?.toSos()
}

fun UserSubscriptionRemote.isSos(): Boolean {
    return subscriptionData?.type == "sosButton"
}

private fun UserSubscriptionRemote.parseSosStatus(): UserSubscription.Sos.Status {
    // A wholly missing subscriptionData gives NO_SUBSCRIPTION, while a null or unknown sosStatus
    // gives SERVICE_NOT_AVAILABLE.
    val subscriptionData = subscriptionData ?: return UserSubscription.Sos.Status.NO_SUBSCRIPTION
    val sosStatus = subscriptionData.parameters?.sosStatus
    return UserSubscription.Sos.Status.entries.firstOrNull { it.serializedName == sosStatus }
        ?: UserSubscription.Sos.Status.SERVICE_NOT_AVAILABLE
}

private fun UserSubscriptionRemote.toSosNoSubscription(): UserSubscription.Sos {
    val id = id
    val scopeId = subscriptionId
    val isCancelled = isCancelled.toBoolean()
    val availableCallouts = null
    val calloutsLimit = null
    val status = parseStatus()
    val paymentStatus = parsePaymentStatus()
    // These defaults mark the missing subscription: a FAILED charge, no callouts, no next charge
    // date and an empty applicationId.
    val chargeStatus = UserSubscription.ChargeStatus.FAILED
    val nextChargeDate = null
    val sosStatus = UserSubscription.Sos.Status.NO_SUBSCRIPTION
    val applicationId = ""
    return UserSubscription.Sos(
        id = id,
        scopeId = scopeId,
        isCancelled = isCancelled,
        availableCallouts = availableCallouts,
        calloutsLimit = calloutsLimit,
        status = status,
        paymentStatus = paymentStatus,
        lastChargeStatus = chargeStatus,
        nextChargeDate = nextChargeDate,
        sosStatus = sosStatus,
        applicationId = applicationId,
    )
}

private fun UserSubscriptionRemote.parseStatus(): UserSubscription.Status {
    // Matching ignores case, and any unknown value becomes TERMINATED.
    var status = UserSubscription.Status.entries.firstOrNull {
        it.serializedName.lowercase() == this.status.lowercase()
    } ?: UserSubscription.Status.TERMINATED
    // Paid subscriptions with verified docs or a deactivated service after a successful charge are shown as connecting
    if (
        (
                status == UserSubscription.Status.INIT
                        && parseSosStatus() == UserSubscription.Sos.Status.DOCS_VERIFIED
                        && parsePaymentStatus() == UserSubscription.PaymentStatus.COMPLETED
                ) || (
                (
                        status == UserSubscription.Status.ACTIVE
                                && parseSosStatus() == UserSubscription.Sos.Status.SERVICE_DEACTIVATED
                                && parsePaymentStatus() == UserSubscription.PaymentStatus.COMPLETED
                                && parseChargeStatus() == UserSubscription.ChargeStatus.SUCCESS
                        )
                )
    ) {
        // For example, a raw status matching INIT, with sosStatus DOCS_VERIFIED and payment
        // COMPLETED, ends up CONNECTING. ACTIVE also ends up CONNECTING, but it needs
        // SERVICE_DEACTIVATED, COMPLETED and a SUCCESS charge.
        status = UserSubscription.Status.CONNECTING
    }
    return status
}

private fun UserSubscriptionRemote.parseCurrency(): UserSubscription.Currency {
    val currency = currency
    // This is an exact match; a null or unknown currency defaults to RUB.
    return UserSubscription.Currency.entries.firstOrNull { it.serializedName == currency }
        ?: UserSubscription.Currency.RUB
}

private fun UserSubscriptionRemote.parseType(): UserSubscription.Type {
    val type = subscriptionData?.type
    // A missing subscriptionData or an unknown type defaults to SOS_BUTTON, even though isSos
    // reports such an entry as not SOS.
    return UserSubscription.Type.entries.firstOrNull { it.serializedName == type }
        ?: UserSubscription.Type.SOS_BUTTON
}

private fun UserSubscriptionRemote.parseChargeStatus(): UserSubscription.ChargeStatus {
    val lastChargeStatus = lastChargeStatus
    // A null or unrecognised lastChargeStatus reads as FAILED.
    return UserSubscription.ChargeStatus.entries.firstOrNull { it.serializedName == lastChargeStatus }
        ?: UserSubscription.ChargeStatus.FAILED
}

private fun UserSubscriptionRemote.parsePaymentStatus(): UserSubscription.PaymentStatus {
    val paymentStatus = paymentStatus
    // Case is ignored here, and a null paymentStatus never matches, so it gives NO_REQUEST.
    return UserSubscription.PaymentStatus.entries.firstOrNull { 
        it.serializedName.lowercase() == paymentStatus?.lowercase() 
    } ?: UserSubscription.PaymentStatus.NO_REQUEST
}

private fun UserSubscriptionRemote.parseFreeStatus(): Boolean {
    return lastChargeStatus == null || paidPeriodFrom == null || paidPeriodTo == null
}
