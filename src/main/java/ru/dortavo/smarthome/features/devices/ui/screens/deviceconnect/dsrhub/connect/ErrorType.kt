/*
 * Pairs each hub connection error case with optional string resources for a title, a message and
 * two button labels. Any field a case leaves out defaults to null.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connect

import androidx.annotation.StringRes

import ru.dortavo.smarthome.R

internal enum class ErrorType(
    @StringRes val title: Int? = null,
    @StringRes val message: Int? = null,
    @StringRes val primaryButtonText: Int? = null,
    @StringRes val secondaryButtonText: Int? = null
) {
    EXIST(
        title = R.string.dsr_hub_connection_error_exist_title,
        message = R.string.dsr_hub_connection_error_exist_message,
        primaryButtonText = R.string.dsr_hub_connection_error_exist_primary_button_text,
        secondaryButtonText = R.string.help_reference
    ),
    /**
     * ERROR sets no message, so its message stays null, unlike EXIST.
     */
    ERROR(
        title = R.string.dsr_hub_connection_error_title,
        primaryButtonText = R.string.dsr_hub_connection_error_primary_button_text,
        secondaryButtonText = R.string.dsr_hub_connection_error_primary_second_text,
    )
}
