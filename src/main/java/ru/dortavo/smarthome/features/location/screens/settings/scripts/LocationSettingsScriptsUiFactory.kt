/*
 * Turns scripts into clickable list cells for the location settings screen, keeping input order.
 * Each cell shows the script's name and resolved state. Its click navigates through the router to
 * an external screen chosen by that state.
 */
package ru.dortavo.smarthome.features.location.screens.settings.scripts

import com.xwray.groupie.Group
import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.features.location.LocationDependencies
import ru.dortavo.smarthome.features.scripts.domain.model.DefaultScriptCategory
import ru.dortavo.smarthome.features.scripts.domain.model.Script
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType
import ru.dortavo.smarthome.features.scripts.ui.inouthome.model.InOutHomeState
import ru.dortavo.smarthome.features.scripts.ui.inouthome.model.resolveInOutHomeState

class LocationSettingsScriptsUiFactory @Inject constructor(
    private val router: Router,
    private val externalScreens: LocationDependencies.ExternalScreens
) {

    fun create(scripts: List<Script>): List<Group> = buildList {
        scripts.forEach { script ->
            when (script.category) {
                DefaultScriptCategory.IN_HOME.tag -> add(resolveInOutHomeUi(script, ScriptType.InHome))
                DefaultScriptCategory.OUT_HOME.tag -> add(resolveInOutHomeUi(script, ScriptType.OutHome))
            }
        }
    }

    private fun resolveInOutHomeUi(script: Script, type: ScriptType): Group {
        // Resolved once here and reused by both the cell display and the click handler.
        val state = script.resolveInOutHomeState()
        return ScriptCellUi(
            script.name,
            state,
            {
                // With no devices, the click opens the no-proper-device screen for the script's
                // name; otherwise it opens in/out-home settings for the given type.
                when (state) {
                    InOutHomeState.NO_DEVICES -> router.navigateTo(externalScreens.noProperDeviceScreen(script.name))
                    InOutHomeState.NOT_CONFIGURED, InOutHomeState.CONFIGURED -> router.navigateTo(externalScreens.inOutHomeScriptSettingsScreen(type))
                }
            }
        )
    }
}
