/*
 * Declares one Cicerone screen for each of the five issue cases on the battery camera QR help
 * list.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface BatteryCameraQrHelpNavigationEvents {
    fun blinksBlueFast(): SupportAppScreen
    fun flashBlue(): SupportAppScreen
    fun blinksRedSlowly(): SupportAppScreen
    fun blinksRedFast(): SupportAppScreen
    fun off(): SupportAppScreen
}
