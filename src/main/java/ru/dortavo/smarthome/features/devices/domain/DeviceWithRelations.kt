/*
 * Carries one device with its room, location and parent links and its property list, deriving from
 * that list a name-to-value map built once on first access and two status flags rescanned on every
 * read.
 */
package ru.dortavo.smarthome.features.devices.domain

data class DeviceWithRelations(
    val id: String,
    val externalId: String?,
    val type: Int,
    @Device.Group val groupType: String?,
    val categories: List<String>?,
    val name: String?,
    val serialNumber: String?,
    val isOnline: Boolean,
    val isFavorite: Boolean?,
    val properties: List<Property>,
    val gatewayId: String?,
    val roomId: String?,
    val roomName: String?,
    val iconId: String?,
    val locationId: String?,
    val parentId: String?
) {

    val propertiesMap: Map<String, Any?> by lazy {
        // On duplicate property names, associate keeps the last value.
        properties.associate { it.name to it.value }
    }

    val isUnavailable: Boolean
        get() {
            // Only the first substatus entry in the list is compared.
            return properties
                .find { it.name == PropertyNames.DEVICE_SUBSTATUS.key }
                ?.value == DeviceSubStatus.UNAVAILABLE.value
        }

    val isUpdating: Boolean
        get() {
            // Any matching entry counts, and the firmware flag must equal true exactly.
            return properties.any {
                (it.name == PropertyNames.DEVICE_SUBSTATUS.key && it.value == DeviceSubStatus.UPDATING.value) ||
                        (it.name == PropertyNames.IS_FIRMWARE_UPDATING.key && it.value == true)
            }
        }

    fun isStandalone(commonType: Int): Boolean = commonType == 15070
}
