/*
 * Declares the screens of the router connection flow as navigation targets. Each screen holds the
 * values its step needs, and its getFragment builds that step's fragment with those values stored
 * in the fragment arguments under the key "data". Most screens pass a location id and connection
 * details. The connect screen also carries a router serial number, and the final screen carries
 * only the connection details.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect.RouterConnectFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep.RouterFinalFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare.RouterPrepareFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode.RouterQrCodeFragment

object RouterConnectScreens {
    data class RouterInstruction(
        val deviceType: Int,
        val locationId: String
    ) : AppScreen() {
        /**
         * The screen's fields are copied into a Parcelable Args so they fit in the argument
         * bundle. The receiving fragment has to read "data" back as this exact Args type.
         */
        override fun getFragment(): Fragment =
            RouterInstructionFragment().withArguments {
                it.putParcelable("data", Args(deviceType, locationId))
            }

        /**
         * Each screen has its own Args class, and the field order differs between them. For
         * example, ReadQrCode.Args starts with connectionInfo while RouterPrepare.Args starts with
         * locationId, so one Args cannot be swapped for another.
         */
        @Parcelize
        data class Args(
            val deviceType: Int,
            val locationId: String
        ) : Parcelable
    }

    data class RouterPrepare(
        val locationId: String,
        val connectionInfo: ConnectionInfo
    ) : AppScreen() {
        override fun getFragment(): Fragment =
            RouterPrepareFragment().withArguments {
                it.putParcelable("data", Args(locationId, connectionInfo))
            }

        @Parcelize
        data class Args(
            val locationId: String,
            val connectionInfo: ConnectionInfo
        ) : Parcelable
    }

    data class ReadQrCode(
        val connectionInfo: ConnectionInfo,
        val locationId: String
    ) : AppScreen() {
        override fun getFragment(): Fragment =
            RouterQrCodeFragment().withArguments {
                it.putParcelable("data", Args(connectionInfo, locationId))
            }

        @Parcelize
        data class Args(
            val connectionInfo: ConnectionInfo,
            val locationId: String
        ) : Parcelable
    }

    data class RouterConnect(
        val connectionInfo: ConnectionInfo,
        val routerSerialNumber: String,
        val locationId: String
    ) : AppScreen() {
        override fun getFragment(): Fragment =
            RouterConnectFragment().withArguments {
                // This is the only screen whose arguments include routerSerialNumber.
                it.putParcelable("data", Args(connectionInfo, routerSerialNumber, locationId))
            }

        @Parcelize
        data class Args(
            val connectionInfo: ConnectionInfo,
            val routerSerialNumber: String,
            val locationId: String
        ) : Parcelable
    }

    data class RouterFinal(
        val connectionInfo: ConnectionInfo
    ) : AppScreen() {
        override fun getFragment(): Fragment =
            RouterFinalFragment().withArguments {
                // Unlike the other screens, this one stores ConnectionInfo directly with no Args
                // wrapper. That compiles only because ConnectionInfo is Parcelable, and the
                // fragment must read "data" as ConnectionInfo.
                it.putParcelable("data", connectionInfo)
            }
    }
}
