/*
 * A Groupie list row that shows a location's name and passes the location back through the
 * supplied callback when tapped. Rows are matched by location id and redrawn only when the name
 * changes.
 */
package ru.dortavo.smarthome.features.sos.ui.screens.location

import android.view.View
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemSosLocationBinding
import ru.dortavo.smarthome.features.location.domain.Location

data class SosLocationItem(
    val location: Location,
    val onClick: (Location) -> Unit,
) : BindableItem<ItemSosLocationBinding>() {

    override fun ItemSosLocationBinding.bindItem(position: Int, payloads: List<Any>) {
        root.setOnSingleClickListener { onClick.invoke(location) }
        sosItemLocationCell.title = location.name
    }

    override fun initializeViewBinding(view: View): ItemSosLocationBinding = ItemSosLocationBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_sos_location

    override fun isSameAs(other: Item<*>): Boolean = other is SosLocationItem && location.id == other.location.id

    /**
     * Only the name is compared because it is the only location field the row displays; the click
     * lambda is not compared.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is SosLocationItem && location.name == other.location.name

    override fun getId(): Long = location.id.hashCode().toLong()
}
