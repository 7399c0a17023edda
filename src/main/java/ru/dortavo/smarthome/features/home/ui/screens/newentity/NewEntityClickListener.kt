/*
 * Turns a tap on an entry of the new-entity sheet into navigation and, for some entries, an
 * analytics event. Each NewEntityType branch picks its destination from the external screens. The
 * room and guest branches open a screen only when a current location id exists. The device branch
 * goes back and then slides a screen up, while the other navigating branches replace the current
 * screen.
 */
package ru.dortavo.smarthome.features.home.ui.screens.newentity

import javax.inject.Inject
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.features.home.HomeDependencies
import ru.dortavo.smarthome.features.home.ui.screens.newentity.content.NewEntityType
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.sos.ui.analytics.SosAnalyticsEvents

class NewEntityClickListener @Inject constructor(
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val featureToggle: FeatureToggle,
    private val locationsRepository: LocationsRepository,
    private val router: Router,
    private val externalScreens: HomeDependencies.ExternalScreens,
    private val onboardingRepository: OnboardingRepository
) {

    fun onClick(itemType: NewEntityType): Unit? =
        when (itemType) {
            NewEntityType.DEVICE_MTS -> {
                // Goes back before sliding up the next screen, so the new flow opens after leaving
                // the sheet instead of taking its place.
                router.back()
                // With the partners toggle on, the device entry goes through partner account
                // integration with isPartner false. With it off, the entry goes straight to
                // choosing a device category.
                if (featureToggle.isEnabled(FeatureToggleType.PARTNERS_INTEGRATION)) {
                    router.slideUpScreen(
                        externalScreens.partnerAccountIntegrationFlow(isPartner = false)
                    )
                } else {
                    router.slideUpScreen(externalScreens.chooseDeviceCategoryScreen)
                }
                analyticsEventTracker.trackEvent(
                    "cross",
                    "ustroistvo",
                    "element_tap",
                    null,
                    "cross-tap-ustroistvo",
                    "/moi_dom"
                )
            }

            // Scenario taps are accepted but open nothing and track nothing.
            NewEntityType.SCENARIO -> Unit
            NewEntityType.ROOM -> {
                // Without a current location no room screen opens, but the event below is still
                // tracked.
                locationsRepository.currentLocationId?.let { currentLocationId ->
                    router.replaceScreen(externalScreens.createRoom(currentLocationId))
                }
                analyticsEventTracker.trackEvent(
                    "novaya_komnata",
                    "komnatu",
                    "menu_tap",
                    "menu",
                    "novaya_komnata-tap-komnatu-menu",
                    "/moi_dom",
                )
            }

            NewEntityType.GUEST -> {
                // With defaultValue true, a user with no stored guest onboarding value sees
                // onboarding first. Otherwise the guest list opens directly. No analytics event is
                // sent for this entry, and nothing opens without a location.
                locationsRepository.currentLocationId?.let { currentLocationId ->
                    val screen = if (onboardingRepository.shouldShowOnboarding(
                            FeaturesPreferencesStore.FeaturePreferenceKey.ONBOARDING_GUESTS,
                            defaultValue = true
                        )
                    ) {
                        externalScreens.guestsOnboarding(currentLocationId)
                    } else {
                        externalScreens.guests(currentLocationId)
                    }
                    router.replaceScreen(screen)
                }
            }

            NewEntityType.HOUSE -> {
                router.replaceScreen(externalScreens.createLocation)
                analyticsEventTracker.trackEvent(
                    "novaya_lokatsiya",
                    "dom",
                    "menu_tap",
                    "menu",
                    "novaya_lokatsiya-tap-dom-menu",
                    "/moi_dom",
                )
            }

            NewEntityType.SOS -> {
                // Unlike the other branches, the SOS entry tracks a predefined event constant
                // instead of raw event fields.
                router.replaceScreen(externalScreens.sosPresale)
                analyticsEventTracker.trackEvent(SosAnalyticsEvents.TAP_DOBAVLENIE_KNOPKU_SOS)
            }

            NewEntityType.PARTNER -> {
                // Opens the same integration flow as the device entry with the toggle on, but with
                // isPartner true and no analytics event.
                router.replaceScreen(externalScreens.partnerAccountIntegrationFlow(isPartner = true))
            }
        }
}
