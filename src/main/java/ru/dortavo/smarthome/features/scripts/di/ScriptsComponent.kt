/*
 * Root Dagger component of the scripts feature. It takes outside objects through
 * ScriptsDependencies, assembles the data, geofence and in-out modules, and implements ScriptsApi
 * so other features can get the repository and screens.
 */
package ru.dortavo.smarthome.features.scripts.di

import dagger.Component

import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.scripts.ScriptsApi
import ru.dortavo.smarthome.features.scripts.ScriptsDependencies
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType
import ru.dortavo.smarthome.features.scripts.ui.ScriptsScreens
import ru.terrakok.cicerone.android.support.SupportAppScreen

@PerFeature
@Component(
    dependencies = [ScriptsDependencies::class],
    modules = [
        ComponentsModule::class,
        ScriptsDataModule::class,
        ScriptsInOutModule::class
    ]
)
/**
 * Dagger generates the concrete subclass and fills in the abstract members; the screen methods
 * below are plain code.
 */
abstract class ScriptsComponent : ScriptsApi {

    /**
     * Fragments get their dependencies through this subcomponent.
     */
    abstract val screenComponent: ScriptScreensComponent

    /**
     * Bound to ScriptsRepositoryImpl by ScriptsDataModule.
     */
    abstract override val securityRepository: ScriptsRepository

    /**
     * Screen objects are built directly from their arguments and need no injection.
     */
    override fun inOutHomeScriptSetup(type: ScriptType): SupportAppScreen =
        ScriptsScreens.InOutHome.ScriptSetup(type)

    override fun noProperDeviceScreen(scriptName: String): SupportAppScreen =
        ScriptsScreens.NoProperDevice(scriptName)
}
