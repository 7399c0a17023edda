/*
 * Declares a suspending, invocable use case that takes a script type and a list of action switches
 * and returns an Int.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase

import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType

interface SetScriptActionSwitches {
    suspend operator fun invoke(
        type: ScriptType,
        switches: List<ScriptActionSwitch>
    ): Int
}
