package ru.telvolin.idtokensdk

const val IDTOKEN_SDK_KEY = "IdTokenSDK"

/**
 * Значение таймаута валидации токена по умолчанию
 */
const val VALIDATE_TOKEN_TIMEOUT_DEFAULT = 60

/**
 * Spelled differently from IDTOKEN_SDK_KEY, so the two values are not interchangeable.
 */
const val LOG_TAG = "IDTokenSDK"
