/*
 * Ciphers a capability part can name; the parser uses NONE when a part lists none.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase

enum class CipherMethod {
    WEP,
    TKIP,
    CCMP,
    NONE
}
