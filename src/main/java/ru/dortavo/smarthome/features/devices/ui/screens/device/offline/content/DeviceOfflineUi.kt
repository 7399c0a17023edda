/*
 * Shows a device-offline card as a Groupie list item. The layout view is wrapped in
 * ItemDeviceOfflineBinding, and binding sets the image and subtitle from resource ids and routes
 * the help button to the given callback.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content

import android.view.View
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.databinding.ItemDeviceOfflineBinding

data class DeviceOfflineUi(
    val image: Int,
    val text: Int,
    val onHelpClick: () -> Unit
) : BindableItem<ItemDeviceOfflineBinding>() {

    override fun initializeViewBinding(v: View): ItemDeviceOfflineBinding {
        return ItemDeviceOfflineBinding.bind(v)
    }

    override fun ItemDeviceOfflineBinding.bindItem(position: Int, payloads: List<Any>) {
        ivItemDeviceOffline.setImageResource(image)
        btnItemDeviceOfflineHelp.setOnSingleClickListener { onHelpClick() }
        tvItemDeviceOfflineSubtitle.text = context.resources.getString(text)
    }

    override fun getLayout(): Int = R.layout.item_device_offline

    override fun isSameAs(other: Item<*>): Boolean = other is DeviceOfflineUi

    /**
     * The onHelpClick lambda is left out of the comparison, so a new callback alone does not mark
     * the item as changed.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = other is DeviceOfflineUi &&
            image == other.image &&
            text == other.text
}
