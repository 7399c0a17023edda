package ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType

interface GetScriptActionSwitches {
    /**
     * Null and an empty list are distinct results. The nullable list is its own emitted value.
     */
    operator fun invoke(type: ScriptType): Flow<List<ScriptActionSwitch>?>
}
