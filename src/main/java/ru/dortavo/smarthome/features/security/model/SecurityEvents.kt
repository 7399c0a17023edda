/*
 * Event keys per alarm; smoke and gas share the same key.
 */
package ru.dortavo.smarthome.features.security.model

enum class SecurityEvents(val key: String) {
    SMOKE_ALARM(key = "alarm1"),
    LEAK_ALARM(key = "water_leak"),
    GAS_ALARM(key = "alarm1")
}
