/*
 * Holds an app's package name, SDK version and SHA-256 string together.
 */
package ru.telvolin.sso.data.model

data class SSOApplicationInfo(
    val packageName: String,
    val sdkVersion: String,
    val sha256: String
)
