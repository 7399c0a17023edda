/*
 * Shows a settings category header in a PrimaryTitle view, with wide title style and a text colour
 * that dims from primary to tertiary when the section is disabled.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import android.view.View
import android.widget.TextView
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.telvolin.design.PrimaryTitle
import ru.telvolin.design.TitleStyle
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemSettingsCategoryBinding

class CameraSettingsCategoryUI(
    val title: String,
    val isItemEnabled: Boolean
) : BindableItem<ItemSettingsCategoryBinding>() {

    override fun initializeViewBinding(view: View): ItemSettingsCategoryBinding {
        return ItemSettingsCategoryBinding.bind(view)
    }

    override fun bind(viewBinding: ItemSettingsCategoryBinding, position: Int) {
        val root: PrimaryTitle = viewBinding.root
        root.setTitle(title)
        root.titleStyle = TitleStyle.WIDE
        // The colour is set on the inner TextView found by id, so the PrimaryTitle layout must
        // contain titleView or this call fails on a null view.
        root.findViewById<TextView>(R.id.titleView).setTextColor(
            root.context.getColor(
                if (isItemEnabled) R.color.text_primary
                else R.color.text_tertiary
            )
        )
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Any two category items count as the same item, so a new title or enabled state is diffed
        // as a content change and rebinds the existing row.
        return other is CameraSettingsCategoryUI
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other is CameraSettingsCategoryUI) && other.title == title && other.isItemEnabled == isItemEnabled
    }

    override fun getLayout(): Int = R.layout.item_settings_category
}
