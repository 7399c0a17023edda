/*
 * A single list row inviting the user to add a location: binding shows the add-location title with
 * a plus icon, and a tap anywhere on the row runs the supplied callback.
 */
package ru.dortavo.smarthome.features.sos.ui.screens.location

import android.view.View
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemSosLocationBinding

data class SosAddLocationItem(
    val onClick: () -> Unit
) : BindableItem<ItemSosLocationBinding>() {

    override fun getLayout(): Int = R.layout.item_sos_location

    /**
     * Fixed id 0; since isSameAs also matches any SosAddLocationItem, the list treats every
     * instance as one and the same row.
     */
    override fun getId(): Long = 0

    override fun initializeViewBinding(view: View): ItemSosLocationBinding {
        return ItemSosLocationBinding.bind(view)
    }

    override fun ItemSosLocationBinding.bindItem(position: Int, payloads: List<Any>) {
        root.setOnSingleClickListener {
            onClick()
        }
        sosItemLocationCell.setTitle(root.context.getString(R.string.sos_location_add))
        sosItemLocationCell.setRightIcon(ru.dortavo.smarthome.features.sos.R.drawable.ic_plus_size_24_style_outline)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is SosAddLocationItem
    }

    /**
     * Every instance counts as unchanged content, so the diff never asks to rebind this row.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is SosAddLocationItem
    }
}
