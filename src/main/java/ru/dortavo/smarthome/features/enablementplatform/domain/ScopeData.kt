/*
 * Describes a scope: its type name, covered device type codes and an optional trial length in
 * days.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain

data class ScopeData(
    val type: String,
    val deviceTypes: List<Int>,
    val trialDays: Int? = null
)
