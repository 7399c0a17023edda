/*
 * Shows one found Bluetooth device as a list row with its name, and tapping the row passes that
 * device to the callback given at construction.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import android.view.View

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemBluetoothNetBinding
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BleDevice

/**
 * As a data class, its equality also compares the onClick lambda, so rows with the same device but
 * different callbacks are not equal.
 */
data class DoorOpenerNetUi(
    val device: BleDevice,
    val onClick: (BleDevice) -> Unit
) : BindableItem<ItemBluetoothNetBinding>() {

    override fun getLayout(): Int = R.layout.item_bluetooth_net

    override fun initializeViewBinding(view: View) = ItemBluetoothNetBinding.bind(view)

    override fun ItemBluetoothNetBinding.bindItem(position: Int, payloads: List<Any>) {
        tvItemBlePointTitle.text = device.name
        root.setOnSingleClickListener {
            onClick(device)
        }
    }
}
