/*
 * Subcomponent that performs member injection into the in-out-home fragments. It is reached
 * through ScriptsComponent.screenComponent, so it sees every binding of the feature component.
 * Each fragment calls the overload for its own type.
 */
package ru.dortavo.smarthome.features.scripts.di

import dagger.Subcomponent

import ru.dortavo.smarthome.features.contract.inject.PerScreen
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.NoProperDeviceFragment
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address.PickAddressFragment
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupCompleteFragment
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupFragment
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.SwitchSetupFragment

/**
 * Dagger makes a new subcomponent on each read of screenComponent, so PerScreen objects are shared
 * only within one such instance.
 */
@Subcomponent
@PerScreen
interface ScriptScreensComponent {
    /**
     * Overloads are resolved by static type, so a fragment subclass needs its own method here to
     * get its fields injected.
     */
    fun inject(screen: NoProperDeviceFragment)

    fun inject(screen: PickAddressFragment)

    fun inject(screen: ScriptSetupCompleteFragment)

    fun inject(screen: ScriptSetupFragment)

    fun inject(screen: SwitchSetupFragment)
}
