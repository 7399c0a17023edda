/*
 * Fetches a location's scripts from ScriptsRepository and keeps only those whose category tag is
 * IN_HOME or OUT_HOME and whose showProperty is true.
 */
package ru.dortavo.smarthome.features.location.domain

import javax.inject.Inject
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.domain.model.DefaultScriptCategory
import ru.dortavo.smarthome.features.scripts.domain.model.Script

/**
 * UC для получения IN_HOME/OUT_HOME сценариев указанной локации, помеченных
 * к отображению.
 */
class GetActiveConfiguredScripts @Inject constructor(private val scriptsRepository: ScriptsRepository) {

    private val inOutHome = listOf(
        DefaultScriptCategory.IN_HOME.tag,
        DefaultScriptCategory.OUT_HOME.tag
    )

    suspend operator fun invoke(locationId: String): List<Script> {
        // A null showProperty is dropped because it is compared with true, and an empty repository
        // result gives an empty list.
        return scriptsRepository.getScripts(locationId)
            .filter { it.category in inOutHome && it.showProperty == true }
    }

}
