package ru.dortavo.smarthome.features.security.onboarding.addDevice.nav

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Navigation argument for the security add-device onboarding.
 */
@Parcelize
class SecurityAddDeviceOnboardingArgs(
    val commonType: Int
) : Parcelable
