/*
 * Adds refresh, which obtains a newer token string as a Result.
 */
package ru.telvolin.idtokensdk.domain

interface IdTokenProviderExtended : IdTokenProvider {
    fun refresh(): Result<String>
}
