/*
 * Holds the enablement platform's Dagger graph behind the shared ApiHolder contract. create builds
 * the component from the host-supplied dependencies and returns it as the public API.
 * screenComponent reaches back into that same instance for screen-level injection.
 */
package ru.dortavo.smarthome.features.enablementplatform

import javax.inject.Provider

import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.enablementplatform.di.DaggerEnablementPlatformComponent
import ru.dortavo.smarthome.features.enablementplatform.di.EnablementPlatformComponent
import ru.dortavo.smarthome.features.enablementplatform.di.EnablementPlatformScreenComponent

object EnablementPlatformComponentHolder :
    ApiHolder<EnablementPlatformApi, EnablementPlatformDependencies>() {

    /**
     * This is lateinit, so it must be assigned before anything reads it; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var dependencies: Provider<EnablementPlatformDependencies>

    /**
     * The cast works only while the generated component implements EnablementPlatformApi.
     */
    override fun create(dependencies: EnablementPlatformDependencies): EnablementPlatformApi {
        return DaggerEnablementPlatformComponent.builder()
            .enablementPlatformDependencies(dependencies)
            .build() as EnablementPlatformApi
    }

    /**
     * Evaluated on each access. It casts the result of get() back to EnablementPlatformComponent,
     * which relies on create having built that type.
     */
    internal val screenComponent: EnablementPlatformScreenComponent
        get() = (get() as EnablementPlatformComponent).screenComponent
}
