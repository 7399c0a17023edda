/*
 * Shows a location name as a header row in a Groupie list. Any two headers count as the same item,
 * and their content differs only when their names differ. So a renamed location is rebound as a
 * changed row and is not removed and re-added.
 */
package ru.dortavo.smarthome.features.security.settings.model

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemSecuritySettingsLocationHeaderBinding

internal class LocationHeaderUi(
    val name: String
) : BindableItem<ItemSecuritySettingsLocationHeaderBinding>() {
    override fun isSameAs(other: Item<*>): Boolean = other is LocationHeaderUi

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is LocationHeaderUi && name == other.name
    }

    override fun bind(viewBinding: ItemSecuritySettingsLocationHeaderBinding, position: Int) {
        viewBinding.locationName.text = name
    }

    override fun initializeViewBinding(view: View): ItemSecuritySettingsLocationHeaderBinding =
        ItemSecuritySettingsLocationHeaderBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_security_settings_location_header
}
