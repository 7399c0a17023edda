/*
 * Builds the UI model for the security widget's description area: a text, an optional drawable
 * icon, an optional armed time and a WidgetDescriptionStyles entry. The four armed factories
 * differ only in the string resource and icon they pick. Each one resolves its text through
 * ResourcesProvider and pairs it with the ARMED style, while default takes ready text and gives no
 * icon.
 */
package ru.dortavo.smarthome.features.security.main_widget.model

import androidx.annotation.DrawableRes
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.security.main_widget.params.WidgetDescriptionStyles

/**
 * None of the factories passes title, so every instance they build uses the same string resource.
 * icon and armedTime are nullable so the non-armed case can leave both out.
 */
data class WidgetDescriptionUi(
    val description: String,
    @DrawableRes
    val icon: Int?,
    val armedTime: String?,
    val styles: WidgetDescriptionStyles,
    val title: Int = R.string.security_widget_title
) {
    companion object {
        /**
         * The caller's armedTime is passed through unchanged, null included. Only the description
         * and icon are chosen per alarm kind.
         */
        fun leakArmed(resourcesProvider: ResourcesProvider, armedTime: String?): WidgetDescriptionUi {
            return WidgetDescriptionUi(
                description = resourcesProvider.getString(R.string.security_leak_alarm),
                icon = R.drawable.ic_security_widget_leak,
                armedTime = armedTime,
                styles = WidgetDescriptionStyles.ARMED
            )
        }

        fun smokeArmed(resourcesProvider: ResourcesProvider, armedTime: String?): WidgetDescriptionUi {
            return WidgetDescriptionUi(
                description = resourcesProvider.getString(R.string.security_smoke_alarm),
                icon = R.drawable.ic_security_widget_fire,
                armedTime = armedTime,
                styles = WidgetDescriptionStyles.ARMED
            )
        }

        fun gasArmed(resourcesProvider: ResourcesProvider, armedTime: String?): WidgetDescriptionUi {
            return WidgetDescriptionUi(
                description = resourcesProvider.getString(R.string.security_gas_alarm),
                icon = R.drawable.ic_security_widget_gas,
                armedTime = armedTime,
                styles = WidgetDescriptionStyles.ARMED
            )
        }

        fun guardArmed(resourcesProvider: ResourcesProvider, armedTime: String?): WidgetDescriptionUi {
            return WidgetDescriptionUi(
                description = resourcesProvider.getString(R.string.security_entry_alarm),
                icon = R.drawable.ic_shield_check,
                armedTime = armedTime,
                styles = WidgetDescriptionStyles.ARMED
            )
        }

        /**
         * isTurnedOn picks only the style: true gives DEFAULT_ON and false gives DEFAULT_OFF. The
         * text is used as given, and icon and armedTime are always null.
         */
        fun default(description: String, isTurnedOn: Boolean): WidgetDescriptionUi {
            return WidgetDescriptionUi(
                description = description,
                icon = null,
                armedTime = null,
                styles = if (isTurnedOn) WidgetDescriptionStyles.DEFAULT_ON else WidgetDescriptionStyles.DEFAULT_OFF
            )
        }
    }
}
