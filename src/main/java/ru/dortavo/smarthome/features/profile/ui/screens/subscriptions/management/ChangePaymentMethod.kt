/*
 * Handles a payment-method change on the subscriptions holder: it sends an analytics tap for SOS
 * subscriptions only, clears the loader flag and emits the chosen method.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management

import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.SubscriptionUiData
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.isSosData
import ru.dortavo.smarthome.features.sos.ui.analytics.SosAnalyticsEvents

internal suspend fun ProfileManageSubscriptionsContentHolder.changePaymentMethod(
    data: SubscriptionUiData,
    paymentMethod: String
) {
    if (data.isSosData()) {
        analyticsEventTracker.trackEvent(SosAnalyticsEvents.TAP_PODPISKA_SPOSOB_OPLATY)
    }
    // This is set before the emit, so collectors of the method already see the loader flag as
    // false.
    changePaymentLoaderFlow.value = false
    _changePaymentMethodFlow.emit(paymentMethod)
}
