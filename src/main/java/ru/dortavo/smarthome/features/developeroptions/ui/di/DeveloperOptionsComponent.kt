/*
 * Dagger component for the developer-options feature: it is built from
 * DeveloperOptionsDependencies, serves DeveloperOptionsApi to other features, and hands out the
 * screen subcomponent that this feature's fragments inject themselves through.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.di

import dagger.Component
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsApi
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsDependencies
import ru.dortavo.smarthome.features.developeroptions.ui.screens.DeveloperOptionsScreens
import ru.terrakok.cicerone.android.support.SupportAppScreen

@PerFeature
@Component(dependencies = [DeveloperOptionsDependencies::class])
internal abstract class DeveloperOptionsComponent : DeveloperOptionsApi {

    /**
     * Callers of the API always land on the debug info screen.
     */
    override val developersScreen: SupportAppScreen
        get() = DeveloperOptionsScreens.DebugInfo

    abstract val screenComponent: DeveloperOptionsScreenComponent

}
