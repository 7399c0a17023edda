/*
 * Pairs each animation preset's duration with its start delay; ON_OFF's delay equals DEFAULT's 400
 * duration.
 */
package ru.dortavo.smarthome.features.devices.ui.common

internal enum class DeviceAnimationsConfig(
    val duration: Long,
    val delay: Long
) {
    DEFAULT(duration = 400L, delay = 0L),
    ON_OFF(duration = 1000L, delay = 400L);

    companion object {
        const val VIEW_OFFSET: Float = 60f
    }
}
