/*
 * Screen-scoped Dagger subcomponent whose one job is filling the injected members of
 * SolutionsFragment.
 */
package ru.dortavo.smarthome.features.solutions.di

import dagger.Subcomponent
import ru.dortavo.smarthome.features.contract.inject.PerScreen
import ru.dortavo.smarthome.features.solutions.ui.SolutionsFragment

@Subcomponent
@PerScreen
interface SolutionsScreenComponent {

    fun inject(screen: SolutionsFragment)
}
