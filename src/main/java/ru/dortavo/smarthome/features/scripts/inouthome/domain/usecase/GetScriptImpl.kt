package ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.domain.model.DefaultScriptCategory
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType

/**
 * Implementation of GetScript use case that observes script data reactively.
 *
 * Switches to the scripts of the new location whenever the current location changes.
 */
class GetScriptImpl @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val scriptsRepository: ScriptsRepository,
) : GetScript {

    /**
     * Null locations are skipped, so nothing is emitted until a location is known. transformLatest
     * cancels the previous location's script tracking on each change.
     */
    override fun invoke(type: ScriptType): Flow<GetScript.Scripts> {
        // Observe current location reactively using transformLatest
        // This ensures that when location changes, we switch to the new location's scripts
        return locationsRepository.trackCurrentLocation()
            .filterNotNull()
            .transformLatest { location ->
                // Observe scripts for current location reactively
                // When scripts change in repository, this Flow emits new values
                emitAll(
                    scriptsRepository.trackScripts(locationId = location.id)
                        .map { scripts ->
                            // Filter in/out scripts based on ScriptType
                            val category = when (type) {
                                // Exhaustive over ScriptType, so adding a type forces a category
                                // choice here.
                                ScriptType.InHome -> DefaultScriptCategory.IN_HOME
                                ScriptType.OutHome -> DefaultScriptCategory.OUT_HOME
                            }
                            // Throwing inside map ends the whole flow, so collectors stop getting
                            // updates until they collect again.
                            val inOrOutScript = scripts.find {
                                it.category == category.tag
                            } ?: throw GetScript.ScriptIsDisabled
                            // Security script is optional
                            val securityScript = scripts.find {
                                // find takes the first match if several scripts share a category.
                                it.category == DefaultScriptCategory.SECURITY.tag
                            }
                            GetScript.Scripts(
                                inOut = inOrOutScript,
                                security = securityScript
                            )
                        }
                )
            }
    }
}
