/*
 * One combination of authentication, key management and cipher parsed from a bracketed
 * capabilities string.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase

data class Capability(
    val authScheme: AuthMethod? = null,
    val keyManagementAlgorithm: KeyManagementAlgorithm? = null,
    val cipherMethod: CipherMethod? = null
)
