/*
 * Builds the help feature's Dagger component from HelpDependencies and hands its per-screen
 * subcomponent to fragments for injection.
 */
package ru.dortavo.smarthome.features.help

import javax.inject.Provider

import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.help.di.DaggerHelpComponent
import ru.dortavo.smarthome.features.help.di.HelpComponent
import ru.dortavo.smarthome.features.help.di.HelpScreenComponent

object HelpComponentHolder : ApiHolder<HelpApi, HelpDependencies>() {
    /**
     * Must be assigned before it is read, since reading a lateinit property before assignment
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var dependencies: Provider<HelpDependencies>

    override fun create(dependencies: HelpDependencies): HelpComponent {
        return DaggerHelpComponent.builder()
            .helpDependencies(dependencies)
            .build()
    }

    /**
     * HelpContentFragment calls this from injectDependencies; each access goes through get() and
     * casts the result to HelpComponent.
     */
    internal val screenComponent: HelpScreenComponent get() = (get() as HelpComponent).screenComponent
}
