/*
 * Packs the points list and the BLE device list into one Pair, unchanged and in argument order; it
 * keeps no state, so one instance serves any number of calls.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import ru.dortavo.smarthome.features.devices.domain.model.Point
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BleDevice

internal class StateCombineLambda : suspend (List<Point>, List<BleDevice>) -> Pair<List<Point>, List<BleDevice>> {
    override suspend fun invoke(points: List<Point>, bleDevices: List<BleDevice>): Pair<List<Point>, List<BleDevice>> =
        points to bleDevices
}
