/*
 * Declares what the scripts feature hands to the rest of the app: a scripts repository, navigation
 * screens built from a script name or a ScriptType, the geofence API and the in/out-home widget
 * holder.
 */
package ru.dortavo.smarthome.features.scripts

import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType
import ru.dortavo.smarthome.features.scripts.inouthome.geo.InOutGeofenceApi
import ru.dortavo.smarthome.features.scripts.ui.inouthome.widget.InOutHomeWidgetHolder
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface ScriptsApi {
    val securityRepository: ScriptsRepository
    fun noProperDeviceScreen(scriptName: String): SupportAppScreen
    fun inOutHomeScriptSetup(type: ScriptType): SupportAppScreen
    /**
     * ScriptsComponentHolder casts this to InOutGeofenceComponent, so whatever implements it must
     * be that type.
     */
    val inOutGeofenceApi: InOutGeofenceApi
    val inOutHomeWidgetHolder: InOutHomeWidgetHolder
}
