/*
 * Authentication schemes a parsed capability can report; the parser uses OPEN when it finds no
 * scheme.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase

enum class AuthMethod {
    WPA3,
    WPA2,
    WPA,
    OTHER,
    OPEN
}
