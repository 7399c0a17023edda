/*
 * Builds the home Dagger component from HomeDependencies in create and returns it as HomeApi.
 */
package ru.dortavo.smarthome.features.home

import javax.inject.Provider
import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.home.di.DaggerHomeComponent
import ru.dortavo.smarthome.features.home.di.HomeComponent
import ru.dortavo.smarthome.features.home.di.HomeScreenComponent

object HomeComponentHolder : ApiHolder<HomeApi, HomeDependencies>() {

    override lateinit var dependencies: Provider<HomeDependencies>

    /**
     * The cast to HomeComponent works only because create always returns a DaggerHomeComponent,
     * which implements HomeComponent.
     */
    internal val screenComponent: HomeScreenComponent
        get() = (get() as HomeComponent).screenComponent

    override fun create(dependencies: HomeDependencies): HomeApi =
        DaggerHomeComponent.builder()
            .homeDependencies(dependencies)
            .build()
}
