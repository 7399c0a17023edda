/*
 * Declares the two home-feature screens that other code can open.
 */
package ru.dortavo.smarthome.features.home

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface HomeApi {

    val startScreen: SupportAppScreen

    val newEntityDialog: SupportAppScreen
}
