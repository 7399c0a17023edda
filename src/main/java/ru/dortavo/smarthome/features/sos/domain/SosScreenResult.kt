/*
 * The outcomes an SOS screen can reach, mostly stateless objects plus one case that carries
 * callout-limit details.
 */
package ru.dortavo.smarthome.features.sos.domain

sealed class SosScreenResult {
    data object PaymentRequired : SosScreenResult()

    data object ManageSubscription : SosScreenResult()

    data object Launcher : SosScreenResult()

    data object PaymentWaiting : SosScreenResult()

    data object PaymentCompleted : SosScreenResult()

    data object ActivatingReady : SosScreenResult()

    data object Free : SosScreenResult()

    /**
     * Both fields are nullable, so a missing limit or charge date must be handled.
     */
    data class NoCalloutsAvailable(
        val calloutsLimit: Int?,
        val nextChargeDate: String?,
    ) : SosScreenResult()
}
