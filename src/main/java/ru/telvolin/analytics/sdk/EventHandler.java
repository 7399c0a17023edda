package ru.telvolin.analytics.sdk;

/**
 * Handles one payload within the given emitter context; untyped result.
 */
public interface EventHandler {
    Object handle(EventPayload eventPayload, kotlin.coroutines.Continuation<? super kotlin.Unit> emitterContext);
}
