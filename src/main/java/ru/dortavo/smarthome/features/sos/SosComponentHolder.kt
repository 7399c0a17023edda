/*
 * Builds and holds the SOS feature's Dagger component. create receives the host's SosDependencies,
 * and screenComponent reaches the screen-level subcomponent through the held instance.
 */
package ru.dortavo.smarthome.features.sos

import javax.inject.Provider

import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.sos.di.DaggerSosComponent
import ru.dortavo.smarthome.features.sos.di.SosComponent
import ru.dortavo.smarthome.features.sos.di.SosScreenComponent

object SosComponentHolder : ApiHolder<SosApi, SosDependencies>() {

    /**
     * lateinit, so it must be assigned before the holder first needs it, or access throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var dependencies: Provider<SosDependencies>

    override fun create(dependencies: SosDependencies): SosApi {
        return DaggerSosComponent.builder()
            .sosDependencies(dependencies)
            .build()
    }

    /**
     * The cast holds only because create returns the instance built by DaggerSosComponent. Any
     * other SosApi implementation would fail here with ClassCastException.
     */
    internal val screenComponent: SosScreenComponent get() {
        return (get() as SosComponent).screenComponent
    }
}
