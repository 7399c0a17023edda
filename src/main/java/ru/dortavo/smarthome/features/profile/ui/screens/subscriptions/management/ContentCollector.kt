/*
 * Forwards every Content value that a flow emits to the holder's updateContent, so a flow can be
 * collected straight into the holder.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management

import kotlinx.coroutines.flow.FlowCollector

internal class ContentCollector(
    private val holder: ProfileManageSubscriptionsContentHolder,
) : FlowCollector<ProfileManageSubscriptionsContentHolder.Content> {
    override suspend fun emit(value: ProfileManageSubscriptionsContentHolder.Content) {
        holder.updateContent(value)
    }
}
