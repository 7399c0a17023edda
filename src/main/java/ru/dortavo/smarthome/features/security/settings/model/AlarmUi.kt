/*
 * Shows one alarm as a Groupie list row: bind puts the icon and name into the layout's cell view.
 * The diff matches any AlarmUi with any other, and redraws it only when the name or icon differs.
 */
package ru.dortavo.smarthome.features.security.settings.model

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemSecuritySettingsAlarmBinding

class AlarmUi(val icon: Int, val name: String) : BindableItem<ItemSecuritySettingsAlarmBinding>() {
    override fun bind(viewBinding: ItemSecuritySettingsAlarmBinding, position: Int) {
        with(viewBinding.cell) {
            setLeftDrawable(icon)
            setTitle(name)
        }
    }

    /**
     * Every AlarmUi counts as the same row whatever its fields, so hasSameContentAs alone decides
     * whether the row is rebound.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is AlarmUi
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is AlarmUi && name == other.name && icon == other.icon
    }

    override fun initializeViewBinding(view: View): ItemSecuritySettingsAlarmBinding {
        return ItemSecuritySettingsAlarmBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_security_settings_alarm
    }
}
