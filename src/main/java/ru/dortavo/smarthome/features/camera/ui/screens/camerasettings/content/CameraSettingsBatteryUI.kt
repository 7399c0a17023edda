/*
 * Shows a camera battery row in a Groupie list: the percentage as plain text, a charging icon
 * visible only while charging, and a battery image chosen by percentage range. Identity and
 * content checks compare the same two fields, so any change in level or charging state is diffed
 * as a different item rather than a rebind.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.utils.android.getContext
import ru.dortavo.smarthome.databinding.ItemCameraSettingsBatteryBinding

class CameraSettingsBatteryUI(
    val batteryPercentage: Int,
    val isCharging: Boolean
) : BindableItem<ItemCameraSettingsBatteryBinding>() {

    override fun initializeViewBinding(view: View): ItemCameraSettingsBatteryBinding {
        return ItemCameraSettingsBatteryBinding.bind(view)
    }

    /**
     * Because identity uses both fields, two items judged the same always have equal content, so
     * hasSameContentAs never reports a change for them.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return (other is CameraSettingsBatteryUI &&
            other.batteryPercentage == batteryPercentage &&
            other.isCharging == isCharging
            )
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other is CameraSettingsBatteryUI &&
            other.batteryPercentage == batteryPercentage &&
            other.isCharging == isCharging
            )
    }

    override fun ItemCameraSettingsBatteryBinding.bindItem(position: Int, payloads: List<Any>) {
        batteryPercentageTextView.text = batteryPercentage.toString()
        batteryChargingImageView.isVisible = isCharging
        // Ranges are inclusive and uneven. For example, 35 picks the 31..39 image, while 100,
        // anything above it and any negative value fall to else and get the full-battery image.
        batteryImageView.setImageDrawable(
            ContextCompat.getDrawable(
                getContext(),
                when (batteryPercentage) {
                    in 0..10 -> R.drawable.img_battery_level_0_10
                    in 11..30 -> R.drawable.img_battery_level_11_30
                    in 31..39 -> R.drawable.img_battery_level_31_39
                    in 40..49 -> R.drawable.img_battery_level_40_49
                    in 50..69 -> R.drawable.img_battery_level_50_69
                    in 70..79 -> R.drawable.img_battery_level_70_79
                    in 80..99 -> R.drawable.img_battery_level_80_99
                    else -> R.drawable.img_battery_level_100

                }
            )
        )
    }

    override fun getLayout(): Int = R.layout.item_camera_settings_battery
}
