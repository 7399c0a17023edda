/*
 * Screen-scoped subcomponent of HomeComponent that injects the root and new-entity fragments.
 * Fragments reach it through HomeComponentHolder.screenComponent, and each read creates a new
 * instance, so PerScreen bindings are not shared between those reads.
 */
package ru.dortavo.smarthome.features.home.di

import dagger.Subcomponent
import ru.dortavo.smarthome.features.contract.inject.PerScreen
import ru.dortavo.smarthome.features.home.ui.screens.newentity.NewEntityFragment
import ru.dortavo.smarthome.features.home.ui.screens.root.HomeRootFragment

@PerScreen
@Subcomponent()
interface HomeScreenComponent {

    fun inject(screen: HomeRootFragment)

    fun inject(screen: NewEntityFragment)
}
