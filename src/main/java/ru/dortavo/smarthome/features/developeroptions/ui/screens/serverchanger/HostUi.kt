/*
 * Shows one backend host as a selectable row in a Groupie list, using one of two layouts picked by
 * isAddedHost: a cell with title, subtitle and radio button, or a radio button labelled with the
 * host value plus a remove icon. getLayout, initializeViewBinding and bind all branch on the same
 * flag, so the cast in bind matches the inflated layout. The row click is wired once per view
 * holder and reads the holder's current item, so a reused view calls back with the host it shows
 * now. Diffing treats items with the same host as one row and rebinds when selection or name
 * changes.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.serverchanger

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.BackendHost
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.ItemAddedHostBinding
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.ItemHostBinding

internal data class HostUi(
    val hostName: String,
    val host: BackendHost,
    val isSelected: Boolean,
    val onChooseClick: (BackendHost) -> Unit,
    val isAddedHost: Boolean = false,
    val onRemoveClick: ((BackendHost) -> Unit)? = null,
) : BindableItem<ViewBinding>() {

    override fun bind(viewBinding: ViewBinding, position: Int) {
        if (isAddedHost) {
            (viewBinding as ItemAddedHostBinding).apply {
                rbAddedHost.text = host.value
                rbAddedHost.isChecked = isSelected
                // The remove listener is reset on each bind so it captures this item's host; with
                // a null onRemoveClick the icon does nothing.
                ivRemoveHost.setOnSingleClickListener {
                    onRemoveClick?.invoke(host)
                }
            }
        } else {
            (viewBinding as ItemHostBinding).apply {
                cellHost.setTitle(hostName)
                cellHost.setSubtitle(host.value)
                rbHost.isChecked = isSelected
            }
        }
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return if (isAddedHost) ItemAddedHostBinding.bind(view) else ItemHostBinding.bind(view)
    }

    override fun getLayout() = if (isAddedHost) R.layout.item_added_host else R.layout.item_host

    /**
     * Not set in bind: holder.item at click time is the item bound most recently.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder<ViewBinding> {
        return super.createViewHolder(itemView).also { holder ->
            itemView.setOnSingleClickListener {
                val item = holder.item as HostUi
                item.onChooseClick(item.host)
            }
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is HostUi && other.host == host
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Only isSelected and hostName are compared, so a change in isAddedHost or the callbacks
        // alone causes no rebind.
        return other is HostUi && other.isSelected == isSelected && other.hostName == hostName
    }
}
