/*
 * Compile-time string constants for the app's external info pages (user agreement, privacy policy,
 * help, solutions and store listing), plus one bare domain name.
 */
package ru.dortavo.smarthome.core.infra

object AppConstants {
    // External/info links
    const val LINK_USER_AGREEMENT =
        "https://static.provider.example/provider_rf/images/user_agreement_sh.html"
    const val LINK_PRIVACY_POLICY =
        "http://static.provider.example/provider_rf/images/privacy_policy_sh.html"
    const val LINK_HELP =
        "https://m.support.provider.example/umnii_dom"
    const val LINK_SOLUTIONS =
        "https://iot.smarthome.provider.example/solutions"
    const val LINK_MARKET_APP =
        "https://play.google.com/store/apps/details?id=com.example.smarthome"

    /**
     * Unlike the full page addresses above, this is a host name alone, with no scheme or path.
     */
    const val MTS_DOMAIN = "provider.example"
}
