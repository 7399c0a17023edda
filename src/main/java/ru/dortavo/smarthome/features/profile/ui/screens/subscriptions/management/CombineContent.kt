/*
 * Bundles the subscription data with the loading and refreshing flags into a single holder Content
 * value.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management

import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.SubscriptionUiData

internal fun combineContent(
    data: SubscriptionUiData,
    isLoading: Boolean,
    isRefreshing: Boolean,
) = ProfileManageSubscriptionsContentHolder.Content(data, isLoading, isRefreshing)
