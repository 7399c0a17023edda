/*
 * Sink for the SDK's initialization notes and server errors.
 */
package ru.dortavo.mtsquestionnaire.api.common

interface TnpsLogger {
    fun info(msg: String)
    fun error(cause: Throwable)
}
