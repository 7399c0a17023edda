/*
 * Turns a security device type code into an onboarding video Uri.
 */
package ru.dortavo.smarthome.features.security.onboarding.usecase

import android.net.Uri

interface GetOnboardingVideo {

    operator fun invoke(deviceType: Int): Uri

}
