package ru.dortavo.smarthome.features.devices.manager.wifi.list

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemTextBinding

internal data class WifiListUi(
    val text: String,
    val onClick: (String) -> Unit,
) : BindableItem<ItemTextBinding>() {

    override fun getLayout(): Int = R.layout.item_text

    override fun initializeViewBinding(view: View) = ItemTextBinding.bind(view)

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemTextBinding> {
        val holder = super.createViewHolder(itemView)
        // Bound once per holder, which is reused across items, so the text and callback come from the item
        // currently bound. It falls back to an empty string.
        holder.binding.root.setOnSingleClickListener {
            val bound = holder.item as? WifiListUi
            (bound?.onClick ?: onClick)(bound?.text ?: "")
        }
        return holder
    }

    override fun bind(viewBinding: ItemTextBinding, position: Int) {
        viewBinding.root.text = text
    }

    /**
     * Id comes from the SSID text, so networks with the same name share an id.
     */
    override fun getId(): Long = text.hashCode().toLong()
}
