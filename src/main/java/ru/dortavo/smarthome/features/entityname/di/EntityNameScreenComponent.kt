/*
 * Screen-scoped subcomponent whose inject method fills the injected members of
 * EditEntityNameFragment.
 */
package ru.dortavo.smarthome.features.entityname.di

import dagger.Subcomponent

import ru.dortavo.smarthome.features.contract.inject.PerScreen
import ru.dortavo.smarthome.features.entityname.ui.screens.EditEntityNameFragment

@PerScreen
@Subcomponent
interface EntityNameScreenComponent {

    fun inject(screen: EditEntityNameFragment)

}
