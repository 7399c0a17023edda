/*
 * Parcelable state of the password step, passed back to the caller in the result bundle. The Next
 * button's enabled flag is derived from the other fields.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.modalpage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DoorOpenerPasswordUi(
    val name: String,
    val isSecure: Boolean,
    val password: String = "",
    val isLoading: Boolean = false,
    val isNewWifi: Boolean = false,
) : Parcelable {

    /**
     * A password is required only for a secure network, and a name only for a new one. For
     * example, a secure network with password "  " gives false.
     */
    val isNextButtonEnabled: Boolean
        get() = (!isSecure || password.isNotBlank()) && (!isNewWifi || name.isNotBlank())
}
