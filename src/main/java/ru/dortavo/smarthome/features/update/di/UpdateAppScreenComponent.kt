/*
 * Per-screen Dagger subcomponent, reached through UpdateAppApiHolder.screenComponent, that injects
 * the update and agreement fragments.
 */
package ru.dortavo.smarthome.features.update.di

import dagger.Subcomponent

import ru.dortavo.smarthome.features.contract.inject.PerScreen
import ru.dortavo.smarthome.features.update.ui.agreement.UpdateAgreementFragment
import ru.dortavo.smarthome.features.update.ui.app.UpdateAppFragment

@PerScreen
@Subcomponent
interface UpdateAppScreenComponent {
    fun inject(fragment: UpdateAppFragment)
    fun inject(fragment: UpdateAgreementFragment)
}
