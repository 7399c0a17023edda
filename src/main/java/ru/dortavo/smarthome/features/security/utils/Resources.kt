/*
 * Lets the time formatter look up strings and plurals from any resource source.
 */
package ru.dortavo.smarthome.features.security.utils

internal interface Resources {
    fun getString(stringId: Int, vararg args: Any?): String
    fun getQuantityString(pluralId: Int, quantity: Int, vararg args: Any?): String
}
