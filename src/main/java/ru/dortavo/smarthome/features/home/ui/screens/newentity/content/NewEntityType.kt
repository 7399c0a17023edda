/*
 * Kinds of entity the user can choose to create.
 */
package ru.dortavo.smarthome.features.home.ui.screens.newentity.content

enum class NewEntityType {
    DEVICE_MTS,
    SCENARIO,
    ROOM,
    GUEST,
    HOUSE,
    SOS,
    PARTNER
}
