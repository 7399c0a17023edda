/*
 * Binds a SwitchSettings model to a switch row and reports each toggle as a new copy of the model
 * rather than changing its own state. Diffing treats rows at the same position as one item and
 * rebinds a row only when the model's fields differ.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.ItemUiKitSettingsSwitchBinding

data class SwitchSettingsUi(
    val settings: SettingsType.SwitchSettings,
    val onChanged: (SettingsType.SwitchSettings) -> Unit
) : BindableItem<ItemUiKitSettingsSwitchBinding>() {

    override fun ItemUiKitSettingsSwitchBinding.bindItem(position: Int, payloads: List<Any>) {
        root.title = settings.label
        // Detach the listener so restoring the checked state does not report a change
        root.setOnCheckedChangeListener { }
        root.setSwitchChecked(settings.isChecked)
        // Toggling sends settings.copy with the new state, and this item keeps the old value until
        // a new list is submitted.
        root.setOnCheckedChangeListener { onChanged(settings.copy(isChecked = it)) }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemUiKitSettingsSwitchBinding>) {
        super.unbind(viewHolder)
        // The empty listener stops a recycled view from reporting into this item's callback.
        viewHolder.binding.root.setOnCheckedChangeListener { }
    }

    override fun getLayout(): Int = R.layout.item_ui_kit_settings_switch

    override fun initializeViewBinding(view: View): ItemUiKitSettingsSwitchBinding {
        return ItemUiKitSettingsSwitchBinding.bind(view)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is SwitchSettingsUi && other.settings.position == this.settings.position
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Data class equality covers position, label and isChecked, so a change to any of them
        // rebinds the row.
        return if (other is SwitchSettingsUi) other.settings == this.settings else false
    }
}
