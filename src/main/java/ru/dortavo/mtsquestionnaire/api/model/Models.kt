/*
 * Read-only value types exchanged between the app and the SDK; a changed msisdnMain is set by
 * copying AppData, not by mutating it.
 */
package ru.dortavo.mtsquestionnaire.api.model

data class AppData(
    val projectKey: String,
    val token: String,
    val msisdnMain: String?,
    val msisdnAdd: String?,
    val operationSystem: String,
    val systemVersion: String,
    val appVersion: String,
    val appTheme: TnpsTheme,
)

sealed class TnpsConfig {
    object Default : TnpsConfig()
}

data class TnpsEvent(val projectKey: String, val attributes: Map<String, String>)

enum class TnpsTheme { LIGHT, DARK }

enum class Environment { Production }

data class Poll(val url: String)
