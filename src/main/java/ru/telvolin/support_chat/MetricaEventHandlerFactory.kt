/*
 * Builds a MetricaEventSender on each call from the container's SupportMetricaEventHandler, which
 * the nullable lookup and cast allow to be null.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler

object MetricaEventHandlerFactory : () -> MetricaEventSender {
    override fun invoke() = MetricaEventSender(
        ServiceLocator.container.getOrNull(typeOf<SupportMetricaEventHandler>()) as SupportMetricaEventHandler?
    )

}
