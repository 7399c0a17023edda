/*
 * Renders a square new-entity tile in the newer layout, which shows only an icon and a title, and
 * reports a tap as the tile's NewEntityType. The click listener is attached once in
 * createViewHolder and reads whichever item the recycled holder currently holds. bindItem then
 * fills the icon and title on each bind.
 */
package ru.dortavo.smarthome.features.home.ui.screens.newentity.content

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.utils.android.getContext
import ru.dortavo.smarthome.databinding.ItemNewEntitySquareNewBinding
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.CategoryViewType

internal data class NewEntityDoubleNewDesignUi(
    private val itemType: NewEntityType,
    private val nameResId: Int,
    private val iconResId: Int,
    private val isNeedBadge: Boolean = false,
    private val onClick: (NewEntityType) -> Unit,
) : BindableItem<ItemNewEntitySquareNewBinding>() {

    override fun getLayout(): Int = R.layout.item_new_entity_square_new

    override fun getViewType(): Int = CategoryViewType.DOUBLE.ordinal

    override fun initializeViewBinding(view: View): ItemNewEntitySquareNewBinding = ItemNewEntitySquareNewBinding.bind(view)

    /**
     * Identity is by class only, so diffing treats any two of these tiles as the same slot and
     * relies on hasSameContentAs to detect changes.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is NewEntityDoubleNewDesignUi

    /**
     * This is the data-class equals, so every constructor property is compared, including onClick
     * and isNeedBadge.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = other is NewEntityDoubleNewDesignUi && other == this

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemNewEntitySquareNewBinding> {
        val groupieViewHolder = super.createViewHolder(itemView)
        itemView.setOnSingleClickListener {
            val item = groupieViewHolder.item as NewEntityDoubleNewDesignUi
            // The type is read from the holder's current item, so after rebinding the tap reports
            // the new tile's type.
            onClick(item.itemType)
        }
        return groupieViewHolder
    }

    override fun ItemNewEntitySquareNewBinding.bindItem(position: Int, payloads: List<Any>) {
        ivNewEntity.setImageResource(iconResId)
        tvNewEntityTitle.text = getContext().getString(nameResId)
    }
}
