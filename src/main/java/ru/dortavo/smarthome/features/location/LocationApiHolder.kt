/*
 * Holds the location feature's API. create builds the Dagger component from the supplied
 * dependencies, and screenComponent reaches a screen-level component through that same API object.
 */
package ru.dortavo.smarthome.features.location

import javax.inject.Provider

import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.location.di.DaggerLocationComponent
import ru.dortavo.smarthome.features.location.di.LocationComponent
import ru.dortavo.smarthome.features.location.di.LocationScreenComponent

object LocationApiHolder : ApiHolder<LocationApi, LocationDependencies>() {

    override lateinit var dependencies: Provider<LocationDependencies>

    override fun create(dependencies: LocationDependencies): LocationApi {
        return DaggerLocationComponent.builder()
            .locationDependencies(dependencies)
            .build()
    }

    /**
     * The cast assumes get() yields the object built in create, a LocationComponent; any other
     * LocationApi makes it throw ClassCastException.
     */
    internal val screenComponent: LocationScreenComponent get() {
        return (this.get() as LocationComponent).screenComponent
    }
}
