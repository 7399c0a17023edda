/*
 * Creates a new delegate bound to the receiver fragment; create it while the fragment is being
 * constructed, so its observer receives onCreate.
 */
@file:JvmName("BluetoothDelegateKt")

package ru.dortavo.smarthome.features.devices.manager.bluetooth

import androidx.fragment.app.Fragment

@Suppress("FunctionName")
fun Fragment.bluetoothDelegate(): BluetoothDelegate {
    return BluetoothDelegateImpl().apply { init(this@bluetoothDelegate) }
}
