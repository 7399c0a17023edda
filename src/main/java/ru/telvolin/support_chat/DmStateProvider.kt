package ru.telvolin.support_chat

/**
 * Reads owner.metricaEventHandler.value on each call instead of capturing it at construction.
 */
class DmStateProvider(private val owner: LazyDependencies) : () -> MetricaEventSender {
    override fun invoke(): MetricaEventSender = owner.metricaEventHandler.value
}
