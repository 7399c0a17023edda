/*
 * Maps each domain screen result to a concrete Cicerone screen. The four payment results all open
 * one payment screen parameterized by state. Subscription management opens a screen supplied from
 * outside the feature, keyed by the current location.
 */
package ru.dortavo.smarthome.features.sos.ui

import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.sos.SosDependencies
import ru.dortavo.smarthome.features.sos.domain.SosScreenResult
import ru.dortavo.smarthome.features.sos.ui.screens.SosScreens
import ru.terrakok.cicerone.android.support.SupportAppScreen

class SosScreenResolverImpl @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val externalScreens: SosDependencies.ExternalScreens,
) : SosScreenResolver {

    override fun invoke(
        screenResult: SosScreenResult,
        resourcesProvider: ResourcesProvider
    ): SupportAppScreen {
        // The when is the return value, so it must cover every result. Only the no-callouts case
        // reads data carried by the result (its limit and next charge date), which is why it alone
        // is matched by type.
        return when (screenResult) {
            SosScreenResult.PaymentRequired -> SosScreens.SosPayment(SosPaymentState.PAYMENT_REQUIRED)
            SosScreenResult.PaymentWaiting -> SosScreens.SosPayment(SosPaymentState.PAYMENT_WAITING)
            SosScreenResult.PaymentCompleted -> SosScreens.SosPayment(SosPaymentState.PAYMENT_COMPLETED)
            SosScreenResult.Free -> SosScreens.SosPayment(SosPaymentState.FREE)
            SosScreenResult.ActivatingReady -> SosScreens.SosActivatingReady()
            // This path always opens the launcher with CALL_FORCES.
            SosScreenResult.Launcher -> SosScreens.SosLauncher(
                SosScreens.SosLauncher.Args(SosLauncherAction.CALL_FORCES)
            )

            // When the repository has no current location id, orEmpty turns the null into an empty
            // string before it is passed on.
            SosScreenResult.ManageSubscription -> {
                externalScreens.manageSubscriptions(
                    locationsRepository.currentLocationId.orEmpty()
                )
            }

            is SosScreenResult.NoCalloutsAvailable -> SosScreens.createNoAvailableCalloutsModalScreen(
                resourcesProvider,
                screenResult.calloutsLimit,
                screenResult.nextChargeDate
            )
        }
    }
}
