/*
 * Declares the navigation screens of the door opener connection flow; each one is an AppScreen
 * that builds its fragment only when getFragment is called. Connect and ChangeWiFi both open
 * DoorOpenerConnectFragment with an int under the "data" key, and ChangeWiFi also passes the
 * device id. EnterWifiPasswordScreen wraps the password fragment in a modal page and hands it the
 * network fields as a Parcelable.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.telvolin.design.MTSModalPage
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect.DoorOpenerConnectFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.modalpage.DoorOpenerEnterPasswordFragment

object BlueDevScreens {
    data class Connect(val deviceType: Int) : AppScreen() {
        override fun getFragment(): Fragment = DoorOpenerConnectFragment().withArguments {
            it.putInt("data", deviceType)
        }
    }

    data class EnterWifiPasswordScreen(
        private val title: String,
        private val wifiName: String,
        private val isSecure: Boolean,
        private val isNew: Boolean,
    ) : AppScreen() {

        @Parcelize
        data class Args(
            val wifiName: String,
            val isSecure: Boolean,
            val isNew: Boolean,
        ) : Parcelable

        /**
         * Uses the modal page TAG as the screen key when it is non-null, otherwise falls back to
         * the default key.
         */
        override fun getScreenKey(): String = MTSModalPage.TAG ?: super.getScreenKey()

        override fun getFragment(): Fragment {
            return MTSModalPage.Builder()
                .title(title)
                .forceTitle(true)
                .isHandleVisible(true)
                .fragment(DoorOpenerEnterPasswordFragment().withData(Args(wifiName, isSecure, isNew)))
                .build()
        }
    }

    data class ChangeWiFi(val devID: Int) : AppScreen() {
        override fun getFragment(): Fragment = DoorOpenerConnectFragment().withArguments {
            // The device type is fixed to the door opener code, under the same "data" key that
            // Connect uses.
            it.putInt("data", Device.KnownDeviceType.DOOR_OPENER.code)
            it.putInt("id", devID)
        }
    }
}
