/*
 * Binds one list row showing the door opener's status, auto mode and call sound, built from three
 * enum values and three click callbacks supplied by the mapping code. bindItem hides each section
 * whose value is UNKNOWN, sets its icon and the status text, and routes taps to the callbacks. The
 * row layout and binding class come from the two overrides at the end.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.data

import android.view.View
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemDoorOpenerControlBinding

data class DoorOpenerControlUi(
    val status: DoorOpenerStatus,
    val autoMode: DoorOpenerAutoMode,
    val callSound: DoorOpenerCallSound,
    val onStatusClick: (DoorOpenerStatus) -> Unit,
    val onAutoModeClick: () -> Unit,
    val onCallSoundClick: () -> Unit,
) : BindableItem<ItemDoorOpenerControlBinding>() {
    override fun ItemDoorOpenerControlBinding.bindItem(
        position: Int,
        payloads: List<Any>,
    ) {
        // INVISIBLE rather than GONE keeps the hidden section's space, so the other two sections
        // stay in place.
        llDoorOpenerControlStatus.visibility =
            if (status == DoorOpenerStatus.UNKNOWN) View.INVISIBLE else View.VISIBLE
        llDoorOpenerControlAutomode.visibility =
            if (autoMode == DoorOpenerAutoMode.UNKNOWN) View.INVISIBLE else View.VISIBLE
        llDoorOpenerControlCallSound.visibility =
            if (callSound == DoorOpenerCallSound.UNKNOWN) View.INVISIBLE else View.VISIBLE
        ivDoorOpenerControlStatus.setImageResource(status.statusIcon)
        // Only the idle icons are shown in the row; the active icons are used by the switcher
        // items built in the mapping code.
        ivDoorOpenerControlAutoMode.setImageResource(autoMode.icon)
        ivDoorOpenerControlCallSound.setImageResource(callSound.icon)
        tvDoorOpenerControlStatus.setText(status.statusText)
        // The status callback receives the status this row was bound with, so the handler can
        // react differently to updating, low charge or normal charge.
        llDoorOpenerControlStatus.setOnSingleClickListener {
            onStatusClick(status)
        }
        llDoorOpenerControlAutomode.setOnSingleClickListener {
            onAutoModeClick.invoke()
        }
        llDoorOpenerControlCallSound.setOnSingleClickListener {
            onCallSoundClick.invoke()
        }
    }

    override fun initializeViewBinding(view: View) = ItemDoorOpenerControlBinding.bind(view)

    override fun getLayout() = R.layout.item_door_opener_control
}
