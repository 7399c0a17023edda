/*
 * Turns a security device type code into the title, description and icon resource IDs for the
 * add-device landing screen. Callers go through mapFrom on the companion, which tests the type
 * against the SecurityCategory type sets and returns one of four private implementations whose
 * getters return fixed resource IDs. Because those classes are private, mapFrom is the only way to
 * get an instance.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.landing.model

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.security.model.SecurityCategory

sealed interface OnboardingUi {

    val description: Int

    val icon: Int

    val title: Int

    private class Security : OnboardingUi {
        override val description: Int get() = R.string.security_onboarding_init_guard_description
        override val icon: Int get() = R.drawable.ic_shield_check
        override val title: Int get() = R.string.security_onboarding_guard_device_added_text
    }

    private class Leak : OnboardingUi {
        override val description: Int get() = R.string.security_onboarding_init_water_leak_description
        override val icon: Int get() = R.drawable.ic_water_leak_sensor
        override val title: Int get() = R.string.security_onboarding_init_water_leak_header
    }

    private class Smoke : OnboardingUi {
        override val description: Int get() = R.string.security_onboarding_init_smoke_description
        override val icon: Int get() = R.drawable.ic_smoke_sensor
        override val title: Int get() = R.string.security_onboarding_init_smoke_header
    }

    private class Gas : OnboardingUi {
        override val description: Int get() = R.string.security_onboarding_init_gas_description
        override val icon: Int get() = R.drawable.ic_gas_onboarding
        override val title: Int get() = R.string.security_onboarding_init_gas_header
    }

    companion object {

        /**
         * The sets are checked in the order SECURITY, LEAK, SMOKE, GAS, so a type found in several
         * sets takes the first match. A type found in none throws a plain Exception.
         */
        fun mapFrom(deviceType: Int): OnboardingUi = when (deviceType) {
            in SecurityCategory.SECURITY.types -> Security()
            in SecurityCategory.LEAK.types -> Leak()
            in SecurityCategory.SMOKE.types -> Smoke()
            in SecurityCategory.GAS.types -> Gas()
            else -> throw Exception("Illegal security device type: $deviceType")
        }
    }
}
