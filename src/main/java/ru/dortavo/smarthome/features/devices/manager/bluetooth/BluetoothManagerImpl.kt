/*
 * Provisions a nearby Bluetooth LE device with home Wi-Fi settings through Android's Bluetooth
 * APIs and reports every outcome through callbacks. scanBluetooth collects advertisers whose name
 * contains a prefix, for up to three five-second rounds. connect opens a GATT link, waits out
 * bonding, discovers services and reads a JSON list of Wi-Fi networks from the device.
 * saveHomeWifi then writes a JSON command with the chosen network's credentials to the same open
 * connection, and the write callback drops the link. The connection is shared through
 * bluetoothGatt, and isServiceDiscovered decides whether a disconnect is reported to the caller.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.location.LocationManager
import com.google.gson.Gson
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.utils.lang.toStringOrEmpty
import ru.dortavo.smarthome.features.devices.domain.model.Point
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BleCommand
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BleCommandData
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BleDevice
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.LoadWiFiResult
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.ScanBluetoothResult
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.WifiNetworksRemote

class BluetoothManagerImpl @Inject constructor(
    private val context: Context,
    private val gson: Gson,
) : BluetoothManager {

    /**
     * Lazily fetched once from the system Bluetooth service; null when the platform reports no
     * adapter.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as android.bluetooth.BluetoothManager).adapter
    }

    private val bluetoothScanner: BluetoothLeScanner? by lazy {
        bluetoothAdapter?.bluetoothLeScanner
    }

    /**
     * Current GATT connection: set by connect, used by saveHomeWifi and disconnect, and nulled
     * after close in the connection callback.
     */
    private var bluetoothGatt: BluetoothGatt? = null
    /**
     * Counts five-second polling rounds of the running scan and is reset by every scanBluetooth
     * call.
     */
    private var attemptCount: Int = 0
    private var deviceList: List<BleDevice> = emptyList()
    /**
     * Maps each matched device to its first advertised service UUID string; membership is what
     * filters out repeated advertisements.
     */
    private val bluetoothDevices: MutableMap<BluetoothDevice, String> = mutableMapOf()
    /**
     * True once services were discovered on the current link, so the disconnect that follows a
     * write or a missing service is not reported as a Disconnect.
     */
    private var isServiceDiscovered = false

    override fun isBluetoothEnabled(): Boolean {
        return bluetoothAdapter?.isEnabled == true
    }

    @Suppress("ReturnCount")
    override fun isLocationProviderEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // If the GPS query throws, the method returns false without checking the network provider,
        // while a throwing network query only counts as disabled.
        val isGpsEnabled = runCatching {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }.getOrElse {
            return false
        }
        val isNetworkEnabled = runCatching {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }.getOrElse {
            false
        }

        return isGpsEnabled || isNetworkEnabled
    }

    @SuppressLint("MissingPermission")
    override fun scanBluetooth(
        prefix: String,
        onScanBluetoothResult: (ScanBluetoothResult) -> Unit,
    ) {
        // Results of any earlier scan are dropped so each call reports only devices seen during
        // this scan.
        deviceList = emptyList()
        bluetoothDevices.clear()
        attemptCount = 0
        var isScanFailed = false

        val scanCallback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, scanResult: ScanResult) {
                val device = scanResult.device
                // First advertised service UUID as text, or an empty string when the scan record
                // lists none.
                val serviceUUID = scanResult.scanRecord?.serviceUuids?.size
                    ?.takeIf { size -> size > 0 }
                    ?.let { scanResult.scanRecord?.serviceUuids?.firstOrNull()?.toStringOrEmpty() }
                    ?: ""

                // The name match is a case-sensitive substring test, and a device already in the
                // map is skipped, so each device appears once however often it advertises.
                if (device !in bluetoothDevices && scanResult.scanRecord?.deviceName?.contains(prefix) == true) {
                    val bleDevice = BleDevice(
                        name = scanResult.scanRecord?.deviceName,
                        bluetoothDevice = device,
                        serviceUuid = serviceUUID,
                        rssi = scanResult.rssi
                    )
                    bluetoothDevices.put(device, serviceUUID)
                    deviceList = deviceList.plus(bleDevice)
                }
            }

            // Setting the flag stops the polling coroutine from sending a second Error after this
            // one.
            override fun onScanFailed(errorCode: Int) {
                isScanFailed = true
                bluetoothScanner?.stopScan(this)
                onScanBluetoothResult(ScanBluetoothResult.Error())
            }
        }

        // No scan filters are passed, so all name filtering happens in onScanResult.
        bluetoothScanner?.startScan(null, getDefaultSettings(), scanCallback)

        CoroutineScope(Job()).launch {
            // The condition is checked before each delay and the count is post-incremented, so the
            // scan lasts 5, 10 or 15 seconds. It ends at the first five-second boundary after a
            // match is found.
            while (!isScanFailed && deviceList.isEmpty() && (attemptCount++ < RETRY_MAX_COUNT)) {
                delay(SCAN_DURATION)
            }
            bluetoothScanner?.stopScan(scanCallback)
            // Success carries everything matched up to the moment polling stopped. A failed scan
            // already reported its Error, so nothing more is sent.
            if (deviceList.isNotEmpty()) {
                onScanBluetoothResult(ScanBluetoothResult.Success(deviceList, isCompleted = true))
            } else if (!isScanFailed) {
                onScanBluetoothResult(ScanBluetoothResult.Error())
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun connect(bleDevice: BleDevice, onScanWiFiResult: (LoadWiFiResult) -> Unit) {
        val gattCallback = object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
                // Any non-success status closes the link and reports Disconnect, whatever the new
                // state is.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    when (newState) {
                        BluetoothProfile.STATE_CONNECTED -> {
                            // Wait until bonding finishes before discovering services
                            CoroutineScope(Job()).launch {
                                // Polls once a second while the device is bonding. Services are
                                // discovered when the bond ends as bonded, or at once for a device
                                // that needs no bond.
                                while (gatt?.device?.bondState == BluetoothDevice.BOND_BONDING) {
                                    delay(WAIT_BOUND_DELAY)
                                }
                                if (gatt?.device?.bondState == BluetoothDevice.BOND_BONDED
                                    || gatt?.device?.bondState == BluetoothDevice.BOND_NONE
                                ) {
                                    gatt.discoverServices()
                                }
                            }

                        }
                        BluetoothProfile.STATE_DISCONNECTED -> {
                            // Resetting the flag here prepares it for the next connection made
                            // through the same instance.
                            if (isServiceDiscovered) {
                                isServiceDiscovered = false
                                gatt?.close()
                                bluetoothGatt = null
                            } else {
                                gatt?.close()
                                bluetoothGatt = null
                                // A drop before services were found means the network list was
                                // never read, so the caller is told.
                                onScanWiFiResult(LoadWiFiResult.Disconnect)
                            }
                        }
                    }
                } else {
                    gatt?.close()
                    bluetoothGatt = null
                    onScanWiFiResult(LoadWiFiResult.Disconnect)
                }
            }

            override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
                super.onServicesDiscovered(gatt, status)
                // Set even when the expected service is absent, so the disconnect requested below
                // stays silent.
                isServiceDiscovered = true
                val isContains = gatt?.services
                    ?.map { service -> service.uuid }
                    ?.contains(UUID.fromString(SERVICE_ID)) == true

                if (isContains) {
                    gatt?.readCharacteristic(
                        gatt.getService(UUID.fromString(SERVICE_ID))?.getCharacteristic(
                            UUID.fromString(READ_WIFI_CHARACTERISTIC_ID)
                        )
                    )
                } else {
                    // NoService is reported first, and the later disconnect callback then only
                    // closes the link.
                    onScanWiFiResult(LoadWiFiResult.NoService)
                    gatt?.disconnect()
                }
            }

            // Older callback form that passes the value on the characteristic. Newer platforms
            // call the overload below instead.
            @Suppress("OVERRIDE_DEPRECATION")
            override fun onCharacteristicRead(
                gatt: BluetoothGatt?,
                characteristic: BluetoothGattCharacteristic?,
                status: Int,
            ) {
                val value = characteristic?.value
                if (value != null) {
                    val wifiNetworksRemote = gson.fromJson(
                        String(value),
                        WifiNetworksRemote::class.java
                    )
                    // A network whose secure field is 1 becomes a secured Point; 0 or any other
                    // value becomes open.
                    val result =
                        wifiNetworksRemote.map { Point(it.title, it.rssi, it.secure == 1) }

                    onScanWiFiResult(LoadWiFiResult.Success(result))
                } else {
                    onScanWiFiResult(LoadWiFiResult.Error())
                }
            }

            // On newer platforms the bytes arrive as a non-null parameter, so there is no Error
            // branch here.
            override fun onCharacteristicRead(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic,
                value: ByteArray,
                status: Int,
            ) {
                val wifiNetworksRemote = gson.fromJson(
                    String(value),
                    WifiNetworksRemote::class.java
                )
                val result =
                    wifiNetworksRemote.map { Point(it.title, it.rssi, it.secure == 1) }

                onScanWiFiResult(LoadWiFiResult.Success(result))
            }

            override fun onCharacteristicWrite(
                gatt: BluetoothGatt?,
                characteristic: BluetoothGattCharacteristic?,
                status: Int,
            ) {
                super.onCharacteristicWrite(gatt, characteristic, status)
                // Ends the session after the credentials are written. Because services were
                // discovered, the resulting disconnect is not reported through onScanWiFiResult.
                gatt?.disconnect()
            }
        }

        // autoConnect false asks for a direct connection over the LE transport. A device with no
        // bluetoothDevice leaves bluetoothGatt null and reports nothing.
        bluetoothGatt = bleDevice.bluetoothDevice?.connectGatt(
            context,
            false,
            gattCallback,
            BluetoothDevice.TRANSPORT_LE,
        )
    }

    @SuppressLint("MissingPermission")
    override fun disconnect() {
        // The STATE_DISCONNECTED callback that follows closes the link and clears bluetoothGatt.
        bluetoothGatt?.disconnect()
    }

    @SuppressLint("MissingPermission")
    override fun saveHomeWifi(
        wifiName: String,
        wifiPass: String,
        onResult: (Boolean) -> Unit,
    ) {
        // Requires a connect call whose service discovery has finished; otherwise getService finds
        // nothing and onResult gets false.
        val gatt = bluetoothGatt
        val writeCharacteristic = gatt
            ?.getService(UUID.fromString(SERVICE_ID))
            ?.getCharacteristic(UUID.fromString(WRITE_WIFI_CHARACTERISTIC_ID))

        // When the service or characteristic is missing, onResult receives false.
        if (writeCharacteristic != null) {
            // Command type 2 with the network name and password, serialized to JSON by Gson.
            val bleCommand = BleCommand(
                commandType = CONNECT_TO_AP_COMMAND,
                commandData = BleCommandData(
                    name = wifiName,
                    pass = wifiPass,
                )
            )
            val bleCommandJsonString = gson.toJson(bleCommand)
            val commandByteArray = bleCommandJsonString.toByteArray()
            // WRITE_TYPE_DEFAULT asks the device to acknowledge the write, and that
            // acknowledgement triggers onCharacteristicWrite.
            writeCharacteristic.value = commandByteArray
            writeCharacteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT

            // True only means the write was queued by the platform, not that the device joined the
            // network.
            val result = gatt?.writeCharacteristic(writeCharacteristic) ?: false
            onResult(result)
        } else {
            onResult(false)
        }
    }

    /**
     * Low-power scanning that reports every advertisement at once, with aggressive matching after
     * a single advertisement.
     */
    private fun getDefaultSettings() = ScanSettings.Builder()
        .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
        .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
        .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT)
        .setReportDelay(0L)
        .build()

    private companion object {

        // Interval between bond-state checks after connecting.
        const val WAIT_BOUND_DELAY = 1_000L
        const val CONNECT_TO_AP_COMMAND = 2
        // Together with SCAN_DURATION, this caps a scan at three rounds of five seconds.
        const val RETRY_MAX_COUNT = 3
        const val SCAN_DURATION = 5000L
        // The service and both characteristics share the same UUID stem; only the last digits
        // differ.
        const val SERVICE_ID = "2faafb0d-d4da-4b1e-a9d8-7ed5c554542d"
        const val WRITE_WIFI_CHARACTERISTIC_ID = "2faafb0d-d4da-4b1e-a9d8-7ed5c5545401"
        const val READ_WIFI_CHARACTERISTIC_ID = "2faafb0d-d4da-4b1e-a9d8-7ed5c5545404"
    }
}
