/*
 * Declares the device-connect flow's destinations as singleton AppScreen objects. Each object
 * overrides one hook: the Wi-Fi list and the QR-code reader create a new fragment on each call,
 * and the other three build intents that open system settings pages.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.fragment.app.Fragment

import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.devices.manager.wifi.list.WifiListFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.common.readqrcode.ReadQrCodeFragment

object DeviceConnectScreens {

    object WifiList : AppScreen() {
        override fun getFragment(): Fragment =
            WifiListFragment()
    }

    object ReadQrCode : AppScreen() {
        override fun getFragment(): Fragment =
            ReadQrCodeFragment()
    }

    object WifiSettings : AppScreen() {
        override fun getActivityIntent(context: Context) = Intent(Settings.ACTION_WIFI_SETTINGS)
    }

    object AppDetailsSettings : AppScreen() {
        override fun getActivityIntent(context: Context) = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        ).apply {
            // FLAG_ACTIVITY_NEW_TASK is required by Android when an activity is started from a
            // context that is not an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The app details page takes the target app as a package-scheme URI whose
            // scheme-specific part is this app's package name.
            data = Uri.fromParts("package", context.packageName, null)
        }
    }

    object NotificationSettings : AppScreen() {
        override fun getActivityIntent(context: Context) = Intent(
            Settings.ACTION_APP_NOTIFICATION_SETTINGS
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The notification settings page takes the package name as an extra rather than as
            // intent data.
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
    }
}
