/*
 * Parses a bracketed Wi-Fi capabilities string into Capability entries. invoke splits the string
 * into bracket contents, drops topology names and WPS, and maps each remaining part to zero or
 * more entries. If nothing is left, it returns the single open-network capability.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase

import java.util.regex.Pattern
import javax.inject.Inject

class DaichiCapabilitiesParseUseCase @Inject constructor() {

    /**
     * Example: for "[WPA2-PSK-TKIP+CCMP][ESS]", ESS is dropped if it is a TopologyMode name, and
     * the first part yields two WPA2/PSK entries, one with TKIP and one with CCMP.
     */
    operator fun invoke(capabilitiesString: String): List<Capability> {
        val parts = splitByBrackets(capabilitiesString)
            .filterNot { isTopology(it) || isWps(it) }
            .flatMap(::parseCapability)
        // An empty string, a string with no brackets, or parts that yield no capability all give
        // an open network.
        return parts.ifEmpty { listOf(IS_WIFI_OPEN) }
    }

    private fun parseCapability(part: String): List<Capability> {

        // WEP
        if (part.contains("WEP")) {
            // WEP short-circuits, so any other text in the part is ignored.
            return listOf(
                Capability(
                    authScheme = AuthMethod.OTHER,
                    keyManagementAlgorithm = KeyManagementAlgorithm.WEP,
                    cipherMethod = CipherMethod.WEP
                )
            )
        }

        // Protocols
        val authScheme = when {
            // WPA2 and WPA3 also contain WPA, so the longer names must be tested first.
            part.contains("WPA3") -> AuthMethod.WPA3
            part.contains("WPA2") -> AuthMethod.WPA2
            part.contains("WPA") -> AuthMethod.WPA
            else -> null
        }

        // Key management
        val keyManagementAlgorithm = when {
            // The first match wins, so a part that names both SAE and PSK maps to SAE.
            part.contains("OWE") -> KeyManagementAlgorithm.OWE
            part.contains("SAE") -> KeyManagementAlgorithm.SAE
            part.contains("IEEE802.1X") -> KeyManagementAlgorithm.IEEE8021X
            part.contains("EAP") -> KeyManagementAlgorithm.EAP
            part.contains("PSK") -> KeyManagementAlgorithm.PSK
            else -> null
        }

        val capabilities = mutableListOf<Capability>()

        // Cipher methods and auth
        if (part.contains("TKIP") || part.contains("CCMP")) {
            // A part that lists both TKIP and CCMP yields two entries with the same auth and key
            // management.
            if (part.contains("TKIP")) {
                val capability = Capability(
                    authScheme = authScheme ?: AuthMethod.OPEN,
                    keyManagementAlgorithm = keyManagementAlgorithm ?: KeyManagementAlgorithm.NONE,
                    cipherMethod = CipherMethod.TKIP
                )
                capabilities.add(capability)
            }
            if (part.contains("CCMP")) {
                val capability = Capability(
                    authScheme = authScheme ?: AuthMethod.OPEN,
                    keyManagementAlgorithm = keyManagementAlgorithm ?: KeyManagementAlgorithm.NONE,
                    cipherMethod = CipherMethod.CCMP
                )
                capabilities.add(capability)
            }
        } else if (authScheme != null || keyManagementAlgorithm != null) {
            capabilities.add(
                Capability(
                    authScheme = authScheme ?: AuthMethod.OPEN,
                    keyManagementAlgorithm = keyManagementAlgorithm ?: KeyManagementAlgorithm.NONE,
                    cipherMethod = CipherMethod.NONE
                )
            )
        }

        return capabilities
    }

    private fun splitByBrackets(capabilitiesString: String): List<String> {
        // The lazy .*? makes "[A][B]" two matches, not one match that spans both; text outside
        // brackets is ignored.
        val pattern = Pattern.compile("\\[(.*?)\\]")
        val matcher = pattern.matcher(capabilitiesString)
        val capabilityParts = mutableListOf<String>()

        while (matcher.find()) {
            val capability = matcher.group()
            capabilityParts.add(capability.replace("[", "").replace("]", ""))
        }
        return capabilityParts
    }

    private fun isTopology(part: String): Boolean {
        // This is an exact, case-sensitive match against the enum constant names.
        return TopologyMode.values().any { part == it.name }
    }

    private fun isWps(part: String): Boolean {
        return part == "WPS"
    }

    companion object {
        /**
         * invoke returns this fallback when no part yields a capability.
         */
        val IS_WIFI_OPEN =
            Capability(AuthMethod.OPEN, KeyManagementAlgorithm.NONE, CipherMethod.NONE)
    }
}
