/*
 * Renders one tappable Wi-Fi list row that shows a title and runs the supplied callback when
 * tapped. The title also serves as the row's identity when the list is diffed.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemCameraSettingsWifiCellBinding

class CameraSettingsWiFiCellUI(
    private val title: String,
    private val onClick: () -> Unit,
) : BindableItem<ItemCameraSettingsWifiCellBinding>() {

    override fun initializeViewBinding(view: View): ItemCameraSettingsWifiCellBinding = ItemCameraSettingsWifiCellBinding.bind(view)

    /**
     * Rows are matched by title alone, so two rows with the same network name count as the same
     * item when the list is diffed.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is CameraSettingsWiFiCellUI && other.title == this.title

    /**
     * Any non-null payload makes RecyclerView rebind the existing view in place instead of running
     * a full change animation.
     */
    override fun getChangePayload(newItem: Item<*>): Any? =
        if (newItem is CameraSettingsWiFiCellUI) Any() else null

    override fun bind(viewBinding: ItemCameraSettingsWifiCellBinding, position: Int) {
        with(viewBinding) {
            cell.setTitle(title)
            // Setting the listener on every bind replaces the one from an earlier item, so a
            // recycled view always calls this row's callback.
            cell.setOnSingleClickListener {
                onClick()
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_camera_settings_wifi_cell
}
