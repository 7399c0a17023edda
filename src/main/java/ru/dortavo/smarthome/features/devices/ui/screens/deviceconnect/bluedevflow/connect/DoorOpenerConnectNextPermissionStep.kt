/*
 * Wraps the view model's nextPermissionStep as a no-argument function bound to one view model, and
 * each invoke calls it once.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import kotlin.jvm.internal.FunctionReferenceImpl

private class DoorOpenerConnectNextPermissionStep(
    delegate: DoorOpenerConnectViewModel
) : FunctionReferenceImpl(0, delegate, DoorOpenerConnectViewModel::class.java, "nextPermissionStep", "nextPermissionStep()V", 0), Function0<Any?> {

    override fun invoke() {
        (receiver as DoorOpenerConnectViewModel).nextPermissionStep()
    }

}
