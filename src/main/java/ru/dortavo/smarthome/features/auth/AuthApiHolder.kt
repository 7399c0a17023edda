/*
 * Holds the auth feature's single entry point: create builds the Dagger AuthComponent from the
 * given dependencies, and screenComponent reads it back through get().
 */
package ru.dortavo.smarthome.features.auth

import javax.inject.Provider
import ru.dortavo.smarthome.features.auth.di.AuthComponent
import ru.dortavo.smarthome.features.auth.di.AuthScreenComponent
import ru.dortavo.smarthome.features.auth.di.DaggerAuthComponent
import ru.dortavo.smarthome.features.contract.ApiHolder

object AuthApiHolder : ApiHolder<AuthApi, AuthDependencies>() {
    /**
     * Must be assigned before first use, because reading an unset lateinit property throws.
     */
    override lateinit var dependencies: Provider<AuthDependencies>
    /**
     * The cast throws ClassCastException if get() returns an AuthApi that is not an AuthComponent.
     */
    internal val screenComponent: AuthScreenComponent
        get() = (get() as AuthComponent).screenComponent
    override fun create(dependencies: AuthDependencies): AuthApi {
        return DaggerAuthComponent.builder()
            .authDependencies(dependencies)
            .build()
    }
}
