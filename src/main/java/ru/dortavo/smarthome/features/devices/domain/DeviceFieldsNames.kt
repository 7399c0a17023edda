/*
 * Holds string keys for device attributes, such as serial number, type, online state, room and
 * categories, so callers use one shared constant instead of repeating literals.
 */
package ru.dortavo.smarthome.features.devices.domain

object DeviceFieldsNames {
    const val DEVICE_SERIAL_NUMBER = "device_serial_number"
    const val DEVICE_TYPE = "device_type"
    const val IS_FAVORITE = "is_favorite"
    const val ICON_ID = "icon_id"
    const val DEVICE_GROUP_TYPE = "device_group_type"
    const val DEVICE_ONLINE = "device_online"
    const val DEVICE_NAME = "device_name"
    const val ROOM_ID = "room_id"
    const val GETAWAY_ID = "gateway_id"
    const val ROOM_NAME = "room_name"
    const val DEVICE_CATEGORIES = "device_categories"
    const val CATEGORIES = "categories"
}
