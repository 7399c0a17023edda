/*
 * Turns navigation requests from camera connection screens into router calls: go forward to a
 * given screen, to a screen that a NavigationEvent builds from resources, or to the help screen
 * from the external screens dependency, or go back to the screen with a given key.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base

import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.terrakok.cicerone.android.support.SupportAppScreen

open class BaseCameraConnectionViewModel @Inject constructor(
    private val externalScreens: CameraDependencies.ExternalScreens
) : BaseViewModel() {

    open fun onNavigationEvent(screen: SupportAppScreen) {
        router.navigateTo(screen)
    }

    protected fun NavigationEvent.navigate(resources: ResourcesProvider) {
        router.navigateTo(getScreen(resources))
    }
    fun onBackNavigationEvent(event: BackNavigationEvent) {
        // Returns to the screen with the event's key rather than to the previous screen.
        router.backTo(event.screenKey)
    }
    fun showHelpPage() {
        router.navigateTo(externalScreens.helpScreen())
    }
}
