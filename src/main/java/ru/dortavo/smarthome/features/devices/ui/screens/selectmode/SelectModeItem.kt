package ru.dortavo.smarthome.features.devices.ui.screens.selectmode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher.AnimatedVerticalSwitcherItem

/**
 * Mode option shown in the vertical switcher, paired with the command to run when it is selected.
 */
@Parcelize
data class SelectModeItem(
    val uiItem: AnimatedVerticalSwitcherItem,
    val command: Command,
) : Parcelable {

    /**
     * A command to execute when the owning item is selected.
     */
    sealed interface Command : Parcelable {

        /** Updates a property of the given device. */
        @Parcelize
        data class UpdateProperty(
            val property: Property,
            val deviceId: String,
            val deviceType: Int,
            val requireResult: Boolean = false,
            val isPhysicalValue: Boolean = false,
        ) : Command
    }
}
