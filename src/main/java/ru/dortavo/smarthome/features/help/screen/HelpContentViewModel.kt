/*
 * Handles the help content page's actions. Each tap navigates through the router from
 * BaseViewModel and then reports an analytics event that carries a fixed category, action, label
 * and page path.
 */
package ru.dortavo.smarthome.features.help.screen

import javax.inject.Inject

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.help.HelpDependencies

class HelpContentViewModel @Inject constructor(
    private val externalScreens: HelpDependencies.ExternalScreens,
    private val analyticsEventTracker: AnalyticsEventTracker,
) : BaseViewModel() {

    /**
     * Opens the support page through the host's external screen rather than a help screen.
     */
    fun onReferenceClick() {
        router.navigateTo(externalScreens.solutionsFragment("https://support.example/umnii_dom"))
        analyticsEventTracker.trackEvent(
            "profile", "spravka", "element_tap", null,
            "profile-tap-spravka-podderzhka", "/profile/podderzhka",
            eventContext = "podderzhka"
        )
    }

    fun onPhoneClick() {
        // MTS_PHONE is a tel: URI, which PhoneDial parses and passes to a dial intent.
        router.navigateTo(HelpScreens.PhoneDial(MTS_PHONE))
        analyticsEventTracker.trackEvent(
            "profile", "kontaktiy_telefon", "element_tap", null,
            "profile-tap-kontaktiy_telefon-podderzhka", "/profile/podderzhka",
            eventContext = "podderzhka"
        )
    }

    /**
     * Uses the same page path as the two tap events.
     */
    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/profile/podderzhka")
    }

    companion object {
        const val MTS_PHONE = "tel:+70000000000"
    }
}
