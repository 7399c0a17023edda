/*
 * Wraps one KitItem as a Groupie row that shows its label and forwards taps to the callback
 * supplied by UiKitViewModel.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit

import android.view.View

import com.xwray.groupie.Item

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.ItemUiKitBinding

data class KitItemUi(
    private val item: KitItem,
    private val onClick: (KitItem) -> Unit,
): BindableItem<ItemUiKitBinding>() {

    override fun initializeViewBinding(view: View) = ItemUiKitBinding.bind(view)

    /**
     * Runs on every bind, so a recycled view always gets the title and listener of the item now
     * bound to it.
     */
    override fun ItemUiKitBinding.bindItem(position: Int, payloads: List<Any>) {
        root.setOnSingleClickListener { onClick(item) }
        root.setTitle(item.label)
    }

    override fun getLayout() = R.layout.item_ui_kit

    /**
     * Identity depends on the KitItem alone, so two rows for the same entry match even if their
     * callbacks differ.
     */
    override fun isSameAs(other: Item<*>) = other is KitItemUi && item == other.item
}
