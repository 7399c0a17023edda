/*
 * Home feature Dagger component in PerFeature scope. It implements HomeApi by returning home
 * screens and exposes the screen subcomponent for injecting fragments. Dagger generates
 * DaggerHomeComponent from it, wiring in HomeModule and the HomeDependencies instance.
 */
package ru.dortavo.smarthome.features.home.di

import dagger.Component
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.home.HomeApi
import ru.dortavo.smarthome.features.home.HomeDependencies
import ru.dortavo.smarthome.features.home.ui.screens.HomeScreens
import ru.terrakok.cicerone.android.support.SupportAppScreen

@PerFeature
@Component(
    modules = [HomeModule::class],
    dependencies = [HomeDependencies::class],
)
abstract class HomeComponent : HomeApi {

    /**
     * Dagger fills this from HomeDependencies.resources, and it stays protected so it is not
     * exposed to HomeApi callers.
     */
    protected abstract val resourcesProvider: ResourcesProvider

    abstract val screenComponent: HomeScreenComponent

    override val startScreen: SupportAppScreen
        get() = HomeScreens.Root

    /**
     * Builds a new NewEntity screen on every read, using the injected resources.
     */
    override val newEntityDialog: SupportAppScreen
        get() = HomeScreens.NewEntity(resourcesProvider)
}
