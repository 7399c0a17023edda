/*
 * Decides which SOS presale screen applies to the current location by fetching that location's SOS
 * subscriptions and classifying them. invoke reads the current location id, loads the
 * subscriptions for it, and runs the private checks in a fixed order, so the first rule that
 * matches wins even when later rules would also match. A missing location id, a null subscription
 * list, or a list that fits no rule all end in Error.
 */
package ru.dortavo.smarthome.features.sos.domain

import javax.inject.Inject

import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

class GetSosPresaleStatusUseCase
@Inject
constructor(
    private val enablementPlatformRepository: EnablementPlatformRepository,
    private val locationsRepository: LocationsRepository
) {

    // Outcomes of invoke; only CompleteCurrentActivation carries data, which is the payment status
    // of the subscription that matched.
    sealed class SosPresaleStatus {
        data object NewSosChooseLocation : SosPresaleStatus()
        data object NewSosCurrentLocation : SosPresaleStatus()
        data object ContinueCurrentActivation : SosPresaleStatus()
        data class CompleteCurrentActivation(
            val paymentStatus: UserSubscription.PaymentStatus
        ) : SosPresaleStatus()

        data object Error : SosPresaleStatus()
    }

    suspend operator fun invoke(): SosPresaleStatus {
        val currentLocationId =
            locationsRepository.currentLocationId ?: return SosPresaleStatus.Error

        // Branch order matters: for a list holding one ACTIVE and one TERMINATED subscription, the
        // first check already returns NewSosCurrentLocation, so the ACTIVE entry is never
        // considered.
        return enablementPlatformRepository
            .getSosSubscriptions(currentLocationId)
            ?.let { subscriptions ->
                when {
                    isNewInCurrentLocation(subscriptions) -> SosPresaleStatus.NewSosCurrentLocation

                    isActiveOrSuspended(subscriptions) ->
                        SosPresaleStatus.NewSosChooseLocation

                    shouldContinueActivation(subscriptions) ->
                        SosPresaleStatus.ContinueCurrentActivation

                    else -> determineCompletionStatus(subscriptions)
                }
            } ?: SosPresaleStatus.Error
    }

    // True for an empty list, or when any subscription is TERMINATED, or is REJECTED with
    // NO_SUBSCRIPTION; one such entry is enough whatever the other entries hold.
    private fun isNewInCurrentLocation(subscriptions: List<UserSubscription.Sos>): Boolean {
        val isTerminated = { subscription: UserSubscription.Sos ->
            subscription.status == UserSubscription.Status.TERMINATED
        }
        val isNoSubscription = { subscription: UserSubscription.Sos ->
            subscription.status == UserSubscription.Status.REJECTED &&
                subscription.sosStatus == UserSubscription.Sos.Status.NO_SUBSCRIPTION
        }

        return subscriptions.isEmpty() || subscriptions.any(isTerminated) || subscriptions.any(isNoSubscription)
    }

    // True when any subscription is ACTIVE or SUSPENDED, whatever its SOS status.
    private fun isActiveOrSuspended(subscriptions: List<UserSubscription.Sos>): Boolean {
        val isActiveCondition: (UserSubscription.Sos) -> Boolean = { subscription ->
            subscription.status == UserSubscription.Status.ACTIVE
        }
        val isSuspendedCondition: (UserSubscription.Sos) -> Boolean = { subscription ->
            subscription.status == UserSubscription.Status.SUSPENDED
        }

        return subscriptions.any(isActiveCondition) || subscriptions.any(isSuspendedCondition)
    }

    // True when any subscription is INIT with an SOS status from subscriptionProcessingStatuses
    // other than SERVICE_NOT_AVAILABLE, or is REJECTED with SERVICE_NOT_AVAILABLE;
    // SERVICE_NOT_AVAILABLE therefore counts here only under REJECTED.
    private fun shouldContinueActivation(subscriptions: List<UserSubscription.Sos>): Boolean {
        val isInitCondition: (UserSubscription.Sos) -> Boolean = { subscription ->
            subscription.status == UserSubscription.Status.INIT &&
                subscription.sosStatus in UserSubscription.Sos.subscriptionProcessingStatuses
                    .filter { it != UserSubscription.Sos.Status.SERVICE_NOT_AVAILABLE }
        }
        val isRejectedCondition: (UserSubscription.Sos) -> Boolean = { subscription ->
            subscription.status == UserSubscription.Status.REJECTED &&
                subscription.sosStatus == UserSubscription.Sos.Status.SERVICE_NOT_AVAILABLE
        }

        return subscriptions.any(isInitCondition) || subscriptions.any(isRejectedCondition)
    }

    // Reached only after the three checks above fail. Takes the first subscription, in list order,
    // that is INIT or CONNECTING with DOCS_VERIFIED and reports its payment status; if none
    // qualifies, the result is Error.
    private fun determineCompletionStatus(subscriptions: List<UserSubscription.Sos>): SosPresaleStatus {
        val initCondition: (UserSubscription.Sos) -> Boolean = { subscription ->
            subscription.status == UserSubscription.Status.INIT &&
                subscription.sosStatus == UserSubscription.Sos.Status.DOCS_VERIFIED
        }
        val connectingCondition: (UserSubscription.Sos) -> Boolean = { subscription ->
            subscription.status == UserSubscription.Status.CONNECTING &&
                subscription.sosStatus == UserSubscription.Sos.Status.DOCS_VERIFIED
        }

        return subscriptions
            .find { initCondition(it) || connectingCondition(it) }
            ?.let { SosPresaleStatus.CompleteCurrentActivation(it.paymentStatus) } ?: SosPresaleStatus.Error
    }
}
