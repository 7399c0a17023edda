/*
 * Turns the actions of an in/out script into switch models by resolving each action against a
 * device list and the optional security script. Each action yields exactly one switch, in the same
 * order. Device actions become camera or toggle switches. Script actions that target the security
 * script become a security toggle, and every other action becomes Unsupported.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.features.devices.domain.enabledNotifications
import ru.dortavo.smarthome.features.devices.domain.enabledRecording
import ru.dortavo.smarthome.features.devices.domain.isActive
import ru.dortavo.smarthome.features.devices.domain.isTurnedOn
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptAction
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType
import timber.log.Timber

interface GetScriptActionSwitches {
    operator fun invoke(type: ScriptType): Flow<List<ScriptActionSwitch>?>
}

/**
 * The type of each device in devices must already be the value the camera check expects.
 * GetScriptActionSwitchesImpl fills it from the repository's common type.
 */
internal fun GetScript.Scripts.toActionSwitches(
    devices: List<DeviceLocal>
): List<ScriptActionSwitch> = inOut.actions.map { action ->
    val id = action.objectId
    Timber.d("DEBUG_SCRIPTS, objectId: ${action.objectId}")
    when (action.type) {
        ScriptAction.Type.DEVICE_PROPERTY -> {
            // If several devices share the id, the first in list order is used. If none matches,
            // the result is Unsupported rather than an error.
            val device = devices.firstOrNull { it.id == id }
            if (device == null) {
                ScriptActionSwitch.Unsupported(objectId = id)
            } else {
                val devType = device.type
                // Missing names become empty strings, so the switch never carries a null name or
                // room.
                val name = device.name.orEmpty()
                val roomName = device.roomName.orEmpty()
                // check special devices types (15050 is a camera)
                when (devType) {
                    15050 -> {
                        val isRecording = action.properties.enabledRecording()
                        val isNotificationsOn = action.properties.enabledNotifications()
                        // Only three flag pairs choose a specific mode: both true gives
                        // RecordAndNotify, recording true with notifications false gives Record,
                        // and both false gives StreamOnly. Any other pair gives NoChange, for
                        // example recording false with notifications true, or a flag that is
                        // absent.
                        val value = when {
                            isRecording == true && isNotificationsOn == true -> ScriptActionSwitch.Switch.Camera.RecordAndNotify
                            isRecording == true && isNotificationsOn == false -> ScriptActionSwitch.Switch.Camera.Record
                            isRecording == false && isNotificationsOn == false -> ScriptActionSwitch.Switch.Camera.StreamOnly
                            action.properties.isEmpty() -> ScriptActionSwitch.Switch.Camera.NoChange
                            else -> ScriptActionSwitch.Switch.Camera.NoChange
                        }
                        ScriptActionSwitch.Device.Camera(
                            objectId = id,
                            switch = value,
                            deviceType = devType,
                            deviceName = name,
                            deviceRoomName = roomName
                        )
                    }
                    else -> {
                        ScriptActionSwitch.Device.Toggle(
                            objectId = id,
                            switch = when (action.properties.isTurnedOn()) {
                                true -> ScriptActionSwitch.Switch.Toggle.TurnOn
                                false -> ScriptActionSwitch.Switch.Toggle.TurnOff
                                null -> ScriptActionSwitch.Switch.Toggle.NoChange
                            },
                            deviceName = name,
                            deviceRoomName = roomName, // Use roomName as description
                            deviceType = devType
                        )
                    }
                }
            }
        }
        ScriptAction.Type.SCRIPT -> {
            // When security is null, the id is compared against null. Any id that does not match
            // is logged and shown as Unsupported.
            if (id == security?.id) {
                ScriptActionSwitch.SecurityToggle(
                    objectId = id,
                    switch = when (action.properties.isActive()) {
                        true -> ScriptActionSwitch.Switch.Toggle.TurnOn
                        false -> ScriptActionSwitch.Switch.Toggle.TurnOff
                        null -> ScriptActionSwitch.Switch.Toggle.NoChange
                    }
                )
            } else {
                Timber.w("ScriptAction id '$id' of Script type ignored: does not match security script id '${security?.id}'")
                ScriptActionSwitch.Unsupported(
                    objectId = id
                )
            }
        }
        else -> {
            // Other action types still produce an entry, so the output length matches
            // inOut.actions.
            ScriptActionSwitch.Unsupported(
                objectId = id
            )
        }
    }
}
