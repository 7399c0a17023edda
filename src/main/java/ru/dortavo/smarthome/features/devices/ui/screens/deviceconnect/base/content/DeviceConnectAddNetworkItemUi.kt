/*
 * Builds a list row with no bound data that starts adding a network by hand. A tap anywhere on the
 * row calls onClick with an empty mac, needConfirm true and manual true.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.content

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemDeviceConnectAddNetworkBinding

data class DeviceConnectAddNetworkItemUi(
    private val onClick: (mac: String, needConfirm: Boolean, manual: Boolean) -> Unit
) : BindableItem<ItemDeviceConnectAddNetworkBinding>() {

    override fun getLayout(): Int = R.layout.item_device_connect_add_network

    override fun initializeViewBinding(view: View): ItemDeviceConnectAddNetworkBinding =
        ItemDeviceConnectAddNetworkBinding.bind(view)

    override fun ItemDeviceConnectAddNetworkBinding.bindItem(position: Int, payloads: List<Any>) {}

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemDeviceConnectAddNetworkBinding> {
        val viewHolder = super.createViewHolder(itemView)
        // The listener is attached once, when the holder is created, so bindItem has nothing to
        // set.
        itemView.setOnSingleClickListener { onClick("", true, true) }
        return viewHolder
    }

    /**
     * Any two instances count as the same item with the same content, so list diffing never
     * rebinds it.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is DeviceConnectAddNetworkItemUi

    override fun hasSameContentAs(other: Item<*>): Boolean = other is DeviceConnectAddNetworkItemUi
}
