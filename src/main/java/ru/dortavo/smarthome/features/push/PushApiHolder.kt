/*
 * Singleton whose create builds the push Dagger component from PushDependencies; dependencies is
 * lateinit, so reading it before assignment throws.
 */
package ru.dortavo.smarthome.features.push

import javax.inject.Provider

import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.push.di.DaggerPushComponent
import ru.dortavo.smarthome.features.push.di.PushComponent

object PushApiHolder : ApiHolder<PushApi, PushDependencies>() {

    override lateinit var dependencies: Provider<PushDependencies>

    /**
     * Casts the held PushApi back to PushComponent, which relies on create returning the generated
     * component.
     */
    internal val component: PushComponent
        get() = get() as PushComponent

    override fun create(dependencies: PushDependencies): PushApi =
        DaggerPushComponent.builder().pushDependencies(dependencies).build()
}
