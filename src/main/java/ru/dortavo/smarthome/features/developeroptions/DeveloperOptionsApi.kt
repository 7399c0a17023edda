/*
 * Public contract of the developer options feature: the Cicerone screen to navigate to.
 */
package ru.dortavo.smarthome.features.developeroptions

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface DeveloperOptionsApi {
    val developersScreen: SupportAppScreen
}
