/*
 * Enumerates the delete screen's types, with ROOM as its only constant.
 */
package ru.dortavo.smarthome.features.rooms.ui.screens.delete

enum class DeleteFragmentType {
    ROOM
}
