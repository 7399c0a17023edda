/*
 * Shows one text-variant setting as a Groupie list row. Binding puts the setting's title and
 * selected value on the root view. A single click passes the whole setting back through the
 * supplied callback, so the owner decides what changes.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings

import android.view.View
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.ItemUiKitSettingsTextVariantBinding

data class TextVariantSettingsUi(
    val settings: SettingsType.TextVariantSettings,
    val onClicked: (SettingsType.TextVariantSettings) -> Unit
) : BindableItem<ItemUiKitSettingsTextVariantBinding>() {
    /**
     * Row identity is the setting's position alone, so an item whose title or selection changed is
     * still treated as the same row and updated in place.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is TextVariantSettingsUi && other.settings.position == settings.position

    /**
     * Content equality compares only the settings, not the callback, so a new lambda alone never
     * counts as a change.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        (other as? TextVariantSettingsUi)?.settings == settings

    override fun getLayout(): Int = R.layout.item_ui_kit_settings_text_variant

    override fun initializeViewBinding(view: View): ItemUiKitSettingsTextVariantBinding =
        ItemUiKitSettingsTextVariantBinding.bind(view)

    override fun ItemUiKitSettingsTextVariantBinding.bindItem(
        position: Int,
        payloads: List<Any>
    ) {
        root.setTitle(settings.title)
        root.setData(settings.selected)

        // The listener captures the settings bound now, and each rebind replaces it with the
        // current ones.
        root.setOnSingleClickListener { onClicked(settings) }
    }
}
