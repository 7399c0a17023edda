/*
 * Publishes true only when the CHAT request returns a non-null response naming CHAT.
 */
package ru.telvolin.support_chat

internal suspend fun checkChatServiceActive(viewModel: AnalyticsOwnerTwo) {
    viewModel.serviceStateFlow.value = viewModel.configCollector.repository.sendRequest(ServiceType.CHAT)
        ?.serviceName == ServiceType.CHAT
}
