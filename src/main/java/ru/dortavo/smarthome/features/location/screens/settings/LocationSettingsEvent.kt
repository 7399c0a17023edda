/*
 * Events the location settings screen reacts to: dismissing cards, showing dialogs with their
 * callbacks, and toggling loading.
 */
package ru.dortavo.smarthome.features.location.screens.settings

sealed class LocationSettingsEvent {

    object DismissCards : LocationSettingsEvent()

    object ShowActiveSosSubscriptionDialog : LocationSettingsEvent()

    data class ShowActiveSubscriptionsDialog(val locationName: String, val action: () -> Unit) : LocationSettingsEvent()

    /**
     * Data class equality compares these lambdas by reference, so equal texts alone don't make two
     * events equal.
     */
    data class ShowRemoveLocationDialog(
        val title: String, val text: String,
        val actionText: String, val action: () -> Unit,
        val cancelText: String, val cancelAction: () -> Unit
    ) : LocationSettingsEvent()

    data class ShowLoading(val isLoading: Boolean) : LocationSettingsEvent()

}
