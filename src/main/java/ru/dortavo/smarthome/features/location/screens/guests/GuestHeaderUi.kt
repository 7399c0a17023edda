/*
 * Displays one header string as a Groupie list row: the item inflates item_guests_header, binds it
 * through the generated binding and writes its text into the root view. Identity and content
 * checks both compare only that text.
 */
package ru.dortavo.smarthome.features.location.screens.guests

import android.view.View
import com.xwray.groupie.Item
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemGuestsHeaderBinding

/**
 * Элемент списка, отображающий текст заголовка группы гостей.
 *
 * @property text текст заголовка
 */
class GuestHeaderUi(
    val text: String
) : BindableItem<ItemGuestsHeaderBinding>() {

    override fun getLayout(): Int = R.layout.item_guests_header

    override fun initializeViewBinding(view: View): ItemGuestsHeaderBinding {
        return ItemGuestsHeaderBinding.bind(view)
    }

    /**
     * Because identity is the text, a header whose text changes is diffed as one removed item and
     * one added item.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is GuestHeaderUi && other.text == text

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is GuestHeaderUi && other.text == text

    override fun ItemGuestsHeaderBinding.bindItem(position: Int, payloads: List<Any>) {
        root.text = text
    }
}
