/*
 * Shows one fixed description string as a settings list row, binding it into the layout's section
 * description view. Both identity and content checks compare only the text.
 */
package ru.dortavo.smarthome.core.ui.groupie

import android.view.View
import com.xwray.groupie.Item
import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.ui.databinding.ItemSettingsDescriptionBinding

class SettingsDescriptionUI(val text: String) : BindableItem<ItemSettingsDescriptionBinding>() {
    override fun getLayout(): Int =
        R.layout.item_settings_description

    override fun initializeViewBinding(view: View): ItemSettingsDescriptionBinding =
        ItemSettingsDescriptionBinding.bind(view)

    /**
     * Two rows with equal text count as the same row, and their content also matches, so the list
     * treats them as unchanged.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is SettingsDescriptionUI && other.text == text

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is SettingsDescriptionUI && other.text == text

    /**
     * Payloads are ignored, so every bind sets the whole text again.
     */
    override fun ItemSettingsDescriptionBinding.bindItem(position: Int, payloads: List<Any>) {
        sectionDescription.setTitle(text)
    }
}
