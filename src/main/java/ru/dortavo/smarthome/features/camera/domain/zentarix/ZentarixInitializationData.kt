/*
 * Holds three optional host strings; any of them may be null.
 */
package ru.dortavo.smarthome.features.camera.domain.zentarix

data class ZentarixInitializationData(
    val apiHost: String?,
    val api5Host: String?,
    val api4Host: String?,
)
