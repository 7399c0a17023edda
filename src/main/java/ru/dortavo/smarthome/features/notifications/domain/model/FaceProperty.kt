/*
 * Plain value holding a group id, a group name and an unknown-face flag.
 */
package ru.dortavo.smarthome.features.notifications.domain.model

data class FaceProperty(
    val groupId: String,
    val groupName: String,
    val isUnknown: Boolean,
)
