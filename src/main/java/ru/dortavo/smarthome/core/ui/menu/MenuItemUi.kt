/*
 * Binds a MenuItem into a groupie row of the modal menu layout. On every bind it asks isInProgress
 * whether to show a loading state, and it passes clicks to onItemClick together with the bound
 * position. isSameAs and hasSameContentAs tell the diff which rows match.
 */
package ru.dortavo.smarthome.core.ui.menu

import android.view.View
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.ui.databinding.ItemMenuInModalBinding
import ru.dortavo.smarthome.core.ui.groupie.BindableItem

data class MenuItemUi(
    private val item: MenuItem,
    private val isInProgress: (MenuItem) -> Boolean,
    private val onItemClick: (MenuItem, Int) -> Unit
): BindableItem<ItemMenuInModalBinding>() {
    override fun ItemMenuInModalBinding.bindItem(position: Int, payloads: List<Any>) {
        with(root) {
            // While loading, the row stops taking clicks and shows its right-side content. This
            // step also runs on partial rebinds.
            val isLoading = isInProgress(item)
            isClickable = !isLoading
            if (isLoading) showRightContent() else hideRightContent()
            // Partial rebinds only refresh the progress state
            if (payloads.isNotEmpty()) return
            setTitle(item.text)
            setLeftDrawable(item.icon)
            isNegative = item.isNegative
        }
        // The listener is set on every bind, partial ones included, so the captured position is
        // always the one from the latest bind.
        cellFacesModalItem.setOnSingleClickListener {
            onItemClick(item, position)
        }
    }

    override fun getLayout(): Int = R.layout.item_menu_in_modal

    override fun initializeViewBinding(view: View) = ItemMenuInModalBinding.bind(view)

    /**
     * Rows with the same icon and text count as the same row, even when their actions differ.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is MenuItemUi && other.item.icon == item.icon && other.item.text == item.text
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is MenuItemUi && other.item.isNegative == item.isNegative
    }
}

fun MenuItem.toUi(isInProgress: (MenuItem) -> Boolean, onItemClick: (MenuItem, Int) -> Unit) =
    MenuItemUi(this, isInProgress, onItemClick)
