/*
 * Checks a room id: both an empty id and "-1" count as incorrect.
 */
@file:JvmName("RoomKt")

package ru.dortavo.smarthome.features.rooms.domain

fun Room.isCorrectId(): Boolean = id.isNotEmpty() && id != "-1"
