/*
 * A list row for the Groupie adapter that shows one firmware name and value pair in two text
 * views. Its identity for diffing is the name alone.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.content

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemCameraInfoFirmwareBinding

internal data class CameraFirmwareInfoUi(
    val name: String,
    val value: String
) : BindableItem<ItemCameraInfoFirmwareBinding>() {
    override fun getLayout() = layoutId

    override fun initializeViewBinding(view: View) = ItemCameraInfoFirmwareBinding.bind(view)

    override fun bind(viewBinding: ItemCameraInfoFirmwareBinding, position: Int) {
        with(viewBinding) {
            tvName.setText(name)
            tvValue.setText(value)
        }
    }

    /**
     * Rows with the same name count as the same item. The data class equals also compares value,
     * so a changed value shows up as updated content for the existing row.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is CameraFirmwareInfoUi && other.name == name
    }

    companion object {
        val layoutId: Int
            get() = R.layout.item_camera_info_firmware
    }
}
