/*
 * Defines the security feature's navigation destinations, each an AppScreen whose getFragment
 * builds a new fragment. Most of them attach their argument under the "data" key. The four script
 * settings screens share one fragment and differ only in the parameters object they pass.
 * SensorConfiguration reuses three of these screens by delegating to their fragment. Screens
 * without arguments are singletons, while Dashboard and Onboarding are data classes, so instances
 * with equal arguments compare equal.
 */
package ru.dortavo.smarthome.features.security

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.security.dashboard.ui.SecurityDashboardFragment
import ru.dortavo.smarthome.features.security.onboarding.addDevice.landing.SecurityAddDeviceOnboardingLandingFragment
import ru.dortavo.smarthome.features.security.onboarding.addDevice.nav.SecurityAddDeviceOnboardingArgs
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.SecurityOnboardingVideoFragment
import ru.dortavo.smarthome.features.security.onboarding.addDevice.video.VideoViewModel
import ru.dortavo.smarthome.features.security.onboarding.ui.SecurityOnboardingSheetFragment
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.SecurityScriptSettingsFragment
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.params.GasLeakScriptSettings
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.params.GuardScriptSettings
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.params.LeakScriptSettings
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.params.SmokeScriptSettings
import ru.dortavo.smarthome.features.security.settings.screens.settings_category.SecuritySettingsCategoryFragment
import ru.dortavo.smarthome.features.security.usecase.GetSensorState

object SecurityScreens {
    data class Dashboard(
        val args: Args? = null
    ) : AppScreen() {
        /**
         * When args is null, no "data" entry is added.
         */
        override fun getFragment(): Fragment =
            SecurityDashboardFragment().withArguments { args?.let { a -> it.putParcelable("data", a) } }

        /**
         * Args is Parcelable so it can travel in the fragment arguments. Both fields are nullable,
         * so a default Args() leaves addedDeviceType and openAlarmPopup null.
         */
        @Parcelize
        data class Args(
            @Device.CommonType val addedDeviceType: Int? = null,
            val openAlarmPopup: Boolean? = null
        ) : Parcelable
    }

    object Settings : AppScreen() {
        override fun getFragment(): Fragment =
            SecuritySettingsCategoryFragment()
    }

    /**
     * SensorConfiguration maps no sensor to this screen.
     */
    object GuardSettings : AppScreen() {
        override fun getFragment(): Fragment =
            SecurityScriptSettingsFragment().withArguments { it.putParcelable("data", GuardScriptSettings) }
    }

    object GasSettings : AppScreen() {
        override fun getFragment(): Fragment =
            SecurityScriptSettingsFragment().withArguments { it.putParcelable("data", GasLeakScriptSettings) }
    }

    object LeakSettings : AppScreen() {
        override fun getFragment(): Fragment =
            SecurityScriptSettingsFragment().withArguments { it.putParcelable("data", LeakScriptSettings) }
    }

    object SmokeSettings : AppScreen() {
        override fun getFragment(): Fragment =
            SecurityScriptSettingsFragment().withArguments { it.putParcelable("data", SmokeScriptSettings) }
    }

    /** The settings screen of one sensor's script: the matching one of the three above. */
    class SensorConfiguration(private val sensor: GetSensorState.Sensor) : AppScreen() {
        /**
         * The when is an expression, so it must cover every Sensor case: adding a case breaks
         * compilation until a branch is added here. The chosen screen's getFragment is called
         * through the fragment property. For example, Sensor.WaterLeak yields a new fragment
         * carrying LeakScriptSettings.
         */
        override fun getFragment(): Fragment = when (sensor) {
            GetSensorState.Sensor.Smoke -> SmokeSettings
            GetSensorState.Sensor.WaterLeak -> LeakSettings
            GetSensorState.Sensor.GasLeak -> GasSettings
        }.fragment
    }

    /**
     * The raw commonType is wrapped in SecurityAddDeviceOnboardingArgs before being stored under
     * "data".
     */
    class OnboardingLanding(val commonType: Int) : AppScreen() {
        override fun getFragment(): Fragment =
            SecurityAddDeviceOnboardingLandingFragment()
                .withArguments { it.putParcelable("data", SecurityAddDeviceOnboardingArgs(commonType)) }
    }

    class OnboardingVideo(
        private val deviceType: Int,
        private val uri: String,
        private val onCloseScreen: AppScreen
    ) : AppScreen() {
        /**
         * Unlike most screens here, this one passes its arguments through withData as a single
         * VideoViewModel.Args holding deviceType, uri and onCloseScreen.
         */
        override fun getFragment(): Fragment = SecurityOnboardingVideoFragment().withData(
            VideoViewModel.Args(deviceType, uri, onCloseScreen)
        )
    }

    data class Onboarding(val url: String) : AppScreen() {
        /**
         * Building the fragment and its url argument is left to the fragment's create factory.
         */
        override fun getFragment(): Fragment = SecurityOnboardingSheetFragment.create(url)
    }
}
