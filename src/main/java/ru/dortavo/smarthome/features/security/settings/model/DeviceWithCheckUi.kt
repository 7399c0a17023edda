/*
 * Renders a selectable device row with a check mark, and rebuilds such rows from any
 * DeviceTriggerUi list. bind hides the placeholder that DeviceEmptyState shows, fills the device
 * cell and sends a tap to toggleCallback with this row's id. The diff matches rows by id and
 * redraws them when any data-class field differs.
 */
package ru.dortavo.smarthome.features.security.settings.model

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.ItemSecuritySettingsDeviceBinding

data class DeviceWithCheckUi(
    override val id: String,
    override val icon: Int,
    override val name: String,
    override val location: String,
    override val isActive: Boolean,
    override val isOnline: Boolean,
    val toggleCallback: (deviceId: String) -> Unit,
    override val type: Int
) : BindableItem<ItemSecuritySettingsDeviceBinding>(),
    DeviceTriggerUi {
    override fun getLayout(): Int {
        return R.layout.item_security_settings_device
    }

    override fun bind(viewBinding: ItemSecuritySettingsDeviceBinding, position: Int) {
        viewBinding.placeholder.hide()
        viewBinding.deviceContent.apply {
            // The listener is replaced on every bind, so a recycled view reports the id of the row
            // bound last rather than the id of an earlier row.
            setOnSingleClickListener { toggleCallback(this@DeviceWithCheckUi.id) }
            show()
            setLeftDrawable(icon)
            setTitle(name)
            setRightIcon(if (isActive) R.drawable.ic_check_on else R.drawable.ic_check_off)
        }
    }

    override fun initializeViewBinding(view: View): ItemSecuritySettingsDeviceBinding {
        return ItemSecuritySettingsDeviceBinding.bind(view)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is DeviceWithCheckUi && other.id == id
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Data-class equality compares every constructor field, toggleCallback included, so two
        // rows with equal data but different lambda instances count as changed and get rebound.
        return other is DeviceWithCheckUi && other == this
    }

    override fun toggleIsActive(isActive: Boolean): DeviceTriggerUi {
        // The result takes the argument as the new flag: toggleIsActive(true) gives an
        // active copy.
        return copy(isActive = isActive)
    }

    companion object {
        fun mapListFrom(
            devices: List<DeviceTriggerUi>,
            toggleCallback: (deviceId: String) -> Unit
        ): List<DeviceWithCheckUi> {
            // Each source item is copied field by field and given the one shared callback. Order
            // and duplicates are kept, and an empty list gives an empty list.
            return devices.map {
                DeviceWithCheckUi(
                    id = it.id,
                    name = it.name,
                    location = it.location,
                    icon = it.icon,
                    isActive = it.isActive,
                    type = it.type,
                    isOnline = it.isOnline,
                    toggleCallback = toggleCallback
                )
            }
        }
    }
}
