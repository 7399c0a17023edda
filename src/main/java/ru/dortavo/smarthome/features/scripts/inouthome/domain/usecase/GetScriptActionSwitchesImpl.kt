/*
 * Builds the live switch list for a script type by combining the script stream with the current
 * location's device stream. Once both sides have emitted, each new value from either side rebuilds
 * the whole list.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.dortavo.smarthome.features.devices.data.mapper.toLocal
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType
import timber.log.Timber

class GetScriptActionSwitchesImpl @Inject constructor(
    private val getScript: GetScript,
    private val getDevices: GetDevices,
    private val devicesRepository: DevicesRepository
) : GetScriptActionSwitches {

    override fun invoke(type: ScriptType): Flow<List<ScriptActionSwitch>?> {
        return combine(getScript(type), getDevices()) { scripts, devices ->
            val localDevices = devices
                .map {
                    // Each device is converted with its own location id. Its type is replaced by
                    // the repository's common type, which is the value the camera check in
                    // toActionSwitches compares against.
                    it
                        .toLocal(it.locationId)
                        .copy(type = devicesRepository.getCommonType(it))
                }
            return@combine scripts.toActionSwitches(localDevices)
                .also { Timber.d("DEBUG_SCRIPTS, switches: $it") }
        }
    }
}
