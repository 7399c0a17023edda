/*
 * Per-screen Dagger subcomponent, obtained from ProfileComponent.getScreenComponent, that does
 * member injection into six profile fragments. Each fragment calls the matching overload from its
 * injectDependencies, as AboutFragment does through ProfileComponentHolder. Dagger picks the
 * overload by the fragment's static type, so any other fragment that needs injection must get its
 * own inject method here.
 */
package ru.dortavo.smarthome.features.profile.di

import dagger.Subcomponent
import ru.dortavo.smarthome.features.contract.inject.PerScreen
import ru.dortavo.smarthome.features.profile.ui.screens.about.AboutFragment
import ru.dortavo.smarthome.features.profile.ui.screens.account.crud.AccountCrudFragment
import ru.dortavo.smarthome.features.profile.ui.screens.account.delete.AccountDeleteFragment
import ru.dortavo.smarthome.features.profile.ui.screens.root.ProfileRootFragment
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.ProfileSubscriptionsFragment
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management.ProfileManageSubscriptionFragment

@PerScreen
@Subcomponent
interface ProfileScreenComponent {
    fun inject(screen: AboutFragment)
    fun inject(screen: AccountCrudFragment)
    fun inject(screen: AccountDeleteFragment)
    fun inject(screen: ProfileRootFragment)
    fun inject(screen: ProfileSubscriptionsFragment)
    fun inject(screen: ProfileManageSubscriptionFragment)
}
