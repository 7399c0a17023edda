/*
 * Finds BLE devices whose advertised names start with a fixed prefix, connects to one, lists the
 * Wi-Fi networks it sees, sends it Wi-Fi credentials and then posts a token to a custom endpoint,
 * all through the ESP provisioning library. The usual order is init(fragment), then scanBluetooth,
 * connect, wiFiProvisionToDevice and sendDataToCustomEndPoint. Each step replaces the shared
 * callback fields onDisconnected, onSuccessConnected and onScanWiFiResult. Connection events from
 * the library arrive in onEvent, which runs whichever callback is pending. Timer jobs fake a
 * disconnect event when a step takes too long, and any real event cancels the current timer.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.espressif.provisioning.DeviceConnectionEvent
import com.espressif.provisioning.ESPConstants
import com.espressif.provisioning.ESPProvisionManager
import com.espressif.provisioning.WiFiAccessPoint
import com.espressif.provisioning.listeners.BleScanListener
import com.espressif.provisioning.listeners.ProvisionListener
import com.espressif.provisioning.listeners.ResponseListener
import com.espressif.provisioning.listeners.WiFiScanListener
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.reflect.KProperty
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.core.utils.lang.toStringOrEmpty
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BleDevice
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BluetoothPermissionsError
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BluetoothPermissionsResult
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.ProvisionUrlResult
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.ProvisionWiFiResult
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.ScanBluetoothResult
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.ScanWiFiResult
import timber.log.Timber

class BluetoothConnectManagerImpl @Inject constructor(
    private val appContext: Context,
) : BluetoothManagerApi {

    /**
     * Created on first use, when it also creates the library's BLE device with SECURITY_0; every
     * espDevice call below depends on that device existing.
     */
    private val provisionManager: ESPProvisionManager by lazy {
        ESPProvisionManager.getInstance(appContext).apply {
            createESPDevice(ESPConstants.TransportType.TRANSPORT_BLE, ESPConstants.SecurityType.SECURITY_0)
        }
    }
    /**
     * Null when the system has no Bluetooth adapter, and every check on it then treats Bluetooth
     * as off.
     */
    private val bleAdapter: BluetoothAdapter? by lazy {
        (appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }
    /**
     * Assigned only in the onCreate observer that init installs, so enableBluetooth throws if it
     * runs before that fragment's onCreate.
     */
    private lateinit var requestEnableBluetoothLauncher: ActivityResultLauncher<Intent>

    /**
     * Must be set before scanBluetooth, connect or stopScan, which read it.
     */
    override lateinit var permissionRequester: PermissionRequester

    private var onEnableBluetoothResult: ((Boolean) -> Unit)? = null
    /**
     * One-shot handler for the next disconnect: onEvent runs it and then resets it to a no-op, and
     * most steps reassign it.
     */
    var onDisconnected: () -> Unit = {}
    private var onSuccessConnected: () -> Unit = {}
    private var onScanWiFiResult: (ScanWiFiResult) -> Unit = {}

    override var isDeviceConnected: Boolean = false

    private var disconnectTimeOutJob: Job? = null

    private var deviceList = emptyList<BleDevice>()
    private var isScanning = false

    /**
     * Devices already reported in the current scan, mapped to their service UUID; it drops repeat
     * sightings and is cleared when a scan starts.
     */
    private val bluetoothDevices = mutableMapOf<BluetoothDevice?, String>()

    /**
     * Passed to setSecurityTypeFromVersionInfo after each connection and replaced by its result,
     * so it carries over to the next device.
     */
    private var securityType = 0
    /**
     * Number of scan rounds that finished with no device found; see scanCompleted.
     */
    private var attemptCount = 0

    /**
     * Lets a fragment write `val api by manager`; every access yields this same instance.
     */
    override operator fun getValue(fragment: Fragment, property: KProperty<*>): BluetoothManagerApi {
        return this
    }

    override fun init(fragment: Fragment) {
        fragment.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                    // AndroidX requires launchers to be registered before the fragment is started,
                    // which is why this happens in onCreate.
                    requestEnableBluetoothLauncher = fragment.registerForActivityResult(
                        ActivityResultContracts.StartActivityForResult(),
                    ) {
                        // Reports the adapter's real state after the system dialog rather than the
                        // result code, so turning Bluetooth on by other means still counts.
                        onEnableBluetoothResult?.invoke(isBleEnabled())
                    }
                }

                // Each teardown call is wrapped so an exception in one does not stop the ones
                // after it.
                override fun onDestroy(owner: LifecycleOwner) {
                    if (isScanning) {
                        stopScan()
                    }
                    runCatching { disconnectDevice() }
                    runCatching { EventBus.getDefault().unregister(this@BluetoothConnectManagerImpl) }
                    super.onDestroy(owner)
                }
            },
        )
        // EventBus throws when the same subscriber registers twice, so a repeated init is ignored
        // here.
        runCatching { EventBus.getDefault().register(this) }
    }

    override fun enableBluetooth(activity: Activity, onEnableBluetoothResult: ((Boolean) -> Unit)?, onPermissionError: () -> Unit) {
        this.onEnableBluetoothResult = onEnableBluetoothResult
        // If the adapter is already on, the callback gets true at once and no dialog is shown; a
        // null adapter falls through to the request.
        bleAdapter?.let {
            if (it.isEnabled) {
                onEnableBluetoothResult?.invoke(true)
                return
            }
        }

        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // From Android 12 the enable request needs BLUETOOTH_CONNECT; without it the caller's
        // error callback runs and the dialog is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.BLUETOOTH_CONNECT,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                requestEnableBluetoothLauncher.launch(enableBtIntent)
            } else {
                onPermissionError.invoke()
                Timber.e("BluetothManager", "BLUETOOTH_CONNECT permission is not granted.")
            }
        } else {
            requestEnableBluetoothLauncher.launch(enableBtIntent)
        }
    }

    /**
     * True when either the GPS or the network provider is on; if querying throws, both flags stay
     * false and the result is false.
     */
    override fun isLocationEnabled(): Boolean {
        val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var isGPSEnabled = false
        var isNetworkEnabled = false
        runCatching {
            isGPSEnabled =
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            isNetworkEnabled =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
        Timber.d("GPS Enabled : $isGPSEnabled , Network Enabled : $isNetworkEnabled")
        return isGPSEnabled || isNetworkEnabled
    }

    override fun isBleEnabled(): Boolean {
        return bleAdapter?.isEnabled ?: false
    }

    override fun scanBluetooth(onScanBluetoothResult: (ScanBluetoothResult) -> Unit) {
        val checkPermission = checkPermissions()
        if (checkPermission is BluetoothPermissionsResult.Error) {
            onScanBluetoothResult(ScanBluetoothResult.Error(checkPermission.error))
            return
        }
        // Drops any disconnect handler left by an earlier session so an old connection dropping
        // does not report into this scan.
        onDisconnected = {}
        isScanning = true
        deviceList = emptyList()
        bluetoothDevices.clear()
        attemptCount = 0

        provisionManager.searchBleEspDevices(DEVICE_NAME_PREFIX, object : BleScanListener {

            override fun scanStartFailed() {
                onScanBluetoothResult(ScanBluetoothResult.Error())
                Timber.d("BLE scanStartFailed")
            }

            override fun onPeripheralFound(device: BluetoothDevice?, scanResult: ScanResult?) {
                Timber.d("====== onPeripheralFound ===== %s", device?.name)
                var serviceUuid = ""
                // The `?: -1` turns a missing UUID list into a failed size check, so only a
                // non-empty list gives the first UUID.
                if ((scanResult?.scanRecord?.serviceUuids?.size ?: -1) > 0) {
                    serviceUuid = scanResult?.scanRecord?.serviceUuids?.firstOrNull().toStringOrEmpty()
                }
                Timber.d("Add service UUID : $serviceUuid")
                // Only a device's first sighting is added, and each addition reports the whole
                // list again, not just the new device.
                if (device !in bluetoothDevices) {
                    val name = scanResult?.scanRecord?.deviceName
                    val deviceItem = BleDevice(name, device, serviceUuid)
                    bluetoothDevices[device] = serviceUuid
                    deviceList = deviceList.plus(deviceItem)
                    onScanBluetoothResult(ScanBluetoothResult.Success(deviceList))
                }
            }

            // Only empty rounds are retried. With RETRY_MAX_COUNT 3, the first and second empty
            // rounds start a new search (count 1 and 2); the third gives count 3, which is not
            // below 3, so completion is reported with an empty list. Three rounds in all, fewer if
            // stopScan clears isScanning.
            override fun scanCompleted() {
                if (deviceList.isEmpty()) {
                    attemptCount++
                    if (attemptCount < RETRY_MAX_COUNT && isScanning) {
                        if (isDeviceConnected) disconnectDevice()
                        provisionManager.searchBleEspDevices(DEVICE_NAME_PREFIX, this)
                        return
                    }
                }
                Timber.d("BLE stop scan")
                // A scan ended by stopScan has cleared isScanning already, so no completion is
                // reported for it.
                if (isScanning) onScanBluetoothResult(ScanBluetoothResult.Success(deviceList, isCompleted = true))
                isScanning = false
                updateProgressAndScanBtn()
            }

            override fun onFailure(e: Exception?) {
                Timber.d(e)
                onScanBluetoothResult(ScanBluetoothResult.Error(e))
                isScanning = false
            }
        },
        )
        updateProgressAndScanBtn()
    }

    /**
     * isScanning is cleared even when the library scan can't be stopped, so a later scanCompleted
     * reports nothing and does not retry.
     */
    override fun stopScan() {
        isScanning = false
        if (permissionRequester.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            provisionManager.stopBleScan()
            updateProgressAndScanBtn()
        } else {
            Timber.e("Not able to stop scan as Location permission is not granted.")
        }
    }

    /**
     * Stores the Wi-Fi result callback before the checks, so the permission error and every later
     * result all go to it.
     */
    override fun connect(bleDevice: BleDevice, onScanWiFiResult: (ScanWiFiResult) -> Unit) {
        this.onScanWiFiResult = onScanWiFiResult
        val checkPermission = checkPermissions()
        if (checkPermission is BluetoothPermissionsResult.Error) {
            onScanWiFiResult(ScanWiFiResult.Error(checkPermission.error))
            return
        }
        stopScan()
        // Reconnecting is skipped only when a connection is up and the library device's name
        // equals the chosen device's name; then the Wi-Fi scan starts at once.
        if (isDeviceConnected && provisionManager.espDevice?.deviceName?.equals(bleDevice.name) == true) {
            runCatching { startWifiScan() }
        } else {
            Timber.d("try to connect to ${bleDevice.name} ")
            provisionManager.espDevice?.connectBLEDevice(bleDevice.bluetoothDevice, bleDevice.serviceUuid)

            // Runs when onEvent gets the connected event; startWifiScan then makes it a no-op, so
            // a repeated connected event starts no second scan.
            onSuccessConnected = {
                securityType = provisionManager.setSecurityTypeFromVersionInfo(securityType)
                provisionManager.logDeviceCapabilities(securityType)
                runCatching { startWifiScan() }
            }
            // Reports Disconnect once, then clears itself so later events stay silent.
            onDisconnected = {
                onScanWiFiResult(ScanWiFiResult.Disconnect)
                onDisconnected = {}
            }
            // If no connection event arrives within DEVICE_CONNECT_TIMEOUT (36000 ms), a
            // disconnect event is faked, which runs the handler above.
            disconnectTimeOutJob?.cancel()
            disconnectTimeOutJob = CoroutineScope(Job()).launch {
                delay(DEVICE_CONNECT_TIMEOUT)
                // Called directly from a background job, not posted through EventBus.
                onEvent(DeviceConnectionEvent(ESPConstants.EVENT_DEVICE_DISCONNECTED))
                Timber.d("Connection timeout for device")
            }
        }
    }

    /**
     * Suspends until one listener method resumes it: success resumes at once, and every failure
     * goes through resumeErrorWithDelay.
     */
    override suspend fun wiFiProvisionToDevice(ssid: String, passphraseValue: String, onDisconnect: () -> Unit): ProvisionWiFiResult = suspendCancellableCoroutine { continuation ->
        Timber.d("Provisioning Started")
        provisionManager.espDevice.provision(ssid, passphraseValue, object : ProvisionListener {

            override fun createSessionFailed(e: Exception?) {
                Timber.d(e)
                continuation.resumeErrorWithDelay(ProvisionWiFiResult.Error(e))
            }

            override fun wifiConfigSent() {
                Timber.d("wifiConfig Sent")
            }

            override fun wifiConfigFailed(e: Exception?) {
                Timber.d(e)
                continuation.resumeErrorWithDelay(ProvisionWiFiResult.Error(e))
            }

            override fun wifiConfigApplied() {
                Timber.d("wifiConfig Applied")
            }

            override fun wifiConfigApplyFailed(e: Exception?) {
                Timber.d(e)
                continuation.resumeErrorWithDelay(ProvisionWiFiResult.Error(e))
            }

            override fun provisioningFailedFromDevice(failureReason: ESPConstants.ProvisionFailureReason?) {
                Timber.d("provisioningFailedFromDevice %s", failureReason?.name)
                continuation.resumeErrorWithDelay(ProvisionWiFiResult.ErrorWiFiConnect(failureReason))
            }

            override fun deviceProvisioningSuccess() {
                Timber.d("Provisioning Success")
                // The disconnect handler and timer are cleared before resuming, so a drop after
                // success does not call onDisconnect.
                onDisconnected = {}
                disconnectTimeOutJob?.cancel()
                continuation.resume(ProvisionWiFiResult.Success)
            }

            override fun onProvisioningFailed(e: java.lang.Exception?) {
                Timber.d(e)
                continuation.resumeErrorWithDelay(ProvisionWiFiResult.Error(e))
            }
        },
        )
        // This timer runs on the main dispatcher; if it fires or the device drops before a result,
        // the caller's onDisconnect runs through onDisconnected.
        disconnectTimeOutJob = CoroutineScope(Dispatchers.Main).launch {
            delay(DEVICE_CONNECT_TIMEOUT)
            onEvent(DeviceConnectionEvent(ESPConstants.EVENT_DEVICE_DISCONNECTED))
            Timber.d("Connection timeout for device")
        }
        onDisconnected = onDisconnect
    }

    /**
     * The token's default-charset bytes are sent to the DEVICE_PATH endpoint. The call ends with
     * Success, with Error after the delay, or with Disconnect if the connection drops first.
     */
    override suspend fun sendDataToCustomEndPoint(tokenData: String): ProvisionUrlResult = suspendCancellableCoroutine { continuation ->
        Timber.d("sendDataToCustomEndPoint Started")
        provisionManager.espDevice.sendDataToCustomEndPoint(
            DEVICE_PATH,
            tokenData.toByteArray(),
            object : ResponseListener {

                override fun onSuccess(returnData: ByteArray?) {
                    Timber.d("sendDataToCustomEndPoint success  %s", returnData.toString())
                    onDisconnected = {}
                    continuation.resume(ProvisionUrlResult.Success)
                }

                override fun onFailure(e: java.lang.Exception?) {
                    onDisconnected = {}
                    continuation.resumeErrorWithDelay(ProvisionUrlResult.Error(e))
                    Timber.d("sendDataToCustomEndPoint failed ")
                }
            },
        )
        // Set after the send call, so a drop before any response resumes the call with Disconnect.
        onDisconnected = { continuation.resume(ProvisionUrlResult.Disconnect) }
    }

    /**
     * Receives library events on the main thread and is also called directly by the timer jobs;
     * any event cancels the pending timer first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeviceConnectionEvent) {
        Timber.d("ON Device Prov Event RECEIVED : %s", event.eventType)
        disconnectTimeOutJob?.cancel()
        when (event.eventType) {
            ESPConstants.EVENT_DEVICE_CONNECTED -> {
                Timber.d("Device Connected Event Received")
                isDeviceConnected = true
                onSuccessConnected()
            }
            // Connection failure and disconnection are handled the same way: the flag is cleared
            // and the pending handler runs once.
            ESPConstants.EVENT_DEVICE_CONNECTION_FAILED,
            ESPConstants.EVENT_DEVICE_DISCONNECTED,
            -> {
                isDeviceConnected = false
                Timber.d("Device is disconnected%s", if (event.eventType == ESPConstants.EVENT_DEVICE_CONNECTION_FAILED) " due to fail" else "")
                onDisconnected()
                onDisconnected = {}
            }
        }
    }

    /**
     * On an error, the disconnect handler and timer are switched off for DISCONNECT_WAITING (1000
     * ms). The old handler is then put back and the call resumes. The continuation is skipped if
     * it is no longer active. Resumption happens on a background dispatcher.
     */
    fun <T> CancellableContinuation<T>.resumeErrorWithDelay(value: T) {
        CoroutineScope(Job()).launch {
            if (!isActive) return@launch
            val lastOnDisconnected = onDisconnected
            onDisconnected = {}
            disconnectTimeOutJob?.cancel()
            // A disconnect that follows the error within this wait does not trigger the callback
            delay(DISCONNECT_WAITING)
            onDisconnected = lastOnDisconnected
            resume(value)
        }
    }

    /**
     * Clears onSuccessConnected first, so a second connected event does not start another scan.
     */
    private fun startWifiScan() {
        Timber.d("Start Wi-Fi Scan")
        onSuccessConnected = {}
        provisionManager.espDevice?.scanNetworks(
            object : WiFiScanListener {
                override fun onWifiListReceived(wifiList: ArrayList<WiFiAccessPoint>) {
                    Timber.d(wifiList.toString())
                    onScanWiFiResult(ScanWiFiResult.Success(wifiList.toList()))
                    disconnectTimeOutJob?.cancel()
                }

                override fun onWiFiScanFailed(e: java.lang.Exception) {
                    Timber.e("onWiFiScanFailed")
                    Timber.e(e)
                    onScanWiFiResult(ScanWiFiResult.Error(e))
                    disconnectTimeOutJob?.cancel()
                }
            },
        )
        // Either scan result cancels this timer; with no result within 36000 ms a disconnect is
        // faked.
        disconnectTimeOutJob = CoroutineScope(Job()).launch {
            delay(DEVICE_CONNECT_TIMEOUT)
            onEvent(DeviceConnectionEvent(ESPConstants.EVENT_DEVICE_DISCONNECTED))
        }
    }

    /**
     * Checked in order: Bluetooth on, then location on, then permissions; only the first failing
     * condition is reported.
     */
    private fun checkPermissions(): BluetoothPermissionsResult {
        if (!isBleEnabled()) {
            return BluetoothPermissionsResult.Error(BluetoothPermissionsError.NeedBluetoothEnabled)
        }
        if (!isLocationEnabled()) {
            return BluetoothPermissionsResult.Error(BluetoothPermissionsError.NeedGeoEnabled)
        }
        if (!permissionRequester.isBluetoothWithGeoGranted()) {
            return BluetoothPermissionsResult.Error(BluetoothPermissionsError.NeedBluetoothPermissions)
        }
        return BluetoothPermissionsResult.Granted
    }

    override fun disconnectDevice() {
        // Cleared before disconnecting so the disconnect event that follows runs no handler.
        onDisconnected = {}
        provisionManager.espDevice.disconnectDevice()
        isDeviceConnected = false
    }

    /**
     * Called after scan state changes but does nothing.
     */
    fun updateProgressAndScanBtn() {}

    companion object {
        const val DEVICE_NAME_PREFIX = "MTS-"
        /**
         * 36 seconds, used by every connection, Wi-Fi scan and provisioning timer.
         */
        private const val DEVICE_CONNECT_TIMEOUT = 36000L
        /**
         * Milliseconds that resumeErrorWithDelay waits before reporting an error.
         */
        const val DISCONNECT_WAITING = 1000L
        const val DEVICE_PATH = "door-opener"
        const val RETRY_MAX_COUNT = 3
    }
}
