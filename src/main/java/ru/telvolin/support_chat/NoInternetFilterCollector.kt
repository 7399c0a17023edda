package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class NoInternetFilterCollector(
    private val delegate: FlowCollector<Pair<AbstractBooleanCheck, NetworkStatus>>
) : FlowCollector<Pair<AbstractBooleanCheck, NetworkStatus>> {

    override suspend fun emit(value: Pair<AbstractBooleanCheck, NetworkStatus>) {
        val (status, connection) = value
        // RetryUpload states always pass; any other state is dropped while the status is
        // NO_INTERNET.
        if (status is RetryUpload || connection != NetworkStatus.NO_INTERNET) {
            delegate.emit(value)
        }
    }
}
