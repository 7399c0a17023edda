/*
 * Builds the flat vacuum cleaner screen model from a device record and its property list, using a
 * default value for any property lookup that comes back null.
 */
@file:JvmName("VacuumCleanerUiKt")

package ru.dortavo.smarthome.features.devices.ui.screens.device.vacuum_cleaner

import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getBoolean
import ru.dortavo.smarthome.features.devices.domain.getInt
import ru.dortavo.smarthome.features.devices.domain.getString

/**
 * Missing running and pause flags become false, a missing battery level becomes 0 and a missing
 * speed mode becomes an empty string. hasPause is always false, whatever the properties hold.
 */
internal fun DeviceWithRelations.toVacuumCleanerUi(): VacuumCleanerUi = VacuumCleanerUi(
    id = id,
    isOnline = isOnline,
    state = properties.getBoolean(PropertyNames.STATE.key) ?: false,
    batteryLevel = properties.getInt(PropertyNames.BATTERY_LEVEL.key) ?: 0,
    isPaused = properties.getBoolean(PropertyNames.IS_PAUSED.key) ?: false,
    workSpeedMode = properties.getString(PropertyNames.WORK_SPEED_MODE.key) ?: "",
    hasPause = false,
)
