/*
 * Declares the same five issue-case destinations as a separate contract, each returned as a
 * Cicerone screen.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface ReconnectBatteryCameraQrHelpNavigationEvents {
    fun blinksBlueFast(): SupportAppScreen
    fun flashBlue(): SupportAppScreen
    fun blinksRedSlowly(): SupportAppScreen
    fun blinksRedFast(): SupportAppScreen
    fun off(): SupportAppScreen
}
