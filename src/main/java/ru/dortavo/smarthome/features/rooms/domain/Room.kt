/*
 * Domain model of a room; order is nullable, so a room may have no position.
 */
package ru.dortavo.smarthome.features.rooms.domain

data class Room(
    val id: String,
    val name: String,
    val order: Int?,
)
