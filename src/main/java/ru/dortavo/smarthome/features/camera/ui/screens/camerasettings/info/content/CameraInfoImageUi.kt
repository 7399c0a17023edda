/*
 * A single Groupie row showing a picture of the camera, chosen from its CameraType. It binds
 * through the project's own BindableItem base via the bindItem extension, not through Groupie's
 * bind method.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.content

import android.view.View
import com.xwray.groupie.Item
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemCameraInfoImageBinding
import ru.dortavo.smarthome.features.camera.domain.CameraType

internal data class CameraInfoImageUi(
    val cameraType: CameraType
) : BindableItem<ItemCameraInfoImageBinding>() {

    /**
     * The when is used as an expression, so it must cover every CameraType case. Adding a new type
     * will not compile until it is given a drawable here.
     */
    override fun ItemCameraInfoImageBinding.bindItem(position: Int, payloads: List<Any>) {
        ivCameraInfoImage.setImageResource(
            when (cameraType) {
                CameraType.LEG_ZENTARIX,
                CameraType.MTS_BACKEND_AI,
                CameraType.MTS_LANDEDEX -> R.drawable.ic_camera

                CameraType.BATTERY_BACKEND_AI,
                CameraType.BATTERY_LANDEDEX -> R.drawable.img_camera_battery

                CameraType.PTZ_BACKEND_AI -> R.drawable.img_camera_ptz
            }
        )
    }

    override fun initializeViewBinding(v: View) = ItemCameraInfoImageBinding.bind(v)

    override fun getLayout() = R.layout.item_camera_info_image

    /**
     * Any two image rows match, whatever their camera type. A changed type is therefore diffed as
     * changed content of one row, not as a removal plus an insertion.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is CameraInfoImageUi
}
