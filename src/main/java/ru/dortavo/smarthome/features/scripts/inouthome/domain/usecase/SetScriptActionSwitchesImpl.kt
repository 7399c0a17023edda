/*
 * Rewrites the in/out-home script of a given type so that each of its actions carries the
 * properties chosen by a matching switch, then saves the script. The script comes from the first
 * value of the getScript flow. Each action is paired with a switch by objectId, and the kind of
 * switch decides which property keys the private helpers set. Every helper goes through update,
 * which replaces or appends one named property. The saved script is always marked active, and the
 * caller gets back how many actions still hold properties.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.first

import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.domain.model.Script
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptAction
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType

import timber.log.Timber

class SetScriptActionSwitchesImpl @Inject constructor(
    private val getScript: GetScript,
    private val scriptsRepository: ScriptsRepository
) : SetScriptActionSwitches {

    /**
     * Returns the number of saved actions that have at least one property. Actions set to NoChange
     * are emptied, so they are not counted.
     */
    override suspend operator fun invoke(type: ScriptType, switches: List<ScriptActionSwitch>): Int {
        // Only the first emission is used, so later changes to the script are not seen. The edits
        // apply to its inOut part only.
        val script: Script = getScript(type).first().inOut.run {
            copy(
                actions = actions.map { action: ScriptAction ->
                    val actionSwitch = switches.firstOrNull { it.objectId == action.objectId }
                    // An action with no switch is kept as it is, so it still counts toward the
                    // result if it has properties.
                    if (actionSwitch == null) {
                        Timber.w("Action with id '${action.objectId}' is missing")
                        action
                    } else {
                        val newProperties = when (actionSwitch) {
                            is ScriptActionSwitch.Device.Toggle -> {
                                when (actionSwitch.switch) {
                                    // NoChange clears every property of the action rather than
                                    // keeping them.
                                    ScriptActionSwitch.Switch.Toggle.NoChange -> emptyList()
                                    ScriptActionSwitch.Switch.Toggle.TurnOn -> action.properties.updateTurnedOn(true)
                                    ScriptActionSwitch.Switch.Toggle.TurnOff -> action.properties.updateTurnedOn(false)
                                }
                            }

                            is ScriptActionSwitch.Device.Camera -> {
                                when (actionSwitch.switch) {
                                    ScriptActionSwitch.Switch.Camera.NoChange -> emptyList()
                                    // All three camera modes set both recording and notifications,
                                    // in that order, each from the flags on the chosen switch.
                                    ScriptActionSwitch.Switch.Camera.StreamOnly,
                                    ScriptActionSwitch.Switch.Camera.Record,
                                    ScriptActionSwitch.Switch.Camera.RecordAndNotify -> action.properties
                                        .updateRecording(actionSwitch.switch.shouldRecord)
                                        .updateNotifications(actionSwitch.switch.shouldNotify)
                                }
                            }

                            is ScriptActionSwitch.SecurityToggle -> {
                                when (actionSwitch.switch) {
                                    // For a security toggle, the IS_ACTIVE key is set, not STATE
                                    // as for a device toggle.
                                    ScriptActionSwitch.Switch.Toggle.NoChange -> emptyList()
                                    ScriptActionSwitch.Switch.Toggle.TurnOn -> action.properties.updateActive(true)
                                    ScriptActionSwitch.Switch.Toggle.TurnOff -> action.properties.updateActive(false)
                                }
                            }

                            is ScriptActionSwitch.Unsupported -> {
                                // Unsupported switches leave the action's properties untouched.
                                action.properties
                            }
                        }
                        action.copy(properties = newProperties)
                    }
                },
                isActive = true
            )
        }
        // The whole script is written back, including the actions that had no switch.
        scriptsRepository.updateScript(script.id, script)
        return script.actions.filter { it.properties.isNotEmpty() }.size
    }

    private fun List<Property>.updateTurnedOn(enabled: Boolean): List<Property> =
        update(PropertyNames.STATE.key, enabled)

    private fun List<Property>.updateActive(enabled: Boolean): List<Property> =
        update(PropertyNames.IS_ACTIVE.key, enabled)

    private fun List<Property>.updateRecording(enabled: Boolean): List<Property> =
        update(PropertyNames.RECORDING.key, enabled)

    private fun List<Property>.updateNotifications(enabled: Boolean): List<Property> =
        update(PropertyNames.NOTIFICATIONS.key, enabled)

    // Replaces every property with this name, or appends a new one if there is none
    private fun List<Property>.update(name: String, value: Any): List<Property> {
        val property = ru.dortavo.smarthome.core.domain.Property(name, value)
        // For example, with [STATE=false, X], updating STATE to true gives [STATE=true, X], while
        // [X] gives [X, STATE=true].
        return if (count { it.name == name } > 0) {
            map { if (it.name == name) property else it }
        } else {
            this + property
        }
    }
}
