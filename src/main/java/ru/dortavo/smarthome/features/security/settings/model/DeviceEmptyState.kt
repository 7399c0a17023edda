/*
 * Shows placeholder text in the same row layout that device rows use. bind hides the device
 * content and shows the placeholder, the reverse of DeviceWithCheckUi.bind, so a recycled view
 * comes out right for either kind of row.
 */
package ru.dortavo.smarthome.features.security.settings.model

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.ItemSecuritySettingsDeviceBinding

class DeviceEmptyState(val description: String) : BindableItem<ItemSecuritySettingsDeviceBinding>() {
    override fun bind(viewBinding: ItemSecuritySettingsDeviceBinding, position: Int) {
        viewBinding.deviceContent.hide()
        viewBinding.placeholder.show()
        viewBinding.placeholder.setText(description)
    }

    /**
     * Every DeviceEmptyState matches every other regardless of description; with no
     * hasSameContentAs override, the base Item comparison decides whether a new description gets
     * rebound.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is DeviceEmptyState
    }

    override fun initializeViewBinding(view: View): ItemSecuritySettingsDeviceBinding {
        return ItemSecuritySettingsDeviceBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_security_settings_device
    }
}
