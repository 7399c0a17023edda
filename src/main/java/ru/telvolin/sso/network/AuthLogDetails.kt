/*
 * Holds the client id, state and event that AuthLogTask sends as query parameters.
 */
package ru.telvolin.sso.network

internal class AuthLogDetails(
    val clientId: String,
    val state: String,
    val event: String,
)
