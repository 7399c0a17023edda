/*
 * Defines a Groupie list cell for an entity type that is not available yet, drawn in muted colors
 * with a "soon" badge. Groupie binds it through the badge-cell layout. A single-click listener,
 * set when the view holder is created, passes the bound item's type to onClick.
 */
package ru.dortavo.smarthome.features.home.ui.screens.newentity.content

import android.content.res.ColorStateList
import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemCellBadgeBinding
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.CategoryViewType

data class NewEntityComingSoonUi(
    val itemType: NewEntityType,
    private val nameResId: Int,
    private val iconResId: Int,
    private val onClick: (NewEntityType) -> Unit,
) : BindableItem<ItemCellBadgeBinding>() {

    /**
     * The view type comes from the coming-soon category constant, so these cells share view
     * holders with any item that returns the same ordinal.
     */
    override fun getViewType(): Int = CategoryViewType.SINGLE_SECTION_COMING_SOON.ordinal

    override fun getLayout(): Int = R.layout.item_cell_badge

    override fun initializeViewBinding(view: View): ItemCellBadgeBinding {
        return ItemCellBadgeBinding.bind(view)
    }

    /**
     * Any two coming-soon cells count as the same item, so the diff treats a change between them
     * as a content update, not a move.
     */
    override fun isSameAs(other: Item<*>) = other is NewEntityComingSoonUi

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Data-class equality compares the type, both resource ids and the onClick lambda, so a
        // new lambda instance marks the content as changed.
        return other is NewEntityComingSoonUi && other == this
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemCellBadgeBinding> {
        val viewHolder = super.createViewHolder(itemView)
        // The listener is set once per holder and reads viewHolder.item at click time, so a
        // recycled holder reports the item currently bound to it.
        itemView.setOnSingleClickListener {
            onClick((viewHolder.item as NewEntityComingSoonUi).itemType)
        }
        return viewHolder
    }

    override fun ItemCellBadgeBinding.bindItem(position: Int, payloads: List<Any>) = with(root) {
        title = context.getString(nameResId)
        binding.titleView.setTextAppearance(R.style.MTS_Typography2_P3_MediumCompact)
        titleColor = R.color.text_tertiary
        setLeftDrawable(iconResId)
        leftImage.imageTintList = ColorStateList.valueOf(context.getColor(R.color.icon_tertiary))
        badgeText = context.getString(R.string.soon)
        badgeView?.setTextColor(context.getColor(R.color.greyscale_400))
        badgeColor = context.getColor(R.color.greyscale_700)
        // Makes the block's result explicitly Unit, the type bindItem returns.
        Unit
    }
}
