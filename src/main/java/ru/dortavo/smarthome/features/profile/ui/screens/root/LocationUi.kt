/*
 * A list item for a location. Tapping it hands the location to onClick, and its title is the
 * location name. Locations whose isOwner is false get a shared-access subtitle. The item counts as
 * the same when location.id matches, and it rebinds only when the name or the ownership changes.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.root

import android.view.View
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemProfileLocationBinding
import ru.dortavo.smarthome.features.location.domain.Location

internal data class LocationUi(
    val location: Location,
    val onClick: (Location) -> Unit,
) : BindableItem<ItemProfileLocationBinding>() {

    override fun isSameAs(other: Item<*>): Boolean = other is LocationUi && location.id == other.location.id

    /**
     * Only the name and ownership are compared, so changes to other fields are not a content change.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is LocationUi && location.name == other.location.name &&
            location.isOwner == other.location.isOwner

    /**
     * The stable id is the hash of location.id, which fits isSameAs; two ids whose hashes collide
     * would share one list id.
     */
    override fun getId(): Long = location.id.hashCode().toLong()

    override fun ItemProfileLocationBinding.bindItem(position: Int, payloads: List<Any>) {
        root.run {
            setOnSingleClickListener {
                onClick(location)
            }
            setTitle(location.name)
            // Owners get a null subtitle; the setter is called in both cases, so each bind sets
            // the subtitle afresh.
            val subtitle = if (location.isOwner) {
                null
            } else {
                context.getString(R.string.shared_access)
            }
            setSubtitle(subtitle)
        }
    }

    override fun initializeViewBinding(view: View) = ItemProfileLocationBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_profile_location
}
