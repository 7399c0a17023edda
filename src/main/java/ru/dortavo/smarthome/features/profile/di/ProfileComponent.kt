/*
 * Dagger component for the profile feature, held in the @PerFeature scope, built from
 * ProfileDependencies and ProfileModule. It implements ProfileApi itself, so callers get the
 * feature's entry screens from ProfileScreens as SupportAppScreen values. Screen-level injection
 * goes through getScreenComponent.
 */
package ru.dortavo.smarthome.features.profile.di

import dagger.Component
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.profile.ProfileApi
import ru.dortavo.smarthome.features.profile.ProfileDependencies
import ru.dortavo.smarthome.features.profile.ui.screens.ProfileScreens
import ru.terrakok.cicerone.android.support.SupportAppScreen

@PerFeature
@Component(dependencies = [ProfileDependencies::class], modules = [ProfileModule::class])
abstract class ProfileComponent : ProfileApi {
    /**
     * Dagger's generated code returns a new ProfileScreenComponent on each call.
     */
    abstract fun getScreenComponent(): ProfileScreenComponent
    override val startScreen: SupportAppScreen get() = ProfileScreens.Root
    override val profile: SupportAppScreen get() = ProfileScreens.Profile

    /**
     * A new screen object is built on every call; the other entries return the same singleton
     * objects.
     */
    override fun manageSubscriptions(subscriptionScopeId: String, deviceId: String?): SupportAppScreen =
        ProfileScreens.ManageSubscriptions(subscriptionScopeId, deviceId)

    override fun subscriptions(): SupportAppScreen = ProfileScreens.Subscriptions
}
