/*
 * Sets a camera's battery badge: charging wins over low battery, a null flag counts as false, and
 * the badge hides when neither flag is true.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.camera

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.camera.domain.Camera

internal fun ImageView.setBatteryView(camera: Camera) {
    when {
        camera.isCharging == true -> {
            isVisible = true
            setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_battery_charging))
        }
        camera.isBatteryLow == true -> {
            isVisible = true
            setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_battery_low))
        }
        else -> isVisible = false
    }
}
