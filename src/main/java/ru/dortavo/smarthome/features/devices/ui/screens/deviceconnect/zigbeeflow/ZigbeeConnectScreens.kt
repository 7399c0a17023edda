/*
 * Navigation route for the Zigbee connect screen. Connect carries a device type and a gateway id,
 * and builds the fragment with both packed into a parcelable Args.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow

import android.os.Parcelable

import androidx.fragment.app.Fragment

import kotlinx.parcelize.Parcelize

import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen

object ZigbeeConnectScreens {
    data class Connect(val deviceType: Int, val gatewayId: String): AppScreen() {

        @Parcelize
        data class Args(
            val deviceType: Int,
            val gatewayId: String,
        ): Parcelable

        override fun getFragment(): Fragment =
            ZigbeeDeviceConnectFragment().withArguments {
                // The fragment or its view model has to read the arguments back under this same
                // "data" key.
                it.putParcelable("data", Args(deviceType, gatewayId))
            }
    }
}
