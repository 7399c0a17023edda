/*
 * Pairs a selected tab's screen with its tab event.
 */
package ru.dortavo.smarthome.app.mainflow.tab

import ru.terrakok.cicerone.android.support.SupportAppScreen

data class MainFlowSelectedTabConfig(
    val screen: SupportAppScreen,
    val event: MainFlowTabEvents,
)
