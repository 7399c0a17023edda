/*
 * Sets the holder's events value to ShowResumePaymentError, replacing whatever event it held.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management

internal fun ProfileManageSubscriptionsContentHolder.showResumePaymentError() {
    _events.value = ProfileManageSubscriptionsContentHolder.SubscriptionManagementEvent.ShowResumePaymentError
}
