/*
 * Base fragment for camera connection screens that show a toggled content block in the main info
 * area. Subclasses pass in the ContentToToggle that their view model emits. When the toggle is
 * enabled, the block fills in the title, text and alignment, loads the image through the injected
 * imageLoader and sets geo mode. When the toggle is disabled, control goes back to the caller
 * through a callback.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect

import android.widget.ImageView

import javax.inject.Inject

import kotlin.reflect.KClass

import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView

abstract class BaseCameraByConnectionInfoFragment<VM : BaseCameraConnectionViewModel>(
    viewModelClass: KClass<VM>,
) : BaseCameraConnectionFragment<VM>(viewModelClass) {

    @Inject
    lateinit var imageLoader: ImageLoader

    protected fun ContentToToggle?.asMainInfoOnToggleEnabled(
        connectionInfoImageTarget: ImageView,
        onToggleDisabled: () -> Unit,
    ) {
        // A null value, or an enabled toggle with no content, does nothing and leaves the views as
        // they were.
        if (this == null || (isEnabled && content == null)) {
            return
        }

        if (isEnabled) {
            binding.configureMainInfo(
                CameraView.Type(),
                content!!.textAlign,
                content.title,
                content.text,
                null,
            )

            imageLoader
                .with(connectionInfoImageTarget)
                .load(content.imageUrl)
                .into(connectionInfoImageTarget)

            // Geo mode is on only when the caller passed the binding's own ivGeo view as the image
            // target.
            binding.configureGeo(connectionInfoImageTarget == binding.ivGeo)
        } else {
            onToggleDisabled()
        }
    }
}
