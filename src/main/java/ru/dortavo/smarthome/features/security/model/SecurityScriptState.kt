/*
 * Sealed supertype shared by the sensor states and WithChangeDateTime.
 */
package ru.dortavo.smarthome.features.security.model

sealed interface SecurityScriptState
