/*
 * Supplies the push token by suspension; a null result is treated by LoginUseCase as an empty
 * string.
 */
package ru.dortavo.smarthome.features.auth.domain

interface PushTokenProvider {
    suspend fun getToken(): String?
}
