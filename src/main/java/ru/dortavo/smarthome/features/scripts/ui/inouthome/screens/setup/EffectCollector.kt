/*
 * Turns setup-screen effects into navigation: Close goes back on the view model's router, and
 * LaunchScriptSaved adds the setup-complete screen for the saved script type.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.scripts.ui.ScriptsScreens
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupViewModel.Effect

internal class EffectCollector(private val viewModel: ScriptSetupViewModel) : FlowCollector<Effect> {
    override suspend fun emit(value: Effect) {
        when (value) {
            Effect.Close -> viewModel.router.back()
            is Effect.LaunchScriptSaved -> viewModel.router.addScreen(ScriptsScreens.InOutHome.ScriptSetupComplete(value.type))
            else -> Unit
        }
    }
}
