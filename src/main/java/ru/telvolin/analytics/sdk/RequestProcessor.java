/*
 * Declares a suspend-style step that processes one event payload.
 */
package ru.telvolin.analytics.sdk;

public interface RequestProcessor {
    Object process(EventPayload eventPayload, kotlin.coroutines.Continuation<? super kotlin.Unit> emitterContext);
}
