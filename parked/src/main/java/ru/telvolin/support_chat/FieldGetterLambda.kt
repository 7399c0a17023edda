package ru.telvolin.support_chat

class FieldGetterLambda(private val owner: SupportChatConfig) : () -> MetricaEventHandler {
    override fun invoke(): MetricaEventHandler {
        // Reads the owner's handler at call time, not at construction.
        return owner.metricaEventHandler
    }
}
