package ru.dortavo.smarthome.features.devices

import android.Manifest
import android.bluetooth.BluetoothManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.BlueDevScreens
import ru.dortavo.smarthome.features.home.HomeJobs

// The door opener's install, the app's part up to the Bluetooth hardware (the DOOR_OPENER toggle is off in this build, so the install
// flow is opened through the app's own router): with the steps from the backend's add_flow config, Bluetooth on and
// its permissions given, "next" past the instructions starts the BLE search; no door opener answers on this JVM, so
// the search ends with the "no device found" card.
@RunWith(AppStartTest.DeviceStartRunner::class)
class DoorOpenerInstallJobTest {
    @Test
    fun instructionsLeadToBleSearch() {
        fun step(name: String) = """"$name":{"title":"$name","text":"$name"}"""
        val steps = listOf("step0", "step0_blink", "step1", "device_search", "device_list", "congrats").joinToString(",") { step(it) }
        DevicesHome.server { r ->
            if (r.path!!.contains("mobile-app-config?name=add_flow")) AppJob.json("""{"id":"1","name":"add_flow","data":[{"device_type":1515070,$steps}]}""") else null
        }
        val activity = DevicesHome.openDevicesTab()
        val app = activity.application
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.packageManager).setSystemFeature("android.hardware.bluetooth_le", true)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        AuthApiHolder.dependencies.get().router.navigateTo(BlueDevScreens.Connect(1515070)); AppJob.idle()
        fun next(title: String) {
            HomeJobs.waitFor(title) { title in DevicesHome.texts(activity) }
            activity.findViewById<View>(R.id.btn_blue_device_connect_main)!!.performClick(); AppJob.idle()
        }
        next("step0")
        next("step0_blink")
        HomeJobs.waitFor("device search") { "device_search" in DevicesHome.texts(activity) }
        HomeJobs.waitFor("no device card") { // each BLE scan (and its retries) takes a scan period
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            HomeJobs.fragments(activity).any { it.view?.let(HomeJobs::texts)?.contains(activity.getString(R.string.error_device_scan_failed)) == true }
        }
    }
}
