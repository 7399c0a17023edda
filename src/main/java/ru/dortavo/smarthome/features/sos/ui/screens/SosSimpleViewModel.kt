/*
 * Supplies SOS screens with analytics passthroughs and navigation actions, all issued through the
 * router inherited from BaseViewModel. The class is open so screen-specific view models can extend
 * it. The two launcher destinations differ only in the SosLauncherAction they pass and leave the
 * subscription scope id at its default.
 */
package ru.dortavo.smarthome.features.sos.ui.screens

import javax.inject.Inject
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsEvent
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.sos.SosDependencies
import ru.dortavo.smarthome.features.sos.ui.SosLauncherAction
import ru.dortavo.smarthome.features.sos.ui.screens.SosScreens.SosLauncher
import ru.dortavo.smarthome.features.sos.ui.screens.SosScreens.SosLocation
import ru.dortavo.smarthome.features.sos.ui.screens.SosScreens.SosOnboarding

open class SosSimpleViewModel @Inject constructor(
    private val externalScreens: SosDependencies.ExternalScreens,
    private val analyticsEventTracker: AnalyticsEventTracker,
) : BaseViewModel() {

    fun trackScreenEvent(screenName: String) = analyticsEventTracker.trackScreenEvent(screenName)
    fun trackEvent(event: AnalyticsEvent) = analyticsEventTracker.trackEvent(event)
    fun navigateBack(): Unit = router.back()

    /**
     * Sets the start screen from the external dependencies as the new root instead of pushing it
     * on top.
     */
    fun navigateHome() = router.newRootScreen(externalScreens.startScreen())

    fun navigateToLocation() = router.navigateTo(SosLocation())

    fun navigateToActivate() = router.navigateTo(SosLauncher(SosLauncher.Args(SosLauncherAction.ACTIVATE)))

    fun navigateToOnboarding() = router.navigateTo(SosOnboarding())

    fun navigateToHowToCome() = router.navigateTo(SosLauncher(SosLauncher.Args(SosLauncherAction.HOW_TO_COME)))

    /**
     * Opens the user agreement at the fixed URL below through the externally provided screen.
     */
    fun navigateToConditions() = router.navigateTo(
        externalScreens.solutionsFragment(USER_AGREEMENT_URL, true)
    )

    private companion object {
        const val USER_AGREEMENT_URL =
            "https://static.example/docs/user_agreement_sh.html"
    }
}
