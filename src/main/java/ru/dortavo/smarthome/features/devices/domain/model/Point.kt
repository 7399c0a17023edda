/*
 * Immutable value holding a title, an rssi reading and a security flag.
 */
package ru.dortavo.smarthome.features.devices.domain.model

data class Point(val title: String, val rssi: Int, val isSecure: Boolean)
