package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class CountingCollector(private val collector: FlowCollector<Int>) : FlowCollector<List<ChatItem>> {
    override suspend fun emit(value: List<ChatItem>) {
        var i = 0
        for (item in value) {
            // Counts new items other than client text and status items. The increment runs
            // only when those checks pass, and it throws once the Int count wraps negative.
            if (item !is ClientTextMessage &&
                item !is BaseStatusProvider &&
                item.isNew &&
                ++i < 0
            ) {
                throw ArithmeticException("Count overflow has happened.")
            }
        }
        collector.emit(i)
    }
}
