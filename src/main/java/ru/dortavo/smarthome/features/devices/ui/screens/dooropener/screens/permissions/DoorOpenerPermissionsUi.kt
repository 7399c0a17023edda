/*
 * Holds one permission prompt's icon, texts and button callbacks, plus the two kinds of permission
 * the prompt can ask for.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions

data class DoorOpenerPermissionsUi(
    val icon: Int,
    val title: String,
    val message: String,
    val primaryButtonText: String,
    val primaryButtonAction: () -> Unit,
    val secondaryButtonAction: () -> Unit,
) {

    enum class PermissionType {
        MICROPHONE_PERMISSION,
        FULL_SCREEN_INTENT_PERMISSION
    }
}
