/*
 * Supplies the onboarding slides and sends screen and button analytics. It finishes onboarding by
 * saving the passed flag and making primary sync the new root screen.
 */
package ru.dortavo.smarthome.features.auth.screens.onboarding

import javax.inject.Inject
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.auth.domain.AuthRepository
import ru.dortavo.smarthome.features.auth.domain.OnboardingItem
import ru.dortavo.smarthome.features.auth.domain.OnboardingItemsUseCase
import ru.dortavo.smarthome.features.auth.screens.AuthScreens

class OnboardingViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val onboardingItemsUseCase: OnboardingItemsUseCase,
    private val analyticsEventTracker: AnalyticsEventTracker,
) : BaseViewModel() {

    /**
     * Calls the use case on every read; the fragment's adapter reads it only once.
     */
    val items: List<OnboardingItem> get() = onboardingItemsUseCase.getItems()

    fun onEnterClick() {
        authRepository.isOnboardingPassed = true

        router.newRootScreen(AuthScreens.PrimarySync())
    }

    /**
     * nextPage is the index the tap leads to, so on the final tap it equals the item count; it
     * only picks the event label.
     */
    fun trackEvent(nextPage: Int) {
        analyticsEventTracker.trackEvent(
            "onboarding",
            "dalee",
            "button_tap",
            null,
            onboardingEventName(nextPage),
            "/onboarding",
        )
    }

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent(
            screenName = "/onboarding",
        )
    }

    private fun onboardingEventName(currentPage: Int): String {
        // Only pages 1 to 3 have labels; any other index gives an empty label, for example 4 from
        // the final tap with four slides.
        return when (currentPage) {
            1 -> "onboarding-tap-dalee-dobro_pojalovat"
            2 -> "onboarding-tap-dalee-vse_pod_kontrolem"
            3 -> "onboarding-tap-dalee-obespechte_bezopasnost"
            else -> ""
        }
    }
}
