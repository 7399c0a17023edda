package ru.telvolin.idtokensdk.domain

/**
 * The SDK's validator: the public getters plus dropping what the validator has cached.
 */
interface IdTokenValidator : ru.telvolin.idtokensdk_api.IdTokenValidator {
    fun clearCache()
}
