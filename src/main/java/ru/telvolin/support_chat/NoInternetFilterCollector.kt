package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class NoInternetFilterCollector(
    private val delegate: FlowCollector<Pair<AbstractBooleanCheck, NetworkStatus>>
) : FlowCollector<Pair<AbstractBooleanCheck, NetworkStatus>> {

    override suspend fun emit(value: Pair<AbstractBooleanCheck, NetworkStatus>) {
        val (status, connection) = value
        // An image's upload retry (RetryUpload2, what the image flow carries) always passes; any
        // other state is dropped while the status is NO_INTERNET.
        if (status is RetryUpload2 || connection != NetworkStatus.NO_INTERNET) {
            delegate.emit(value)
        }
    }
}
