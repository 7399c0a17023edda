/*
 * Builds a DeviceOfflineUi from a device's common type. The type picks an offline image from a
 * fixed table and a subtitle from a category check, and the help callback is passed through
 * unchanged. Null or unlisted types fall back to generic choices.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content

import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.domain.Device

class DeviceOfflineUiMapper @Inject constructor(
    resources: ResourcesProvider
) : ResourcesProvider by resources {

    fun map(@Device.CommonType commonType: Int?, onHelpClicked: () -> Unit): DeviceOfflineUi {
        return DeviceOfflineUi(
            image = getStatusImage(commonType),
            text = getStatusText(commonType),
            onHelpClick = onHelpClicked
        )
    }

    /**
     * Several types share one drawable, and null or unlisted types get the unknown-device image.
     */
    private fun getStatusImage(commonType: Int?): Int {
        return when (commonType) {
            10017 -> R.drawable.ic_water_sensor
            10014 -> R.drawable.ic_opener_sensor_closed
            10035, 15086, 15089 -> R.drawable.img_smart_socket
            10038 -> R.drawable.ic_motion_detector
            10036, 15085, 15084, 15083 -> R.drawable.img_smart_bulb
            10047 -> R.drawable.img_gas_sensor
            10044 -> R.drawable.img_smoke_sensor
            10037 -> R.drawable.img_thermohead_offline
            15046 -> R.drawable.ic_conditioner
            15004 -> R.drawable.img_vacuum_cleaner
            15061 -> R.drawable.img_spi_humidifier
            15060 -> R.drawable.ic_humidifier
            10062 -> R.drawable.ic_temperature_no_wifi
            100003 -> R.drawable.img_router
            100005 -> R.drawable.img_dsr_offline
            else -> R.drawable.img_device_unknown_offline
        }
    }

    /**
     * Order matters: the TSUD check runs first because 100003 and 100005 also begin with "10". For
     * example, 10017 gets the zigbee subtitle, 15086 goes on to the partner check or wifi, and
     * null becomes "null", which fails both prefix checks.
     */
    private fun getStatusText(commonType: Int?): Int {
        return when {
            commonType.isTsudType() -> R.string.offline_subtitle_tsud
            commonType.isZigbeeType() -> R.string.offline_subtitle_zigbee
            Device.isPartnerType(commonType) -> R.string.offline_subtitle_partner
            else -> R.string.offline_subtitle_wifi
        }
    }

    private fun Int?.isTsudType(): Boolean {
        return this in listOf(100005, 100003)
    }

    private fun Int?.isZigbeeType(): Boolean {
        // This checks the value's decimal text, so any type whose digits begin with ZIGBEE_PREFIX
        // counts, except the two TSUD values.
        return this.toString().startsWith(prefix = ZIGBEE_PREFIX) && !isTsudType()
    }

    private companion object {
        const val ZIGBEE_PREFIX = "10"
    }
}
