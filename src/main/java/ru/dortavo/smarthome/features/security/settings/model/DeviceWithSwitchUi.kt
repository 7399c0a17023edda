/*
 * Builds switch rows for a Groupie device list. Each row shows a device's name, icon, online and
 * location description, and a switch that passes the device id to a callback. Rows are made from
 * remote devices plus an optional script, or from existing DeviceTriggerUi values. A toggle
 * produces a new copy, and the change payload lets the adapter rebind only the switch and its
 * listener.
 */
package ru.dortavo.smarthome.features.security.settings.model

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemCellSwitchBinding
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRemote
import ru.dortavo.smarthome.features.rooms.domain.Room
import ru.dortavo.smarthome.features.scripts.domain.model.Script
import ru.dortavo.smarthome.features.scripts.domain.model.trigger.ScriptTrigger
import ru.dortavo.smarthome.features.security.settings.utils.resolveDeviceDescription

data class DeviceWithSwitchUi(
    override val id: String,
    override val isActive: Boolean,
    override val type: Int,
    override val name: String,
    override val isOnline: Boolean,
    override val location: String,
    override val icon: Int,
    val onClick: (deviceId: String) -> Unit
) : BindableItem<ItemCellSwitchBinding>(), DeviceTriggerUi {
    /**
     * Any two rows of this type count as the same item, so what changed is decided by content
     * equality and getChangePayload.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is DeviceWithSwitchUi

    /**
     * Returns the payload when id, name, online state, location and type all match, such as the
     * same device after its switch flips from off to on. Any difference in those fields gives null
     * and a full rebind.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        return if (newItem is DeviceWithSwitchUi && id == newItem.id &&
            name == newItem.name && isOnline == newItem.isOnline && location == newItem.location && type == newItem.type
        ) IS_ACTIVE_AND_CALLBACKS_PAYLOAD else null
    }

    override fun bind(viewBinding: ItemCellSwitchBinding, position: Int, payloads: MutableList<Any>) {
        // This is a partial rebind: only the listener and the switch state are refreshed, because
        // the payload means the texts are unchanged.
        if (payloads.contains(IS_ACTIVE_AND_CALLBACKS_PAYLOAD)) {
            viewBinding.deviceContent.apply {
                // The listener is set again because the new row may carry a different onClick
                // lambda.
                setOnCheckedChangeListener { onClick.invoke(this@DeviceWithSwitchUi.id) }
                setSwitchChecked(this@DeviceWithSwitchUi.isActive)
            }
        } else {
            // With no recognised payload, the full bind runs.
            bind(viewBinding, position)
        }
    }

    override fun bind(viewBinding: ItemCellSwitchBinding, position: Int) {
        viewBinding.deviceContent.apply {
            setOnCheckedChangeListener { onClick.invoke(this@DeviceWithSwitchUi.id) }
            setTitle(name)
            setLeftDrawable(icon)
            resolveDeviceDescription(isOnline, location)
            setSwitchChecked(isActive)
        }
    }

    override fun initializeViewBinding(view: View): ItemCellSwitchBinding = ItemCellSwitchBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_cell_switch

    /**
     * Returns a new row instead of changing this one, so the list gets a changed item to diff.
     */
    override fun toggleIsActive(isActive: Boolean): DeviceWithSwitchUi = this.copy(isActive = isActive)

    companion object {
        const val IS_ACTIVE_AND_CALLBACKS_PAYLOAD = "IS_ACTIVE_AND_CALLBACKS_PAYLOAD"

        // A device is active when any event trigger of the script names its id. With no script or
        // no triggers, every device is inactive.
        fun mapListFrom(
            devices: List<DeviceRemote>,
            script: Script?,
            rooms: List<Room>,
            toggleCallback: (String) -> Unit,
        ): List<DeviceWithSwitchUi> {
            val groupRooms = rooms.groupBy { room -> room.id }
            // Only event triggers add device ids. The result stays null when the script or its
            // triggers are null.
            val deviceWithTriggers = script?.triggers?.flatMap {
                (it as? ScriptTrigger.Event)?.triggerProperties?.map { props -> props.deviceId } ?: emptyList()
            }

            // Location uses the device's own room name first, then the name of the first room with
            // its roomId, then empty. For example, roomName null and roomId "r1", with room r1
            // named "Hall", gives "Hall". Type 10017 gets the water sensor image and every other
            // type the smoke sensor image.
            return devices.map { device ->
                DeviceWithSwitchUi(
                    id = device.id,
                    isActive = deviceWithTriggers?.contains(device.id) == true,
                    name = device.name.orEmpty(),
                    location = device.roomName ?: groupRooms[device.roomId]?.firstOrNull()?.name.orEmpty(),
                    icon = if (device.type == 10017) R.drawable.img_device_category_water_sensor
                    else R.drawable.img_device_category_smoke_sensor,
                    type = device.type,
                    isOnline = device.isOnline,
                    onClick = toggleCallback
                )
            }
        }

        // Rebuilds rows from existing items, keeping their values but wiring in the given
        // callback.
        fun mapListFrom(
            devices: List<DeviceTriggerUi>,
            toggleCallback: (String) -> Unit,
        ): List<DeviceWithSwitchUi> {
            return devices.map { device ->
                DeviceWithSwitchUi(
                    id = device.id,
                    isActive = device.isActive,
                    name = device.name,
                    icon = device.icon,
                    location = device.location,
                    type = device.type,
                    isOnline = device.isOnline,
                    onClick = toggleCallback
                )
            }
        }
    }
}
