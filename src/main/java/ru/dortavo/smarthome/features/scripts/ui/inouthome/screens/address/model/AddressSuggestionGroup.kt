/*
 * A Groupie list item that shows one address suggestion as a cell with a title and subtitle, and
 * hands the suggestion to the onClick callback when the cell is tapped.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address.model

import android.view.View

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.databinding.ItemCellWithRightIconBinding
import ru.dortavo.smarthome.features.location.domain.AddressSuggestion

data class AddressSuggestionGroup(
    val suggestion: AddressSuggestion,
    val title: String,
    val subTitle: String,
    val onClick: (AddressSuggestion) -> Unit
) : BindableItem<ItemCellWithRightIconBinding>() {

    override fun initializeViewBinding(view: View): ItemCellWithRightIconBinding =
        ItemCellWithRightIconBinding.bind(view)

    override fun bind(viewBinding: ItemCellWithRightIconBinding, position: Int) = with(viewBinding.root) {
        setRightIcon(0)
        // This is qualified because inside with(root) a bare title could resolve to a member of
        // the view instead.
        setTitle(this@AddressSuggestionGroup.title)
        setSubtitle(subTitle)
        setOnClickListener { onClick(suggestion) }

    }

    /**
     * Any two suggestion items count as the same item, so diffing matches them by type alone.
     */
    override fun isSameAs(other: Item<*>) = other is AddressSuggestionGroup

    override fun getLayout() = R.layout.item_cell_with_right_icon
}
