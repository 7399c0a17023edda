/*
 * Wraps the view model's homeWifiSelected as a three-argument function bound to one view model,
 * and invoke forwards the network string and both Boolean flags in the same order.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import kotlin.jvm.internal.FunctionReferenceImpl

private class DoorOpenerConnectHomeWifiSelected(
    delegate: DoorOpenerConnectViewModel
) : FunctionReferenceImpl(3, delegate, DoorOpenerConnectViewModel::class.java, "homeWifiSelected", "homeWifiSelected(Ljava/lang/String;ZZ)V", 0), Function3<String, Boolean, Boolean, Any?> {

    override fun invoke(pssd: String, proceedWithBinding: Boolean, proceedWithouthIpCheck: Boolean) {
        (receiver as DoorOpenerConnectViewModel).homeWifiSelected(pssd, proceedWithBinding, proceedWithouthIpCheck)
    }

}
