package ru.dortavo.smarthome.features.security.onboarding.usecase

import android.net.Uri
import androidx.core.net.toUri

import javax.inject.Inject

import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.features.security.model.SecurityCategory

internal class GetOnboardingVideoImpl @Inject constructor(
    private val appConfig: AppConfig,
) : GetOnboardingVideo {

    private companion object {
        /**
         * Stays percent-encoded; the video file names are appended after a plain "/".
         */
        const val PREFIX =
            "%D0%93%D0%BB%D0%B0%D0%B2%D0%BD%D1%8B%D0%B9%20%D1%8D%D0%BA%D1%80%D0%B0%D0%BD/%D0%92%D0%B8%D0%B4%D0%B6%D0%B5%D1%82%20%D0%B1%D0%B5%D0%B7%D0%BE%D0%BF%D0%B0%D1%81%D0%BD%D0%BE%D1%81%D1%82%D0%B8/%D0%9E%D0%BD%D0%B1%D0%BE%D1%80%D0%B4%D0%B8%D0%BD%D0%B3%20%D0%B1%D0%B5%D0%B7%D0%BE%D0%BF%D0%B0%D1%81%D0%BD%D0%BE%D1%81%D1%82%D0%B8/%D0%92%D0%B8%D0%B4%D0%B5%D0%BE%20%D0%B4%D0%BB%D1%8F%20%D0%BE%D0%BD%D0%B1%D0%BE%D1%80%D0%B4%D0%B8%D0%BD%D0%B3%D0%B0"
        const val gasLeakSensorOnboardingUrl = "$PREFIX/gasleak.mp4"
        const val guardOnboardingUrl = "$PREFIX/security.mp4"
        const val smokeSensorOnboardingUrl = "$PREFIX/smoke.mp4"
        const val waterLeakSensorOnboardingUrl = "$PREFIX/leak.mp4"
    }

    /**
     * The relative path goes to appConfig.formStaticContentUrl. A type in no category throws, so
     * callers should pass only security device types.
     */
    override operator fun invoke(deviceType: Int): Uri = appConfig.formStaticContentUrl(
        path = when {
            // The first match wins, so a type listed in several categories is checked as SECURITY,
            // LEAK, GAS, then SMOKE.
            SecurityCategory.SECURITY.types.contains(deviceType) -> guardOnboardingUrl
            SecurityCategory.LEAK.types.contains(deviceType) -> waterLeakSensorOnboardingUrl
            SecurityCategory.GAS.types.contains(deviceType) -> gasLeakSensorOnboardingUrl
            SecurityCategory.SMOKE.types.contains(deviceType) -> smokeSensorOnboardingUrl
            else -> throw Exception("Illegal security device type: $deviceType")
        },
    ).toUri()

}
