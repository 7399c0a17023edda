/*
 * Models the camera subscription status as a closed set of cases, each wrapping the user's known
 * subscription except one that holds only a catalog subscription.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain.subscription

import ru.dortavo.smarthome.features.enablementplatform.domain.Subscription
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription

/**
 * Being sealed, a when over these cases can be exhaustive without an else branch, so adding a case
 * forces every such when to be revisited.
 */
sealed interface CameraSubscriptionState {

    /**
     * Nullable only to admit TrialConnection; every other case overrides it with a non-null value.
     */
    val subscription: UserSubscription.KnownSubscription?

    data class InitTrial(
        override val subscription: UserSubscription.KnownSubscription,
    ) : CameraSubscriptionState

    data class ActiveTrial(
        override val subscription: UserSubscription.KnownSubscription,
    ) : CameraSubscriptionState

    /**
     * Sole case carrying a catalog Subscription instead of a user one.
     */
    data class TrialConnection(
        val catalogSubscription: Subscription,
    ) : CameraSubscriptionState {
        // No user subscription exists yet while the trial is being connected
        override val subscription: Nothing? = null
    }

    data class ActiveConvergent(
        override val subscription: UserSubscription.KnownSubscription,
    ) : CameraSubscriptionState

    data class ActiveCancelled(
        override val subscription: UserSubscription.KnownSubscription,
    ) : CameraSubscriptionState

    data class NoActive(
        override val subscription: UserSubscription.KnownSubscription,
    ) : CameraSubscriptionState

    data class Suspended(
        override val subscription: UserSubscription.KnownSubscription,
    ) : CameraSubscriptionState

    data class SubscriptionAlmostConnected(
        override val subscription: UserSubscription.KnownSubscription,
    ) : CameraSubscriptionState
}
