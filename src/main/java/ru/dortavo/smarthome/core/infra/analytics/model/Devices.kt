/*
 * Enum of two device markers with no fields or behavior.
 */
package ru.dortavo.smarthome.core.infra.analytics.model

enum class Devices {
    DEVICE,
    DEVICE_LOCATION,
}
