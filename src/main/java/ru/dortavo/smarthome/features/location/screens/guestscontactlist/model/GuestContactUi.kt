/*
 * A Groupie list row for one guest contact. Binding puts the thumbnail, name and masked phone onto
 * the row's root view. A click passes the formatted number to onContactClick. Both diff checks
 * compare only phone, so rows with the same phone count as the same, unchanged item. A changed
 * name or thumbnail alone is therefore not rebound.
 */
package ru.dortavo.smarthome.features.location.screens.guestscontactlist.model

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.databinding.ItemContactBinding
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots

class GuestContactUi(
    val name: String,
    val phone: String,
    val thumb: String? = null,
    val onContactClick: (String) -> Unit,
    private val imageLoader: ImageLoader
) : BindableItem<ItemContactBinding>() {

    override fun initializeViewBinding(view: View): ItemContactBinding {
        return ItemContactBinding.bind(view)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is GuestContactUi && other.phone == phone
    }

    /**
     * Name and thumb are ignored here, so an update that changes only them leaves the old row
     * content on screen.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is GuestContactUi && other.phone == phone
    }

    override fun ItemContactBinding.bindItem(position: Int, payloads: List<Any>) {
        root.apply {
            // A null or failing thumb falls back to the same placeholder used while loading, and
            // the 16 dp corner radius is converted to pixels for the loader.
            imageLoader.with(leftImage)
                .load(thumb)
                .placeholder(R.drawable.ic_guests_preview_placeholder)
                .centerCrop()
                .roundedCorners(16.fromDpToPx())
                .error(R.drawable.ic_guests_preview_placeholder)
                .into(leftImage)
            title = name
            subtitle = displayNumber
        }
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemContactBinding> {
        // The listener is set once per view holder and reads viewHolder.item when the click
        // happens, so a recycled holder reports the item currently bound to it, not the item that
        // created it.
        return super.createViewHolder(itemView).also { viewHolder ->
            itemView.setOnSingleClickListener {
                onContactClick((viewHolder.item as GuestContactUi).displayNumber)
            }
        }
    }

    /**
     * Same masking as ContactData, recomputed on every access, for each bind and each click.
     */
    val displayNumber: String
        get() {
            val mask = MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER).apply {
                setHideHardcodedHead(true)
            }
            mask.insertFront(phone.drop(1))
            return mask.toString()
        }

    override fun getLayout() = R.layout.item_contact
}
