/*
 * Shows or hides the PTZ rotation view according to the isVisible flag, but only while the
 * CAMERA_PTZ_SH toggle is on and the config has rotation actions.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

import androidx.core.view.isVisible

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.utils.android.views.hide

internal class TogglePtzControlsAction(
    private val fragment: MtsCameraLiveFragment,
    private val orientationBinding: MtsCameraLiveFragment.OrientationBinding,
    private val isVisible: Boolean,
) {
    operator fun invoke() {
        // A null ptzConfig makes the comparison false, so the view gets hidden.
        if (
            fragment.featureToggle.isEnabled(FeatureToggleType.CAMERA_PTZ_SH) &&
            fragment.ptzConfig?.containsRotationActions() == true
        ) {
            orientationBinding.ptzCameraRotationView?.isVisible = isVisible
        } else {
            // The view is hidden whatever isVisible holds, and a missing view is skipped.
            orientationBinding.ptzCameraRotationView?.hide()
        }
    }
}
