/*
 * Defines the navigation destinations for connecting a Daichi device: one full screen and three
 * modal pages. Each is an AppScreen that builds its Fragment only when getFragment is called. The
 * connect screen passes the device type as a plain Int argument. The modal screens wrap a content
 * fragment in an MTSModalPage and hand it a Parcelable Args built from their constructor fields.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.telvolin.design.MTSModalPage
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterpassword.DaichiEnterPasswordFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterwifiid.DaichiEnterWifiIdFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.nomynetworkerror.DaichiNoMyNetworkErrorFragment

object DaichiConnectScreens {

    data class DeviceConnect(val deviceType: Int) : AppScreen() {

        override fun getFragment(): Fragment =
            DaichiDeviceConnectFragment().withArguments {
                // The device type is stored under the key "data", so the receiving fragment must
                // read that same key.
                it.putInt("data", deviceType)
            }
    }

    data class NoMyNetworkErrorScreen(
        private val title: String,
        private val text: String,
        private val textAlign: TextAlignment
    ) : AppScreen() {

        /**
         * Each modal screen uses MTSModalPage.TAG as its key when that tag is non-null, so all
         * three modal screens report the same key. If the tag is null, the inherited default key
         * is used instead.
         */
        override fun getScreenKey(): String = MTSModalPage.TAG ?: super.getScreenKey()

        override fun getFragment(): Fragment {
            return MTSModalPage.Builder()
                .isHandleVisible(true)
                .fragment(DaichiNoMyNetworkErrorFragment().withData(Args(title, text, textAlign)))
                .build()
        }

        @Parcelize
        data class Args(val title: String, val text: String, val textAlign: TextAlignment) : Parcelable
    }

    data class EnterWifiPasswordScreen(
        private val title: String,
        private val wifiName: String,
        private val isSecure: Boolean,
        private val isNew: Boolean
    ) : AppScreen() {

        override fun getScreenKey(): String = MTSModalPage.TAG ?: super.getScreenKey()

        override fun getFragment(): Fragment {
            // Unlike the other two modal screens, the title is set on the modal page itself rather
            // than passed in Args. The content fragment therefore never receives it.
            return MTSModalPage.Builder()
                .title(title)
                .forceTitle(true)
                .isHandleVisible(true)
                .fragment(DaichiEnterPasswordFragment().withData(Args(wifiName, isSecure, isNew)))
                .build()
        }

        @Parcelize
        data class Args(val wifiName: String, val isSecure: Boolean, val isNew: Boolean) : Parcelable
    }

    data class EnterWifiIdScreen(
        private val title: String,
        private val text: String,
        private val textAlign: TextAlignment,
        private val wifiId: String
    ) : AppScreen() {

        override fun getScreenKey(): String = MTSModalPage.TAG ?: super.getScreenKey()

        override fun getFragment(): Fragment {
            return MTSModalPage.Builder()
                .isHandleVisible(true)
                .fragment(DaichiEnterWifiIdFragment().withData(Args(title, text, textAlign, wifiId)))
                .build()
        }

        /**
         * The wifiId is passed through unchanged alongside the display text for the content
         * fragment.
         */
        @Parcelize
        data class Args(val title: String, val text: String, val textAlign: TextAlignment, val wifiId: String) :
            Parcelable
    }
}
