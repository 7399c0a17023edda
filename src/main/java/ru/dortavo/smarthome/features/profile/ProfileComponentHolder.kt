/*
 * Holds the profile feature's Dagger component, built through ApiHolder and exposed as ProfileApi.
 */
package ru.dortavo.smarthome.features.profile

import javax.inject.Provider
import ru.telvolin.profile.MtsProfile
import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.profile.di.DaggerProfileComponent
import ru.dortavo.smarthome.features.profile.di.ProfileComponent
import ru.dortavo.smarthome.features.profile.di.ProfileScreenComponent

object ProfileComponentHolder : ApiHolder<ProfileApi, ProfileDependencies>() {

    override lateinit var dependencies: Provider<ProfileDependencies>

    override fun create(dependencies: ProfileDependencies): ProfileApi {
        return DaggerProfileComponent.builder().profileDependencies(dependencies).build()
    }

    internal fun getScreenComponent(): ProfileScreenComponent {
        // The cast relies on get() returning the object that create built, since
        // DaggerProfileComponent is what create returns.
        return (get() as ProfileComponent).getScreenComponent()
    }

    override fun close() {
        // Clears the MtsProfile cache before the base close runs, so no cached profile data
        // outlives the component.
        MtsProfile.clearCache()
        super.close()
    }
}
