/*
 * Maps a script to one of three display states and maps each state to the string resource used as
 * its label.
 */
@file:JvmName("InOutHomeStateKt")

package ru.dortavo.smarthome.features.scripts.ui.inouthome.model

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.scripts.domain.model.Script

/**
 * A script with no actions is NO_DEVICES even when active, so isActive matters only when actions
 * exist.
 */
internal fun Script.resolveInOutHomeState(): InOutHomeState = when {
    actions.isEmpty() -> InOutHomeState.NO_DEVICES
    isActive -> InOutHomeState.CONFIGURED
    else -> InOutHomeState.NOT_CONFIGURED
}

internal fun InOutHomeState.resolveName() = when (this) {
    InOutHomeState.CONFIGURED -> R.string.configured
    InOutHomeState.NOT_CONFIGURED -> R.string.not_configured
    InOutHomeState.NO_DEVICES -> R.string.current_location_devices_empty_title
}
