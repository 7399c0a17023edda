/*
 * Renders one square tile in the new-entity picker and reports a tap as the tile's NewEntityType.
 * The adapter calls createViewHolder once per view, which attaches one click listener, and calls
 * bindItem each time the view is reused for an item. The listener reads the item currently bound
 * to the holder, so a recycled view reports its present item's type. bindItem reapplies every
 * visual state each time because a reused view still carries the last item's values.
 */
package ru.dortavo.smarthome.features.home.ui.screens.newentity.content

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.utils.android.getContext
import ru.dortavo.smarthome.databinding.ItemNewEntitySquareBinding
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.CategoryViewType

internal data class NewEntityDoubleItem(
    private val itemType: NewEntityType,
    private val nameResId: Int,
    private val iconResId: Int,
    private val iconTint: Int? = null,
    private val isNeedBadge: Boolean = false,
    private val onClick: (NewEntityType) -> Unit,
) : BindableItem<ItemNewEntitySquareBinding>() {

    override fun getLayout(): Int = R.layout.item_new_entity_square

    override fun getViewType(): Int = CategoryViewType.DOUBLE.ordinal

    override fun initializeViewBinding(view: View): ItemNewEntitySquareBinding = ItemNewEntitySquareBinding.bind(view)

    /**
     * Any two NewEntityDoubleItem instances count as the same item, whatever their type or
     * resources.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is NewEntityDoubleItem

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemNewEntitySquareBinding> {
        val groupieViewHolder = super.createViewHolder(itemView)
        itemView.setOnSingleClickListener {
            val item = groupieViewHolder.item as NewEntityDoubleItem
            // The type comes from the bound item, but the callback invoked is the one captured
            // from the item that created this holder.
            onClick(item.itemType)
        }
        return groupieViewHolder
    }

    override fun ItemNewEntitySquareBinding.bindItem(position: Int, payloads: List<Any>) {
        ivNewEntity.setImageResource(iconResId)
        // Without this reset, an untinted item bound to a recycled view would keep the previous
        // item's tint.
        ivNewEntity.clearColorFilter()
        iconTint?.let { tintResId ->
            val tintColor = ContextCompat.getColor(root.context, tintResId)
            ivNewEntity.setColorFilter(tintColor)
        }
        tvNewEntityTitle.text = getContext().getString(nameResId)
        badgeNewEntity.isVisible = isNeedBadge
        // A badged tile dims its title to the tertiary colour, and any other tile uses the primary
        // colour.
        val textColor = if (isNeedBadge) R.color.text_tertiary else R.color.text_primary
        val tintColor = ContextCompat.getColor(getContext(), textColor)
        tvNewEntityTitle.setTextColor(tintColor)
    }
}
