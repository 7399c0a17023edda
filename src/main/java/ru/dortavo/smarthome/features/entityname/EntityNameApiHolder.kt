/*
 * Keeps a Provider of the feature's dependencies and builds the Dagger component, which is itself
 * the EntityNameApi handed to callers.
 */
package ru.dortavo.smarthome.features.entityname

import javax.inject.Provider

import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.entityname.di.DaggerEntityNameComponent
import ru.dortavo.smarthome.features.entityname.di.EntityNameComponent
import ru.dortavo.smarthome.features.entityname.di.EntityNameScreenComponent

object EntityNameApiHolder :
    ApiHolder<EntityNameApi, EntityNameDependencies>() {

    override lateinit var dependencies: Provider<EntityNameDependencies>

    override fun create(dependencies: EntityNameDependencies): EntityNameApi {
        return DaggerEntityNameComponent.builder()
            .entityNameDependencies(dependencies)
            .build()
    }

    /**
     * The cast holds because create returns a DaggerEntityNameComponent, which extends
     * EntityNameComponent; screens reach their injector through this property.
     */
    internal val screenComponent: EntityNameScreenComponent
        get() = (get() as EntityNameComponent).screenComponent

}
