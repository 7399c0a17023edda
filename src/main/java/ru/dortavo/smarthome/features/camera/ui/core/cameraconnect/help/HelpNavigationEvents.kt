/*
 * Gives one screen for each help row, covering the four indicator cases the help list shows.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface HelpNavigationEvents {
    fun cameraBlinksGreenSuggestionClicked(): SupportAppScreen

    fun cameraGlowsGreenSuggestionClicked(): SupportAppScreen

    fun cameraBlinksRedSuggestionClicked(): SupportAppScreen

    fun cameraTurnedOffSuggestionClicked(): SupportAppScreen
}
