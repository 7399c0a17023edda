/*
 * Wraps the view model's wiFiSearchAgain as a no-argument function bound to one view model, and
 * each invoke calls it once.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import kotlin.jvm.internal.FunctionReferenceImpl

private class DoorOpenerConnectWiFiSearchAgain(
    delegate: DoorOpenerConnectViewModel
) : FunctionReferenceImpl(0, delegate, DoorOpenerConnectViewModel::class.java, "wiFiSearchAgain", "wiFiSearchAgain()V", 0), Function0<Any?> {

    override fun invoke() {
        (receiver as DoorOpenerConnectViewModel).wiFiSearchAgain()
    }

}
