/*
 * Immutable value holder for client id, login host, redirect URL, scopes and state.
 */
package ru.dortavo.smarthome.features.auth.domain

data class AuthConfig(
    val clientId: String,
    val loginHost: String,
    val redirectUrl: String,
    val scopes: List<String>,
    val state: String
)
