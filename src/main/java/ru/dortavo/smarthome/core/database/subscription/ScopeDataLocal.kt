/*
 * Holds one tariff's scope type, covered device type codes and trial length.
 */
package ru.dortavo.smarthome.core.database.subscription

data class ScopeDataLocal(
    val type: String,
    val deviceTypes: List<Int>,
    val trialDays: Int,
)
