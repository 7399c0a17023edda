/*
 * Declares the single destination of the battery turn-on step, the indicator check.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.turnon

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface BatteryCameraTurnOnNavigationEvents {
    fun checkIndicator(): SupportAppScreen
}
