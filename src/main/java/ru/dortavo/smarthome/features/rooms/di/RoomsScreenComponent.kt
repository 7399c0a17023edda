/*
 * Per-screen Dagger subcomponent of the rooms feature whose only job is field injection into
 * RoomsFragment.
 */
package ru.dortavo.smarthome.features.rooms.di

import dagger.Subcomponent
import ru.dortavo.smarthome.features.contract.inject.PerScreen
import ru.dortavo.smarthome.features.rooms.ui.screens.RoomsFragment

@PerScreen
@Subcomponent
interface RoomsScreenComponent {

    fun inject(screen: RoomsFragment)
}
