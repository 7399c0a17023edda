/*
 * Decides which subscription state to show for one camera. It first requires a trial-capable
 * primary subscription for the camera's device type. It then reads the first user subscription
 * bound to the camera's serial number and maps its status and payment status to a
 * CameraSubscriptionState. Each private predicate tests one status and payment-status combination,
 * and the when block checks them in a fixed order, so the first match wins. Combinations that no
 * predicate covers end in an IllegalStateException built by exceptionOfStatuses.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain.subscription.usecases

import javax.inject.Inject

import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.Subscription
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.CameraSubscriptionState
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.TrialNotSupportedForDevice

class CheckCameraSubscriptionUseCase @Inject constructor(
    private val enablementPlatformRepository: EnablementPlatformRepository
) {

    /**
     * Both repository calls run on every invocation, in this order. A missing trial offer throws
     * before the user's own subscription is read, so a camera with a paid subscription still fails
     * when its device type has no matching trial offer.
     */
    suspend operator fun invoke(deviceType: Int, serialNumber: String): CameraSubscriptionState {
        // firstNotNullOfOrNull { it } yields the first offer that passed the filter. That offer is
        // used only for the TrialConnection result.
        val supportedTrialSubscription = enablementPlatformRepository.getSubscriptions()
            .filter { isTrialSupportedForDevice(it, deviceType) }
            .firstNotNullOfOrNull { it }
            ?: throw TrialNotSupportedForDevice(deviceType)

        // Only the first user subscription for this serial number is considered. An empty list, or
        // a first entry that is not a KnownSubscription, gives null and leads to TrialConnection.
        val userSubscription = enablementPlatformRepository
            .getAllUserSubscriptions(scopeId = serialNumber)
            .firstOrNull() as? UserSubscription.KnownSubscription

        // The order matters because the status-agnostic checks (isSuspended, isNotActive) come
        // after the INIT and ACTIVE+TRIAL checks. For example, ACTIVE with SUSPENDED fails
        // isActiveTrial, isActivationInProgress and isInitTrial, then matches isSuspended. ACTIVE
        // with COMPLETED and isCancelled false matches no branch and throws.
        return when {
            userSubscription == null -> CameraSubscriptionState.TrialConnection(supportedTrialSubscription)
            isActiveTrial(userSubscription) -> CameraSubscriptionState.ActiveTrial(userSubscription)
            isActivationInProgress(userSubscription) -> CameraSubscriptionState.SubscriptionAlmostConnected(userSubscription)
            isInitTrial(userSubscription) -> CameraSubscriptionState.InitTrial(userSubscription)
            isSuspended(userSubscription) -> CameraSubscriptionState.Suspended(userSubscription)
            isNotActive(userSubscription) -> CameraSubscriptionState.NoActive(userSubscription)
            isActiveCancelled(userSubscription) -> CameraSubscriptionState.ActiveCancelled(userSubscription)
            isActiveConvergent(userSubscription) -> CameraSubscriptionState.ActiveConvergent(userSubscription)

            else -> throw exceptionOfStatuses(serialNumber)
        }
    }

    /**
     * True only when all three hold: scopeData lists the given device type, trialDays is non-zero,
     * and the slug is PRIMARY. A null scopeData or deviceTypes counts as unsupported, and a null
     * trialDays counts as 0. So trialDays 14 for a listed type passes, but trialDays 0 does not.
     */
    private fun isTrialSupportedForDevice(subscription: Subscription, deviceId: Int): Boolean {
        val isSupportedDeviceType = subscription.scopeData?.deviceTypes?.contains(deviceId) ?: false
        val isSupportingTrial = (subscription.scopeData?.trialDays ?: 0) != 0

        return isSupportedDeviceType && isSupportingTrial && subscription.slug == Subscription.Slug.PRIMARY
    }

    /**
     * The status is "ACTIVE" and paymentStatus is "TRIAL".
     */
    private fun isActiveTrial(subscription: UserSubscription.KnownSubscription): Boolean {
        return subscription.status == UserSubscription.Status.ACTIVE
            && subscription.paymentStatus == UserSubscription.PaymentStatus.TRIAL
    }

    /**
     * The status may be any and paymentStatus is "SUSPENDED".
     */
    private fun isSuspended(subscription: UserSubscription.KnownSubscription): Boolean {
        return subscription.paymentStatus == UserSubscription.PaymentStatus.SUSPENDED
    }

    /**
     * The status is "INIT" and paymentStatus is "COMPLETED", or "PAYMENT_WAITING" or "TRIAL" when subscription activation is in progress.
     */
    private fun isActivationInProgress(subscription: UserSubscription.KnownSubscription): Boolean {
        return subscription.status == UserSubscription.Status.INIT
            && (subscription.paymentStatus == UserSubscription.PaymentStatus.COMPLETED
            || subscription.paymentStatus == UserSubscription.PaymentStatus.PAYMENT_WAITING
            || subscription.paymentStatus == UserSubscription.PaymentStatus.TRIAL)
    }

    /**
     * Only builds the exception; the caller throws it. The message carries this class's qualified
     * name and the serial number, not the status values that failed to match.
     */
    private fun exceptionOfStatuses(serialNumber: String): IllegalStateException {
        return IllegalStateException(
            "${this::class.qualifiedName} has " +
                "illegal status/ paymentStatus for serialNumber: $serialNumber"
        )
    }

    /**
     * The status may be any and paymentStatus is PAYMENT_REQUIRED or TERMINATED.
     */
    private fun isNotActive(subscription: UserSubscription.KnownSubscription): Boolean {
        return subscription.paymentStatus == UserSubscription.PaymentStatus.PAYMENT_REQUIRED
            || subscription.paymentStatus == UserSubscription.PaymentStatus.TERMINATED
    }

    /**
     * The status is "INIT" and paymentStatus is "TRIAL".
     */
    private fun isInitTrial(subscription: UserSubscription.KnownSubscription): Boolean {
        return subscription.status == UserSubscription.Status.INIT
            && subscription.paymentStatus == UserSubscription.PaymentStatus.TRIAL
    }

    /**
     * The status is "ACTIVE" and paymentStatus is "COMPLETED" and isCancelled is true when tariff is ACTIVE_CANCELLED.
     * Statuses do not differ from ACTIVE_CONVERGENT, but there is a flag that the service is canceled
     */
    private fun isActiveCancelled(subscription: UserSubscription.KnownSubscription): Boolean {
        return subscription.status == UserSubscription.Status.ACTIVE
            && subscription.paymentStatus == UserSubscription.PaymentStatus.COMPLETED
            && subscription.isCancelled

    }

    /**
     * The status is "ACTIVE" and paymentStatus is "NO_REQUEST" when tariff is ACTIVE_CONVERGENT
     */
    private fun isActiveConvergent(subscription: UserSubscription.KnownSubscription): Boolean {
        return subscription.status == UserSubscription.Status.ACTIVE
            && subscription.paymentStatus == UserSubscription.PaymentStatus.NO_REQUEST
    }
}
