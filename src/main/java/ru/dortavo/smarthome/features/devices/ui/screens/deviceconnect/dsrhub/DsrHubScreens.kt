/*
 * Declares the navigation destinations for viewing a DSR hub and moving through its connection
 * flow. Each screen's getFragment creates the target fragment and uses withArguments to store the
 * screen's data in the fragment's arguments. The data goes in as a string under "id" or as a
 * Parcelable under "data", so the receiving fragment must read the same key and type. Screens
 * whose own properties are not Parcelable copy them into a nested Args class first.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.utils.lang.getClassName
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connect.DsrHubConnectFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connectiontype.DsrHubConnectionTypeFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.DsrAccessPointConnectionFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction.DsrHubInstructionFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.DsrHubInfo
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.DsrHubQrCodeFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.WifiInfo
import ru.dortavo.smarthome.features.devices.ui.screens.dsrhub.DsrHubFragment

object DsrHubScreens {
    data class DsrHub(val deviceId: String) : AppScreen() {
        /**
         * The device id is passed as a plain string under "id", while every other screen here uses
         * "data".
         */
        override fun getFragment(): Fragment = DsrHubFragment().withArguments {
            it.putString("id", deviceId)
        }
    }

    /** Для подключения */
    data class DsrHubConnection(val arguments: Args) : AppScreen() {
        /**
         * The screen holds this ready-made, so getFragment can store it without rebuilding it.
         */
        @Parcelize
        data class Args(
            val connectionInfo: ConnectionInfo,
            val serialNumber: String,
            val locationId: String,
        ) : Parcelable

        override fun getFragment(): Fragment = DsrHubConnectFragment().withArguments {
            it.putParcelable("data", arguments)
        }
    }

    /**
     * Показывает варианты для звыбора способа подключения.
     */
    class DsrHubConnectionType : AppScreen() {
        override fun getFragment(): Fragment = DsrHubConnectionTypeFragment()
    }

    /** Для подключения */
    data class DsrAccessPointConnection(
        val wifiInfo: WifiInfo,
        val dsrInfo: DsrHubInfo,
        val connectionInfo: ConnectionInfo,
        val locationId: String,
    ) : AppScreen() {
        /**
         * A new Args is built from the screen's four properties on each call, because the screen
         * class itself is not Parcelable.
         */
        override fun getFragment(): Fragment = DsrAccessPointConnectionFragment().withArguments {
            it.putParcelable(
                "data",
                Args(
                    wifiInfo,
                    dsrInfo,
                    connectionInfo,
                    locationId,
                )
            )
        }

        /**
         * Mirrors the screen's properties in the same order, so a new field must be added here and
         * at the Args call above to reach the fragment.
         */
        @Parcelize
        data class Args(
            val wifiInfo: WifiInfo,
            val dsrInfo: DsrHubInfo,
            val connectionInfo: ConnectionInfo,
            val locationId: String,
        ) : Parcelable
    }

    /** QR-код для подключения */
    data class DsrHubQrCode(
        val connectionInfo: ConnectionInfo,
        val locationId: String,
        val wifiInfo: WifiInfo?,
    ) : AppScreen() {
        /**
         * wifiInfo may be null and goes into Args unchanged, so the QR fragment has to handle a
         * missing value.
         */
        override fun getFragment(): Fragment = DsrHubQrCodeFragment().withArguments {
            it.putParcelable(
                "data",
                Args(
                    connectionInfo,
                    locationId,
                    wifiInfo
                )
            )
        }

        @Parcelize
        data class Args(
            val connectionInfo: ConnectionInfo,
            val locationId: String,
            val wifiInfo: WifiInfo?,
        ) : Parcelable
    }

    /** Список инструкций для подключения */
    data class DsrHubInstruction(val screenType: ScreenType) : AppScreen() {
        /**
         * Start and WiFi get fixed keys made from the shared prefix plus their class name, and
         * every other ScreenType falls back to AppScreen's default key.
         */
        override fun getScreenKey(): String = when (screenType) {
            is ScreenType.Start -> ScreenType.Start.screenKey
            is ScreenType.WiFi -> ScreenType.WiFi.screenKey
            else -> super.getScreenKey()
        }

        /**
         * The ScreenType itself is the argument, which is why the sealed class is Parcelable.
         */
        override fun getFragment(): Fragment = DsrHubInstructionFragment().withArguments {
            it.putParcelable("data", screenType)
        }

        sealed class ScreenType : Parcelable {
            /** Стартовы экран */
            @Parcelize
            object Start : ScreenType() {
                /**
                 * This key is left out of the parcel and is computed when the object is
                 * initialised.
                 */
                @IgnoredOnParcel
                val screenKey: String = SCREEN_KEY_PREFIX + getClassName()
            }

            @Parcelize
            object WiFi : ScreenType() {
                @IgnoredOnParcel
                val screenKey: String = SCREEN_KEY_PREFIX + getClassName()
            }

            @Parcelize
            object Lan : ScreenType()

            /** Подключение в DSR-Hub по QR */
            @Parcelize
            data class QR(val wifiInfo: WifiInfo?) : ScreenType()

            @Parcelize
            object FlickerWan : ScreenType()

            /**
             * This is a plain class rather than a data class, so two Connected values with the
             * same deviceId are not equal, and neither are the screens holding them.
             */
            @Parcelize
            class Connected(val deviceId: String) : ScreenType()

            @Parcelize
            object Ready : ScreenType()
        }

        companion object {
            /**
             * The custom getter recomputes the prefix through getClassName on the companion on
             * every read instead of storing it.
             */
            val SCREEN_KEY_PREFIX: String
                get() = this.getClassName()
        }
    }
}
