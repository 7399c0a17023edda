/*
 * Each call reads the current metricaEventHandler of the given SupportChatConfig, which may be
 * null.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler

class FieldGetterLambda(private val owner: SupportChatConfig) : () -> SupportMetricaEventHandler? {
    override fun invoke(): SupportMetricaEventHandler? {
        return owner.metricaEventHandler
    }
}
