/*
 * Builds the navigation screens of the device connect flow. Each screen keeps the data handed
 * between steps. When asked for its fragment, it creates a new fragment and puts one Parcelable
 * under the key "data". The nearby devices, Wi-Fi connect and geo screens all wrap only the
 * ConnectionInfo in PermissionsArgs. The SSID screen uses its own Args instead.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.manager.wifi.model.CurrentSsidResult
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.geo.TuyaGeoFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.nearbydevices.TuyaNearbyDevicesFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.connect.TuyaWifiConnectFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid.TuyaWifiSsidFragment

/**
 * Навигационные экраны флоу подключения Tuya-устройств.
 */
object TuyaConnectScreens {

    data class TuyaNearbyDevices(
        val connectionInfo: ConnectionInfo,
    ) : AppScreen() {
        override fun getFragment(): Fragment {
            return TuyaNearbyDevicesFragment().withArguments {
                // Whatever reads this argument must use the same "data" key and PermissionsArgs
                // type, so any change here has to be matched on the reading side.
                it.putParcelable("data", PermissionsArgs(connectionInfo = connectionInfo))
            }
        }
    }

    data class TuyaWifiConnect(
        val connectionInfo: ConnectionInfo,
    ) : AppScreen() {
        override fun getFragment(): Fragment {
            return TuyaWifiConnectFragment().withArguments {
                it.putParcelable("data", PermissionsArgs(connectionInfo = connectionInfo))
            }
        }
    }

    data class TuyaWifiSsid(
        val ssidResult: CurrentSsidResult.Success,
        val connectionInfo: ConnectionInfo,
        val isAutoWifiAvailable: Boolean = true,
    ) : AppScreen() {

        override fun getFragment(): Fragment {
            return TuyaWifiSsidFragment().withArguments {
                it.putParcelable(
                    "data",
                    Args(
                        ssidResult = ssidResult,
                        connectionInfo = connectionInfo,
                        isAutoWifiAvailable = isAutoWifiAvailable,
                    )
                )
            }
        }

        @Parcelize
        data class Args(
            val ssidResult: CurrentSsidResult.Success,
            val connectionInfo: ConnectionInfo,
            val isAutoWifiAvailable: Boolean,
        ) : Parcelable
    }

    data class TuyaGeo(
        val connectionInfo: ConnectionInfo,
    ) : AppScreen() {
        override fun getFragment(): Fragment {
            return TuyaGeoFragment().withArguments {
                it.putParcelable("data", PermissionsArgs(connectionInfo = connectionInfo))
            }
        }
    }

    /**
     * Shared by three screens because each of them passes only the ConnectionInfo.
     */
    @Parcelize
    data class PermissionsArgs(
        val connectionInfo: ConnectionInfo,
    ) : Parcelable
}
