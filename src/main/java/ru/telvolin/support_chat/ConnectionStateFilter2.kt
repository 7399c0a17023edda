/*
 * Passes check/status pairs to the downstream collector and drops some of the pairs that arrive
 * without internet.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class ConnectionStateFilter2(val downstream: FlowCollector<Pair<AbstractBooleanCheck, NetworkStatus>>) :
    FlowCollector<Pair<AbstractBooleanCheck, NetworkStatus>> {
    override suspend fun emit(value: Pair<AbstractBooleanCheck, NetworkStatus>) {
        // A pair is dropped only when its status is NO_INTERNET and its check is not a
        // RetryUpload, so (RetryUpload, NO_INTERNET) still passes.
        if (value.first is RetryUpload || value.second != NetworkStatus.NO_INTERNET) downstream.emit(value)
    }
}
