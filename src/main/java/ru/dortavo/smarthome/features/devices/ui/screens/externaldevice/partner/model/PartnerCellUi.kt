/*
 * Renders one partner row in a Groupie list with the partner's name and rounded icon, plus
 * controls that depend on whether the partner is linked. Identity, content and change-payload
 * checks let the list update a row in place. When only reSyncInProgress or isCrudBlocked change,
 * the row is refreshed with a payload. bindItem always recomputes control visibility and tint, and
 * skips the click, text and image binding when that payload is present. Taps are forwarded as
 * PartnerLinkEvents through onEvent.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.model

import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.databinding.ItemPartnerCellBinding
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.CategoryViewType
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerLinkEvents
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain.PartnerMeta

data class PartnerCellUi(
    val partnerMeta: PartnerMeta,
    val reSyncInProgress: Boolean = false,
    val isCrudBlocked: Boolean = false,
    private val imageLoader: ImageLoader,
    val onEvent: (PartnerLinkEvents) -> Unit
) : BindableItem<ItemPartnerCellBinding>() {

    private companion object {
        // Payload for updates that only change the link/re-sync state of the cell
        const val PROGRESS_CHANGE_PAYLOAD = "PROGRESS_CHANGE_PAYLOAD"
    }

    override fun getViewType(): Int = CategoryViewType.SINGLE.ordinal

    /**
     * Two partner cells count as the same item when they share a partnerId, so a changed partner
     * updates this cell in place.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is PartnerCellUi && other.partnerMeta.partnerId == partnerMeta.partnerId
    }

    /**
     * Data-class equality compares every constructor property, including imageLoader and the
     * onEvent lambda, so a new lambda instance makes the content differ.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is PartnerCellUi && other == this
    }

    /**
     * When partnerMeta, onEvent and imageLoader all match, only reSyncInProgress or isCrudBlocked
     * can differ. For example, a change of reSyncInProgress from false to true yields the payload.
     * Any other difference returns null, which gives a full rebind.
     */
    override fun getChangePayload(newItem: Item<*>): Any? = when {
        newItem is PartnerCellUi
            && newItem.partnerMeta == partnerMeta
            && onEvent == newItem.onEvent
            && imageLoader == newItem.imageLoader -> PROGRESS_CHANGE_PAYLOAD

        else -> null
    }

    override fun initializeViewBinding(view: View) = ItemPartnerCellBinding.bind(view)

    override fun getLayout(): Int =
        R.layout.item_partner_cell

    override fun ItemPartnerCellBinding.bindItem(position: Int, payloads: List<Any>) {

        if (partnerMeta.isLinked) {
            // During re-sync the controls are blocked whatever isCrudBlocked says, and the spinner
            // takes the re-sync icon's place.
            if (reSyncInProgress) {
                toggleCrudBlocked(true)
                ivChevron.isVisible = false
                ibDeletePartner.isVisible = true
                ivReSyncPartner.isVisible = false
                ivReSyncPartnerProgress.isVisible = true
            } else {
                toggleCrudBlocked(isCrudBlocked)
                ivChevron.isVisible = false
                ibDeletePartner.isVisible = true
                ivReSyncPartner.isVisible = true
                ivReSyncPartnerProgress.isVisible = false
            }
        } else {
            // Unlinked partners show only the chevron; toggleCrudBlocked is not called here
            // because both controls are hidden.
            ivChevron.isVisible = true
            ibDeletePartner.isVisible = false
            ivReSyncPartner.isVisible = false
            ivReSyncPartnerProgress.isVisible = false
        }

        // Visibility is set above this check so that payload updates still refresh it. The
        // listener, background, text and icon below are left as they were bound before.
        if (payloads.contains(PROGRESS_CHANGE_PAYLOAD)) {
            return
        }

        root.setOnSingleClickListener {
            onEvent(PartnerLinkEvents.ShowInfo(partnerMeta.partnerId))
        }

        root.setBackgroundResource(R.drawable.background_item_new_entity)

        tvPartner.text = partnerMeta.name

        // The 16 dp corner radius is converted to pixels before loading, and defaultImageError
        // sets the fallback used when the icon fails to load.
        imageLoader.with(ivPartner)
            .load(partnerMeta.icon)
            .roundedCorners(fromDpToPx(16))
            .defaultImageError()
            .into(ivPartner)

    }

    /**
     * The blocked state tints both controls with icon_tertiary and installs empty listeners, which
     * replace any earlier Delete/ReSync handlers so that taps do nothing. The unblocked state uses
     * greyscale_0 and sends Delete with partnerId, or ReSync with partnerId and app.
     */
    private fun ItemPartnerCellBinding.toggleCrudBlocked(isCrudBlocked: Boolean) {
        if (isCrudBlocked) {
            ibDeletePartner.setDrawableTint(root.context.getColor(R.color.icon_tertiary))
            ivReSyncPartner.setDrawableTint(root.context.getColor(R.color.icon_tertiary))
            ibDeletePartner.setOnSingleClickListener {}
            ivReSyncPartner.setOnSingleClickListener {}
        } else {
            ibDeletePartner.setDrawableTint(root.context.getColor(R.color.greyscale_0))
            ivReSyncPartner.setDrawableTint(root.context.getColor(R.color.greyscale_0))
            ibDeletePartner.setOnSingleClickListener {
                onEvent(PartnerLinkEvents.Delete(partnerMeta.partnerId))
            }
            ivReSyncPartner.setOnSingleClickListener {
                onEvent(PartnerLinkEvents.ReSync(partnerMeta.partnerId, partnerMeta.app))
            }
        }
    }

}
