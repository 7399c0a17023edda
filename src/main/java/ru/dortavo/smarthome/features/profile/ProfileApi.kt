/*
 * Navigation entry points the profile feature offers to other modules, each given as a Cicerone
 * screen.
 */
package ru.dortavo.smarthome.features.profile

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface ProfileApi {
    val startScreen: SupportAppScreen
    val profile: SupportAppScreen

    fun manageSubscriptions(subscriptionScopeId: String, deviceId: String?): SupportAppScreen

    fun subscriptions(): SupportAppScreen
}
