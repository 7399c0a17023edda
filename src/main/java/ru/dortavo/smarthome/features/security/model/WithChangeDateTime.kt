/*
 * Security states that carry a time string for changeMillis to parse.
 */
package ru.dortavo.smarthome.features.security.model

sealed interface WithChangeDateTime : SecurityScriptState {
    val time: String
}
