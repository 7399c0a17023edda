/*
 * Contract for asking the user to turn Bluetooth on from a fragment, with the outcome reported as
 * a Boolean; getValue lets it act as a property delegate.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

interface BluetoothDelegate {

    fun enableBluetooth(activity: Activity, onEnableBluetoothResult: (Boolean) -> Unit)

    operator fun getValue(fragment: Fragment, property: KProperty<*>): BluetoothDelegate
}
