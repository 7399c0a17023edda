/*
 * Maps each security onboarding landing page to its full URL: root, solutions segment, page path,
 * then the back-button query.
 */
package ru.dortavo.smarthome.features.security.onboarding.ui

enum class SecurityOnboardingWebPage(val url: String) {
    SMOKE_LANDING("${ROOT_URL}${SOLUTIONS_URL_SEGMENT}fires/?$REMOVE_BACK_BUTTON_QUERY"),
    WATER_LEAK_LANDNIG("${ROOT_URL}${SOLUTIONS_URL_SEGMENT}water-leak/?$REMOVE_BACK_BUTTON_QUERY"),
    GUARD_LANDING("${ROOT_URL}${SOLUTIONS_URL_SEGMENT}entry/?$REMOVE_BACK_BUTTON_QUERY"),
    GAS_LEAK_LANDNIG("${ROOT_URL}${SOLUTIONS_URL_SEGMENT}gas-leak/?$REMOVE_BACK_BUTTON_QUERY"),
}
