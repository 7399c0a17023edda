/*
 * Lets location-feature fragments receive their dependencies. It is a @PerScreen subcomponent
 * reached through LocationComponent.screenComponent, so it can use the parent's bindings and gets
 * its own screen-level scope. A new fragment in this feature needs its own inject overload here
 * before it can use field injection.
 */
package ru.dortavo.smarthome.features.location.di

import dagger.Subcomponent
import ru.dortavo.smarthome.features.contract.inject.PerScreen
import ru.dortavo.smarthome.features.location.screens.choose.ChooseLocationFragment
import ru.dortavo.smarthome.features.location.screens.guests.GuestsFragment
import ru.dortavo.smarthome.features.location.screens.guestscontactlist.GuestsContactListFragment
import ru.dortavo.smarthome.features.location.screens.guestsonboarding.GuestsOnboardingFragment
import ru.dortavo.smarthome.features.location.screens.settings.LocationSettingsFragment
import ru.dortavo.smarthome.features.location.screens.settings.scripts.LocationSettingsScriptsFragment

@PerScreen
@Subcomponent
interface LocationScreenComponent {
    fun inject(screen: ChooseLocationFragment)
    fun inject(screen: GuestsFragment)
    fun inject(screen: GuestsContactListFragment)
    fun inject(screen: GuestsOnboardingFragment)
    fun inject(screen: LocationSettingsFragment)
    fun inject(locationSettingsScriptsFragment: LocationSettingsScriptsFragment)
}
