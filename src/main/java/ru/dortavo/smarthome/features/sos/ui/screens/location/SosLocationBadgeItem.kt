/*
 * A read-only badge row that shows a location's name in the tertiary text colour. The diff
 * identifies a row by location id and treats it as changed only when the name differs.
 */
package ru.dortavo.smarthome.features.sos.ui.screens.location

import android.view.View
import com.xwray.groupie.Item
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemSosLocationBadgeBinding
import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.sos.R

class SosLocationBadgeItem(
    private val location: Location
) : BindableItem<ItemSosLocationBadgeBinding>() {

    override fun getLayout(): Int = ru.dortavo.smarthome.R.layout.item_sos_location_badge

    /**
     * The stable id comes from the hash of location.id, which lines up with the id comparison in
     * isSameAs.
     */
    override fun getId(): Long = location.id.hashCode().toLong()

    override fun initializeViewBinding(view: View): ItemSosLocationBadgeBinding {
        return ItemSosLocationBadgeBinding.bind(view)
    }

    override fun ItemSosLocationBadgeBinding.bindItem(position: Int, payloads: List<Any>) {
        root.setTitle(location.name)
        root.setTitleColor(R.color.text_tertiary)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is SosLocationBadgeItem && location.id == other.location.id
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Only the name is compared because bindItem displays nothing else, so changes to other
        // Location fields leave the row as it is.
        return other is SosLocationBadgeItem && location.name == other.location.name
    }
}
