/*
 * Forwards chat analytics events to an optional handler; when no handler is set, events are
 * dropped.
 */
package ru.telvolin.support_chat;

import kotlin.Unit;

import ru.telvolin.support_chat.analytics.ChatMetricaEvent;
import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler;

public final class MetricaEventSender {
    public final SupportMetricaEventHandler handler;

    public MetricaEventSender(SupportMetricaEventHandler supportMetricaEventHandler) {
        this.handler = supportMetricaEventHandler;
    }

    public final Unit sendEvent(ChatMetricaEvent chatMetricaEvent) {
        SupportMetricaEventHandler supportMetricaEventHandler = this.handler;
        if (supportMetricaEventHandler != null) {
            supportMetricaEventHandler.onMetricaEvent(chatMetricaEvent);
        }
        // Unit is returned in both cases, so callers cannot tell whether the event was delivered.
        return Unit.INSTANCE;
    }
}
