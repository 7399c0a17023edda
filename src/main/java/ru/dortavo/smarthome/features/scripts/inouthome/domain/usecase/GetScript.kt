/*
 * Declares a stream of the scripts for a ScriptType, which pairs the in/out script with an
 * optional security script.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.features.scripts.domain.model.Script
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType

fun interface GetScript {
    operator fun invoke(type: ScriptType): Flow<Scripts>

    object ScriptIsDisabled : Throwable()

    data class Scripts(
        val inOut: Script,
        val security: Script?
    )
}
