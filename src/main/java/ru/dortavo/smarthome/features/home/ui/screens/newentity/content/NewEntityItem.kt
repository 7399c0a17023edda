/*
 * Renders a single-row entry in the new-entity picker under the SINGLE view type, and reports a
 * tap as its NewEntityType. The holder's one click listener, set in createViewHolder, casts the
 * holder's current item, so it stays correct after the view is rebound to another entry. bindItem
 * writes the title and left icon into the root view and tints that icon on every bind.
 */
package ru.dortavo.smarthome.features.home.ui.screens.newentity.content

import android.view.View
import androidx.core.content.ContextCompat
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.utils.android.getContext
import ru.dortavo.smarthome.databinding.ItemNewEntityBinding
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.CategoryViewType

internal data class NewEntityItem(
    val itemType: NewEntityType,
    private val nameResId: Int,
    private val iconResId: Int,
    private val onClick: (NewEntityType) -> Unit,
) : BindableItem<ItemNewEntityBinding>() {

    override fun getLayout() = R.layout.item_new_entity

    override fun getViewType() = CategoryViewType.SINGLE.ordinal

    override fun initializeViewBinding(view: View) = ItemNewEntityBinding.bind(view)

    /**
     * Every NewEntityItem matches every other by identity, so changes are found only through
     * content comparison.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is NewEntityItem

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemNewEntityBinding> {
        val groupieViewHolder = super.createViewHolder(itemView)
        itemView.setOnSingleClickListener {
            val item = groupieViewHolder.item as NewEntityItem
            onClick(item.itemType)
        }

        return groupieViewHolder
    }

    override fun ItemNewEntityBinding.bindItem(position: Int, payloads: List<Any>) {
        root.setTitle(getContext().getString(nameResId))
        root.setLeftDrawable(iconResId)
        // The tint is reapplied on each bind, so every row's icon shows greyscale_0 whatever
        // colours the drawable has.
        root.binding.leftIcon.setColorFilter(
            ContextCompat.getColor(
                root.context,
                R.color.greyscale_0
            )
        )
    }
}
