package ru.telvolin.sso.usecases

/**
 * This is the HheParams class that contains two nullable strings: hheHint and ipTomsHint. This class
 * is used to represent the HHE parameters.
 */
internal data class HheParams(
    val hheHint: String? = null,
    val ipTomsHint: String? = null
) {
    /**
     * Prints both hints, with nulls shown as null, for the debug log.
     */
    override fun toString(): String = "HHEParams(hheHint=$hheHint, ipTomsHint=$ipTomsHint)"
}
