package ru.dortavo.smarthome.features.scripts.mappers

import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import ru.dortavo.smarthome.core.utils.android.toOffsetDateTimeDefault
import ru.dortavo.smarthome.features.devices.data.remote.toDomain
import ru.dortavo.smarthome.features.devices.data.remote.toRemote
import ru.dortavo.smarthome.features.scripts.data.remote.model.ScriptActionRemote
import ru.dortavo.smarthome.features.scripts.data.remote.model.ScriptRemote
import ru.dortavo.smarthome.features.scripts.data.remote.model.trigger.ScriptTriggerRemote
import ru.dortavo.smarthome.features.scripts.data.remote.model.trigger.TriggerPropertyRemote
import ru.dortavo.smarthome.features.scripts.data.remote.model.trigger.TriggerTimeRemote
import ru.dortavo.smarthome.features.scripts.domain.model.Script
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptAction
import ru.dortavo.smarthome.features.scripts.domain.model.trigger.ScriptTrigger
import ru.dortavo.smarthome.features.scripts.domain.model.trigger.TriggerPeriod
import ru.dortavo.smarthome.features.scripts.domain.model.trigger.TriggerProperty

/**
 * A null sendPush becomes false and null properties become an empty list, so the domain Script
 * never holds null for either; the remote copy later sends false rather than null.
 */
internal fun ScriptRemote.toDomain() = Script(
    id = id,
    locationId = locationId,
    name = name,
    isFavorite = isFavorite,
    scriptIcon = scriptIconId,
    isActive = isActive,
    turnOffAfter = turnOffAfter,
    actions = actions.map { it.toDomain() },
    sendPush = sendPush ?: false,
    pushText = pushText,
    triggers = triggers.map { it.toDomain() },
    category = category,
    properties = properties?.map { it.toDomain() }.orEmpty()
)

/**
 * The properties list is always sent, and is empty rather than null when the script has none.
 */
internal fun Script.toRemote() = ScriptRemote(
    id = id,
    locationId = locationId,
    name = name,
    isFavorite = isFavorite,
    scriptIconId = scriptIcon,
    isActive = isActive,
    turnOffAfter = turnOffAfter,
    actions = actions.map { it.toRemote() },
    sendPush = sendPush,
    pushText = pushText,
    triggers = triggers.map { it.toRemote() },
    category = category,
    properties = properties.map { it.toRemote() }
)

/**
 * A null remote type is accepted and maps to UNSUPPORTED through the nullable-receiver mapper
 * below.
 */
internal fun ScriptActionRemote.toDomain() = ScriptAction(
    objectId = id,
    type = type.toDomain(),
    properties = properties.map { it.toDomain() }
)

/**
 * UNSUPPORTED goes out as a null type, which mirrors the inbound mapping.
 */
internal fun ScriptAction.toRemote() = ScriptActionRemote(
    id = objectId,
    type = type.toRemote(),
    properties = properties.map { it.toRemote() }
)

internal fun ScriptTriggerRemote.toDomain(): ScriptTrigger {
    // The when is an expression over the enum with no else branch, so a new remote trigger type
    // fails to compile until it gets a branch here.
    return when (type) {
        ScriptTriggerRemote.TriggerTypeRemote.SINGLE_TIME -> ScriptTrigger.SingleTime(
            dateTime = timestamp?.let(::toOffsetDateTimeDefault) ?: OffsetDateTime.now()
                .truncatedTo(ChronoUnit.DAYS)
        )
        // Only time.start is read; a missing time gives 0, and missing weekDays give an empty
        // list.
        ScriptTriggerRemote.TriggerTypeRemote.TIME -> ScriptTrigger.Time(
            timeMin = time?.start ?: 0,
            weekDays = weekDays ?: emptyList()
        )
        // A missing time becomes a period of start 0 and end 0, and missing weekDays or
        // triggerProperties become empty lists.
        ScriptTriggerRemote.TriggerTypeRemote.EVENT -> ScriptTrigger.Event(
            period = time?.toDomain() ?: TriggerPeriod(0, 0),
            weekDays = weekDays ?: emptyList(),
            triggerProperties = triggerProperties?.map { it.toDomain() } ?: emptyList()
        )
    }
}

/**
 * Each subclass fills only its own fields and sends the rest as null; the SingleTime timestamp is
 * OffsetDateTime.toString() output.
 */
internal fun ScriptTrigger.toRemote() = when (this) {
    is ScriptTrigger.SingleTime -> ScriptTriggerRemote(
        type = ScriptTriggerRemote.TriggerTypeRemote.SINGLE_TIME,
        time = null,
        weekDays = null,
        timestamp = dateTime.toString(),
        triggerProperties = null
    )
    is ScriptTrigger.Time -> ScriptTriggerRemote(
        type = ScriptTriggerRemote.TriggerTypeRemote.TIME,
        time = TriggerTimeRemote(
            start = timeMin,
            end = 0
        ),
        weekDays = weekDays,
        timestamp = null,
        triggerProperties = null
    )
    is ScriptTrigger.Event -> ScriptTriggerRemote(
        type = ScriptTriggerRemote.TriggerTypeRemote.EVENT,
        time = period.toRemote(),
        weekDays = weekDays,
        timestamp = null,
        triggerProperties = triggerProperties.map { it.toRemote() }
    )
}

/**
 * This is a field-for-field copy that renames start/end to startMin/endMin; toRemote below
 * reverses it exactly.
 */
internal fun TriggerTimeRemote.toDomain() = TriggerPeriod(
    startMin = start,
    endMin = end
)

internal fun TriggerPeriod.toRemote() = TriggerTimeRemote(
    start = startMin,
    end = endMin
)

/**
 * The condition is converted by the enum mappers below, and the other fields are copied unchanged.
 */
internal fun TriggerPropertyRemote.toDomain() = TriggerProperty(
    deviceId = deviceId,
    condition = condition.toDomain(),
    name = name,
    value = value
)

internal fun TriggerProperty.toRemote() = TriggerPropertyRemote(
    deviceId = deviceId,
    condition = condition.toRemote(),
    name = name,
    value = value
)

/**
 * The mapping is one-to-one with no else branch, so adding a constant on either side requires
 * updating both enum mappers.
 */
internal fun TriggerPropertyRemote.ConditionRemote.toDomain() = when (this) {
    TriggerPropertyRemote.ConditionRemote.EQ -> TriggerProperty.Condition.EQ
    TriggerPropertyRemote.ConditionRemote.LT -> TriggerProperty.Condition.LT
    TriggerPropertyRemote.ConditionRemote.GT -> TriggerProperty.Condition.GT
}

internal fun TriggerProperty.Condition.toRemote() = when (this) {
    TriggerProperty.Condition.EQ -> TriggerPropertyRemote.ConditionRemote.EQ
    TriggerProperty.Condition.LT -> TriggerPropertyRemote.ConditionRemote.LT
    TriggerProperty.Condition.GT -> TriggerPropertyRemote.ConditionRemote.GT
}

/**
 * The receiver is nullable so that a missing action type maps to UNSUPPORTED instead of failing.
 */
internal fun ScriptActionRemote.TypeRemote?.toDomain() = when (this) {
    ScriptActionRemote.TypeRemote.SCRIPT -> ScriptAction.Type.SCRIPT
    ScriptActionRemote.TypeRemote.SCRIPT_PROPERTY -> ScriptAction.Type.SCRIPT_PROPERTY
    ScriptActionRemote.TypeRemote.SCRIPT_RUN -> ScriptAction.Type.SCRIPT_RUN
    ScriptActionRemote.TypeRemote.DEVICE -> ScriptAction.Type.DEVICE
    ScriptActionRemote.TypeRemote.DEVICE_PROPERTY -> ScriptAction.Type.DEVICE_PROPERTY
    ScriptActionRemote.TypeRemote.NOTIFICATION -> ScriptAction.Type.NOTIFICATION
    null -> ScriptAction.Type.UNSUPPORTED
}

internal fun ScriptAction.Type.toRemote() = when (this) {
    ScriptAction.Type.SCRIPT -> ScriptActionRemote.TypeRemote.SCRIPT
    ScriptAction.Type.SCRIPT_PROPERTY -> ScriptActionRemote.TypeRemote.SCRIPT_PROPERTY
    ScriptAction.Type.SCRIPT_RUN -> ScriptActionRemote.TypeRemote.SCRIPT_RUN
    ScriptAction.Type.DEVICE -> ScriptActionRemote.TypeRemote.DEVICE
    ScriptAction.Type.DEVICE_PROPERTY -> ScriptActionRemote.TypeRemote.DEVICE_PROPERTY
    ScriptAction.Type.NOTIFICATION -> ScriptActionRemote.TypeRemote.NOTIFICATION
    // UNSUPPORTED has no remote counterpart, so it returns null, which is the inverse of the null
    // branch above.
    ScriptAction.Type.UNSUPPORTED -> null
}
