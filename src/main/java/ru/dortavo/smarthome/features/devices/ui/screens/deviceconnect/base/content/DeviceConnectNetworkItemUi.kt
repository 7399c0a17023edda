/*
 * Shows one network as a list row, with its name and a lock icon when it is secure, and passes
 * taps to the caller's onClick. Groupie's diffing treats rows with the same name as the same row,
 * and rebinds them when the name, rssi or secure flag changes.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.content

import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemDeviceConnectNetworkBinding

data class DeviceConnectNetworkItemUi(
    private val name: String,
    private val rssi: Int = 0,
    private val isSecure: Boolean = false,
    private val onClick: (String, Boolean, Boolean) -> Unit
) : BindableItem<ItemDeviceConnectNetworkBinding>() {

    override fun initializeViewBinding(view: View): ItemDeviceConnectNetworkBinding =
        ItemDeviceConnectNetworkBinding.bind(view)

    override fun unbind(viewHolder: GroupieViewHolder<ItemDeviceConnectNetworkBinding>) {
        super.unbind(viewHolder)
        // Replaces the click handler set in bindItem with a no-op
        viewHolder.itemView.setOnSingleClickListener { }
    }

    override fun getLayout(): Int = R.layout.item_device_connect_network

    override fun isSameAs(other: Item<*>): Boolean {
        // Identity uses name only, so a row whose rssi changes is updated in place rather than
        // removed and inserted again.
        return other is DeviceConnectNetworkItemUi && other.name == name
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // rssi is compared here though bindItem never shows it, so a signal change alone still
        // triggers a rebind.
        return other is DeviceConnectNetworkItemUi &&
                name == other.name &&
                rssi == other.rssi &&
                isSecure == other.isSecure
    }

    override fun ItemDeviceConnectNetworkBinding.bindItem(
        position: Int,
        payloads: List<Any>
    ) {
        ivItemDeviceConnectNetworkLock.isVisible = isSecure
        tvItemDeviceConnectNetworkTitle.text = name
        // Each bind sets a new listener, which replaces the one from the row's previous use.
        root.setOnSingleClickListener {
            // From this row the third argument is always false.
            onClick
                .invoke(
                    name,
                    isSecure,
                    false
                )
        }
    }
}
