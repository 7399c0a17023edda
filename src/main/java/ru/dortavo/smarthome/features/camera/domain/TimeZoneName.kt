package ru.dortavo.smarthome.features.camera.domain

/** A time zone: its IANA id (sent to the camera) and its display name (shown and searched). */
data class TimeZoneName(val id: String, val name: String)
