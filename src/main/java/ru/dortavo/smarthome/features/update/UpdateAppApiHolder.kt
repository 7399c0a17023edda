/*
 * Holds the update feature's entry point: create builds the Dagger component from the supplied
 * dependencies, and screenComponent uses the instance returned by get() to open a per-screen
 * subcomponent for fragment injection.
 */
package ru.dortavo.smarthome.features.update

import javax.inject.Provider

import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.update.di.DaggerUpdateAppComponent
import ru.dortavo.smarthome.features.update.di.UpdateAppComponent
import ru.dortavo.smarthome.features.update.di.UpdateAppScreenComponent

object UpdateAppApiHolder : ApiHolder<UpdateAppApi, UpdateAppDependencies>() {
    override lateinit var dependencies: Provider<UpdateAppDependencies>

    override fun create(dependencies: UpdateAppDependencies): UpdateAppApi {
        return DaggerUpdateAppComponent.builder().updateAppDependencies(dependencies).build()
    }

    /**
     * The cast holds only while get() yields what create built, which is an UpdateAppComponent.
     */
    internal val screenComponent: UpdateAppScreenComponent
        get() = (get() as UpdateAppComponent).getScreenComponent()
}
