/*
 * Shows a section header row in a Groupie list. The row has a title, a widget whose visibility
 * follows showWidget, and an add button. The add button is visible only when onAddClick is given,
 * and a tap calls that callback through a single-click listener. Any two headers count as the same
 * item. Their content is compared by title, widget visibility and icon. A non-zero icon is set on
 * the widget image.
 */
package ru.dortavo.smarthome.features.security.settings.model

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemSecuritySettingsSectionHeaderBinding

internal class SectionHeaderUi(
    val title: String,
    val showWidget: Boolean = false,
    @DrawableRes val icon: Int = 0,
    val onAddClick: (() -> Unit)?
) : BindableItem<ItemSecuritySettingsSectionHeaderBinding>() {
    override fun isSameAs(other: Item<*>): Boolean = other is SectionHeaderUi

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is SectionHeaderUi && other.title == title && showWidget == other.showWidget && icon == other.icon
    }

    override fun bind(viewBinding: ItemSecuritySettingsSectionHeaderBinding, position: Int) {
        viewBinding.widget.isVisible = showWidget
        if (icon != 0) viewBinding.widgetIcon.setImageResource(icon)
        viewBinding.securitySettingsSectionTitle.text = title
        viewBinding.securitySettingsSectionAdd.apply {
            if (onAddClick == null) {
                isVisible = false
            } else {
                isVisible = true
                setOnSingleClickListener { onAddClick.invoke() }
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemSecuritySettingsSectionHeaderBinding =
        ItemSecuritySettingsSectionHeaderBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_security_settings_section_header
}
