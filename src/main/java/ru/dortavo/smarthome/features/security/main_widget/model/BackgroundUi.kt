/*
 * Maps a WidgetUiType to a fixed background look for the security widget: an opacity flag, a color
 * resource and an optional waves drawable. Each call of mapFrom returns one of four shared
 * singleton objects, so no instances are built.
 */
package ru.dortavo.smarthome.features.security.main_widget.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.dortavo.smarthome.R

sealed class BackgroundUi(
    val hasOpacity: Boolean,
    @ColorRes val color: Int,
    @DrawableRes val waves: Int?,
) {
    object On : BackgroundUi(
        hasOpacity = false,
        color = android.R.color.black,
        waves = R.drawable.img_security_widget_waves_on,
    )

    object Off : BackgroundUi(
        hasOpacity = true,
        color = R.color.white,
        waves = R.drawable.img_security_widget_waves_off,
    )

    /**
     * This is the only variant without a waves drawable, so readers of waves must handle null.
     */
    object Alarm : BackgroundUi(
        hasOpacity = false,
        color = R.color.accent_negative_inverted,
        waves = null,
    )

    object Inactive : BackgroundUi(
        hasOpacity = true,
        color = R.color.white,
        waves = R.drawable.img_security_widget_waves_unset,
    )

    companion object {
        /**
         * ARMED maps to Alarm, not On. The when has no else branch, so a new WidgetUiType value
         * will not compile until it is mapped here.
         */
        fun mapFrom(type: WidgetUiType): BackgroundUi = when (type) {
            WidgetUiType.ARMED -> Alarm
            WidgetUiType.SECURITY_ON -> On
            WidgetUiType.SECURITY_OFF -> Off
            WidgetUiType.INACTIVE -> Inactive
        }
    }
}
