/*
 * Calling the action switches the intercom button in the orientation binding to its enabled state.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

internal class EnableIntercomButtonAction(
    private val orientationBinding: MtsCameraLiveFragment.OrientationBinding,
) {
    operator fun invoke() {
        orientationBinding.btnIntercom.toggleEnabledState(true)
    }
}
