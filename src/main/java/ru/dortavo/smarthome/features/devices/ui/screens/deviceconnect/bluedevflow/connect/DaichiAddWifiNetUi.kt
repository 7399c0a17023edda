package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemAddWifiNetBinding

data class DaichiAddWifiNetUi(
    private val onClick: (String, Boolean, Boolean) -> Unit,
) : BindableItem<ItemAddWifiNetBinding>() {

    override fun getLayout(): Int = R.layout.item_add_wifi_net

    override fun initializeViewBinding(view: View): ItemAddWifiNetBinding {
        return ItemAddWifiNetBinding.bind(view)
    }

    /**
     * The listener is set once when the holder is created, not in bindItem, so rebinding never
     * stacks listeners. It calls the onClick of the item currently bound to the holder.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemAddWifiNetBinding> {
        return super.createViewHolder(itemView).apply {
            itemView.setOnSingleClickListener {
                (item as DaichiAddWifiNetUi).onClick("", true, true)
            }
        }
    }

    /**
     * Any two instances match in identity. A different onClick counts as changed content, so the
     * holder is rebound to the item that carries the current click handler.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is DaichiAddWifiNetUi

    override fun hasSameContentAs(other: Item<*>): Boolean = other is DaichiAddWifiNetUi && other.onClick == onClick

    override fun ItemAddWifiNetBinding.bindItem(position: Int, payloads: List<Any>) {
    }
}
