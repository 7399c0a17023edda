/*
 * Kinds of entity whose name the editing screen can set.
 */
package ru.dortavo.smarthome.features.entityname.domain.model

enum class EditEntityNameType {
    LOCATION,
    ROOM,
    DEVICE,
    CAMERA,
    DOOR_OPENER,
}
