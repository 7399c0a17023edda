/*
 * Screen-scoped Dagger subcomponent, obtained from AuthComponent.screenComponent, that injects the
 * four auth fragments. A fragment's injected fields stay unset until its inject overload is
 * called, and PerScreen bindings live as long as one subcomponent instance.
 */
package ru.dortavo.smarthome.features.auth.di

import dagger.Subcomponent
import ru.dortavo.smarthome.features.auth.screens.authorization.AuthorizationFragment
import ru.dortavo.smarthome.features.auth.screens.onboarding.OnboardingFragment
import ru.dortavo.smarthome.features.auth.screens.sync.PrimarySyncFragment
import ru.dortavo.smarthome.features.auth.screens.welcome.WelcomeFragment
import ru.dortavo.smarthome.features.contract.inject.PerScreen

@PerScreen
@Subcomponent
interface AuthScreenComponent {

    fun inject(screen: WelcomeFragment)

    fun inject(screen: AuthorizationFragment)

    fun inject(screen: PrimarySyncFragment)

    fun inject(screen: OnboardingFragment)
}
