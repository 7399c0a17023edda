/*
 * Turns an action into a URL: actions starting with "http" pass through unchanged, and any other
 * action gets SosSdkSettings.mode.host prepended.
 */
package ru.landedex.sossdk.server.requests

import ru.landedex.sossdk.server.SosSdkSettings

internal class HostHolder(
    val action: String
) {
    override fun toString(): String {
        return when(action.startsWith("http")) {
            true -> action
            false -> "${host()}$action"
        }
    }

    private fun host() = SosSdkSettings.mode.host
}
