/*
 * Lists the states of a device cell's power button. Each state pairs an IconButtonType with an
 * optional tinted icon and flags for enabled and loading. The loading states carry no icon.
 */
package ru.dortavo.smarthome.core.ui.kit.devicecell

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.telvolin.design.IconButtonType
import ru.dortavo.smarthome.core.ui.kit.R

enum class PowerButtonStateUi(
    val icon: Icon? = null,
    val type: IconButtonType,
    val enabled: Boolean = true,
    val isLoading: Boolean = false
) {
    ON(
        icon = Icon(R.drawable.ic_power_24, R.color.greyscale_900),
        type = IconButtonType.PRIMARY_ALTERNATIVE
    ),
    OFF(
        icon = Icon(R.drawable.ic_power_24, R.color.control_secondary_active),
        type = IconButtonType.BLUR
    ),
    DISABLED(
        icon = Icon(R.drawable.ic_power_24, R.color.control_inactive),
        type = IconButtonType.BLUR,
        enabled = false
    ),
    TURNING_ON(
        type = IconButtonType.BLUR,
        isLoading = true
    ),
    TURNING_OFF(
        type = IconButtonType.PRIMARY_ALTERNATIVE,
        isLoading = true
    );

    data class Icon(
        @DrawableRes val iconRes: Int,
        @ColorRes val iconColor: Int
    )

    companion object {

        /**
         * A device that is on goes to TURNING_OFF, which keeps ON's PRIMARY_ALTERNATIVE type. A
         * device that is off goes to TURNING_ON, which keeps OFF's BLUR type.
         */
        fun resolveProgressState(isDeviceTurnedOn: Boolean) = if (isDeviceTurnedOn) {
            TURNING_OFF
        } else {
            TURNING_ON
        }
    }
}
