/*
 * Describes a device trigger row as a Groupie group; toggleIsActive hands back a DeviceTriggerUi
 * with the given active flag.
 */
package ru.dortavo.smarthome.features.security.settings.model

import com.xwray.groupie.Group

interface DeviceTriggerUi : Group {
    val id: String
    val location: String
    val icon: Int
    val name: String
    val isActive: Boolean
    val isOnline: Boolean
    val type: Int
    fun toggleIsActive(isActive: Boolean): DeviceTriggerUi
}
