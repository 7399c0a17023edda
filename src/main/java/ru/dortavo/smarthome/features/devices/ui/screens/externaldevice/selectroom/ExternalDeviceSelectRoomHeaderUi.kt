/*
 * Static header row of the room-selection list. It binds no data, and every header counts as the
 * same item, so updates never replace it with a new row.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom

import android.view.View

import com.xwray.groupie.Item

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemHeaderExternalDeviceSelectRoomBinding

internal class ExternalDeviceSelectRoomHeaderUi : BindableItem<ItemHeaderExternalDeviceSelectRoomBinding>() {

    override fun getLayout(): Int = R.layout.item_header_external_device_select_room

    override fun initializeViewBinding(view: View): ItemHeaderExternalDeviceSelectRoomBinding {
        return ItemHeaderExternalDeviceSelectRoomBinding.bind(view)
    }

    /**
     * The header layout has nothing that depends on state.
     */
    override fun ItemHeaderExternalDeviceSelectRoomBinding.bindItem(position: Int, payloads: List<Any>) {
        // no-op
    }

    /**
     * Identity depends only on the class, so any two header instances match during diffing.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ExternalDeviceSelectRoomHeaderUi
    }

}
