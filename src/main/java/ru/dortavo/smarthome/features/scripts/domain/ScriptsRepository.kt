/*
 * Declares suspend operations that load, run and change scripts by id, beside trackScripts, a Flow
 * of a location's script list for ongoing observation rather than one-shot loading.
 */
package ru.dortavo.smarthome.features.scripts.domain

import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.features.scripts.domain.model.Script

interface ScriptsRepository {
    suspend fun getScripts(locationId: String): List<Script>
    suspend fun runScript(scriptId: String)
    suspend fun updateScript(id: String, updateScriptRequest: Script)
    fun trackScripts(locationId: String): Flow<List<Script>>
    suspend fun setScriptActive(id: String, isActive: Boolean)
    suspend fun patchProperties(scriptId: String, properties: List<Property>)
}
