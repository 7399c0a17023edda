/*
 * Holds the feature's API instance. create builds the Dagger component from the supplied
 * dependencies. screenComponent reaches a subcomponent by casting the API back to
 * SecuritySettingsComponent, and that cast holds only while get() returns the object create built.
 */
package ru.dortavo.smarthome.features.security

import javax.inject.Provider

import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.security.di.DaggerSecuritySettingsComponent
import ru.dortavo.smarthome.features.security.di.SecuritySettingsComponent
import ru.dortavo.smarthome.features.security.di.SecuritySettingsScreenComponent

object SecuritySettingsComponentHolder : ApiHolder<SecuritySettingsApi, SecuritySettingsDependencies>() {

    override lateinit var dependencies: Provider<SecuritySettingsDependencies>

    override fun create(dependencies: SecuritySettingsDependencies): SecuritySettingsApi =
        DaggerSecuritySettingsComponent.builder().securitySettingsDependencies(dependencies).build()

    internal val screenComponent: SecuritySettingsScreenComponent get() =
        (get() as SecuritySettingsComponent).screenComponent

    /**
     * Cleanup runs through get() first: the widget content holder is closed and acknowledged event
     * ids are cleared. Only then does super.close() run the base holder's own closing.
     */
    override fun close() {
        get().apply {
            securityWidgetContentHolder.close()
            clearAcknowledgedEventIds()
        }
        super.close()
    }
}
