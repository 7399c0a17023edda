/*
 * Renders one selectable radio row in a Groupie list and tells the diff engine how rows compare.
 * Rows are matched by name, redrawn when name, id or selection differ, and rebound with a payload
 * when name and id are unchanged. A user's pick is reported back by name through the callback.
 */
package ru.dortavo.smarthome.features.devices.ui.common

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemRadioBinding

data class RadioItemUi(
    val name: String,
    val id: String? = null,
    val isSelected: Boolean,
    private val onItemSelected: (String) -> Unit
) : BindableItem<ItemRadioBinding>() {
    override fun bind(viewBinding: ItemRadioBinding, position: Int) {
        viewBinding.rbItem.apply {
            viewBinding.rbItem.isChecked = this@RadioItemUi.isSelected
            viewBinding.rbItem.text = name
            // The pressed check means only a user tap reports a selection, so setting isChecked
            // during a rebind does not call onItemSelected.
            viewBinding.rbItem.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked && buttonView.isPressed) {
                    onItemSelected.invoke(name)
                }
            }
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is RadioItemUi &&
                other.name == name
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is RadioItemUi &&
                name == other.name &&
                id == other.id &&
                isSelected == other.isSelected
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        return if (newItem is RadioItemUi) {
            // Equal name and id leave selection as the only content that can differ, so a payload
            // lets the row rebind in place.
            if (newItem.name != name || newItem.id != id) null else PAYLOAD_MARKER
        } else {
            null
        }
    }

    override fun getLayout(): Int {
        return layoutId
    }

    override fun initializeViewBinding(view: View): ItemRadioBinding {
        return ItemRadioBinding.bind(view)
    }

    companion object {
        private const val PAYLOAD_MARKER: String = ""

        val layoutId: Int
            get() = R.layout.item_radio
    }
}
