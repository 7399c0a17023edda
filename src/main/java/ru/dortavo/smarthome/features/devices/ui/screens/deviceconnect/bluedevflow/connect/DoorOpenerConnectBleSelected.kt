/*
 * Wraps the view model's onBleSelected as a one-argument function object bound to one view model,
 * so a BleDevice passed to invoke goes straight to that view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BleDevice

private class DoorOpenerConnectBleSelected(
    delegate: DoorOpenerConnectViewModel
) : FunctionReferenceImpl(1, delegate, DoorOpenerConnectViewModel::class.java, "onBleSelected", "onBleSelected(Lru/dortavo/smarthome/features/devices/manager/bluetooth/model/BleDevice;)V", 0), Function1<BleDevice, Any?> {

    override fun invoke(bleDevice: BleDevice) {
        (receiver as DoorOpenerConnectViewModel).onBleSelected(bleDevice)
    }

}
