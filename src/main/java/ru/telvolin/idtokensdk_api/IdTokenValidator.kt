/*
 * Provides an ID token string wrapped in a Result, either returned directly or delivered to a
 * callback.
 */
package ru.telvolin.idtokensdk_api

public interface IdTokenValidator {
    public fun getIdToken(): Result<String>

    public fun getIdTokenAsync(callback: (Result<String>) -> Unit)
}
