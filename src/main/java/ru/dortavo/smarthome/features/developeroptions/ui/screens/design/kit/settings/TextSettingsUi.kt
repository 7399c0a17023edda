/*
 * Binds a TextSettings model to a labelled text field and reports edits to onChanged through a
 * TextSettingsWatcher that belongs to the item. The watcher is attached in bindItem after the text
 * is set and removed in unbind, so setting the initial text while binding is not reported.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings

import android.text.InputType
import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.ItemUiKitSettingsTextBinding

data class TextSettingsUi(
    val settings: SettingsType.TextSettings,
    val onChanged: (SettingsType.TextSettings) -> Unit,
    val isNumericInput: Boolean = false
) : BindableItem<ItemUiKitSettingsTextBinding>() {

    /**
     * The watcher is created once per item and reused, so unbind removes the same instance that
     * bindItem added.
     */
    private val textWatcher by lazy { TextSettingsWatcher(this) }

    override fun ItemUiKitSettingsTextBinding.bindItem(position: Int, payloads: List<Any>) {
        root.topLabel = settings.topLabel
        // The text is assigned only when it differs, so the field is left untouched when it
        // already shows this value.
        if (root.text != settings.text) root.text = settings.text
        root.editText.addTextChangedListener(textWatcher)
        root.editText.inputType = if (isNumericInput) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemUiKitSettingsTextBinding>) {
        super.unbind(viewHolder)
        viewHolder.binding.root.editText.removeTextChangedListener(textWatcher)
    }

    override fun getLayout(): Int = R.layout.item_ui_kit_settings_text

    override fun initializeViewBinding(view: View): ItemUiKitSettingsTextBinding {
        return ItemUiKitSettingsTextBinding.bind(view)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is TextSettingsUi && other.settings.position == this.settings.position
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Because content always counts as equal, a new list never rebinds a row at an existing
        // position, so the model does not overwrite the field's text while the user types.
        return true
    }
}
