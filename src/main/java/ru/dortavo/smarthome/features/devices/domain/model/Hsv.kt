/*
 * A colour as hue, saturation and value; each component may be null.
 */
package ru.dortavo.smarthome.features.devices.domain.model

data class Hsv(
    val hue: Int? = null,
    val saturation: Int? = null,
    val value: Int? = null,
)
