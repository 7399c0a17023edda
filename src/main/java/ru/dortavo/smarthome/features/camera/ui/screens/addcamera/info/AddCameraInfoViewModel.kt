/*
 * Ties the shared camera info view model logic to the add-camera flow by supplying that flow's
 * Info navigation events. Screens belonging to other features arrive through injection.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.info

import javax.inject.Inject
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.info.AbstractCameraInfoViewModel
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.AddCameraFlowNavigationEvents

class AddCameraInfoViewModel @Inject constructor(
    externalScreens: CameraDependencies.ExternalScreens,
) : AbstractCameraInfoViewModel(externalScreens) {

    override val navigationEvents = AddCameraFlowNavigationEvents.Info()
}
