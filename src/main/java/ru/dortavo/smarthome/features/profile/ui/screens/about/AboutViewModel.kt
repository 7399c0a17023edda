/*
 * View model for the About screen's actions. Each click handler first navigates with the router
 * inherited from BaseViewModel and then sends a tap event to AnalyticsEventTracker under the same
 * category and screen path. The two document links open through the externally supplied
 * solutionsFragment; rating the app opens ProfileScreens.GooglePlay.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.about

import java.util.Calendar
import javax.inject.Inject
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.profile.ProfileDependencies
import ru.dortavo.smarthome.features.profile.ui.screens.ProfileScreens

class AboutViewModel @Inject constructor(
    private val externalScreens: ProfileDependencies.ExternalScreens,
    private val analyticsEventTracker: AnalyticsEventTracker,
) : BaseViewModel() {

    fun onAgreementClick() {
        router.navigateTo(externalScreens.solutionsFragment("https://static.smarthome.example/images/user_agreement_sh.html"))
        // Arguments are positional. The fourth is null in all three handlers, and the fifth joins
        // the category, the word tap and the element name with hyphens.
        analyticsEventTracker.trackEvent(
            "profile",
            "polzovatelskoe_soglashenie",
            "element_tap",
            null,
            "profile-tap-polzovatelskoe_soglashenie",
            "/profile/o_prilozhenii",
        )
    }

    fun onPrivacyPolicyClick() {
        router.navigateTo(externalScreens.solutionsFragment("https://static.smarthome.example/images/privacy_policy_sh.html"))
        analyticsEventTracker.trackEvent(
            "profile",
            "privacy_policy",
            "element_tap",
            null,
            "profile-tap-privacy_policy",
            "/profile/o_prilozhenii",
        )
    }

    fun onRateAppClick() {
        router.navigateTo(ProfileScreens.GooglePlay())
        analyticsEventTracker.trackEvent(
            "profile",
            "otsenit_prilozhenie",
            "element_tap",
            null,
            "profile-tap-otsenit_prilozhenie",
            "/profile/o_prilozhenii",
        )
    }

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent(
            "/profile/o_prilozhenii",
        )
    }

    /**
     * Reads the year from the device's default calendar and time zone, so the shown year follows
     * the device clock.
     */
    fun getCurrentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)
}
