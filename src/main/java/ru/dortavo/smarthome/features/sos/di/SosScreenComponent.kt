/*
 * Declares the per-screen Dagger subcomponent that SosComponent hands out. It injects each SOS
 * fragment with @PerScreen objects and with the feature-level bindings inherited from the parent
 * component.
 */
package ru.dortavo.smarthome.features.sos.di

import dagger.Subcomponent
import ru.dortavo.smarthome.features.contract.inject.PerScreen
import ru.dortavo.smarthome.features.sos.ui.screens.SosActivatingReadyFragment
import ru.dortavo.smarthome.features.sos.ui.screens.SosLauncherFragment
import ru.dortavo.smarthome.features.sos.ui.screens.SosOnboardingFragment
import ru.dortavo.smarthome.features.sos.ui.screens.SosPaymentFragment
import ru.dortavo.smarthome.features.sos.ui.screens.location.SosLocationFragment
import ru.dortavo.smarthome.features.sos.ui.screens.presale.SosPresaleFragment

@PerScreen
@Subcomponent
internal interface SosScreenComponent {
    fun inject(fragment: SosActivatingReadyFragment)

    fun inject(fragment: SosLauncherFragment)

    fun inject(fragment: SosOnboardingFragment)

    fun inject(fragment: SosPaymentFragment)

    fun inject(fragment: SosLocationFragment)

    fun inject(fragment: SosPresaleFragment)
}
