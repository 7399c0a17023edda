/*
 * Singleton holder that builds the developer options Dagger component through ApiHolder and
 * exposes its screen subcomponent within the module.
 */
package ru.dortavo.smarthome.features.developeroptions

import javax.inject.Provider

import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.developeroptions.ui.di.DaggerDeveloperOptionsComponent
import ru.dortavo.smarthome.features.developeroptions.ui.di.DeveloperOptionsComponent
import ru.dortavo.smarthome.features.developeroptions.ui.di.DeveloperOptionsScreenComponent

object DeveloperOptionsComponentHolder : ApiHolder<DeveloperOptionsApi, DeveloperOptionsDependencies>() {
    /**
     * Must be set before the first get or screenComponent read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var dependencies: Provider<DeveloperOptionsDependencies>

    /**
     * Each read goes through get, so it may build the component first.
     */
    internal val screenComponent: DeveloperOptionsScreenComponent
        get() = (get() as DeveloperOptionsComponent).screenComponent

    override fun create(dependencies: DeveloperOptionsDependencies): DeveloperOptionsApi =
        DaggerDeveloperOptionsComponent.builder()
            .developerOptionsDependencies(dependencies)
            .build()
}
