/*
 * Renders a Groupie list item for the firmware progress footer: it inflates the firmware progress
 * layout and, on each bind, only makes its progress view visible.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.firmware

import android.view.View

import androidx.core.view.isVisible

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemCameraConnectionFirmwareProgressBinding

internal class FirmwareProgressUi : BindableItem<ItemCameraConnectionFirmwareProgressBinding>() {
    override fun getLayout(): Int {
        return R.layout.item_camera_connection_firmware_progress
    }

    override fun initializeViewBinding(view: View): ItemCameraConnectionFirmwareProgressBinding {
        return ItemCameraConnectionFirmwareProgressBinding.bind(view)
    }

    override fun bind(viewBinding: ItemCameraConnectionFirmwareProgressBinding, position: Int) {
        viewBinding.progress.isVisible = true
    }

    /**
     * Every instance counts as the same item because it carries no data, so a new
     * FirmwareProgressUi takes the place of the old one as the same entry.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is FirmwareProgressUi
    }
}
