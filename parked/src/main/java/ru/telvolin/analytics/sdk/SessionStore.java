package ru.telvolin.analytics.sdk;

/**
 * Two overloads: one with no session argument, one storing the given SessionEntity.
 */
public interface SessionStore {
    Object store(SessionContinuation continuation);

    Object store(SessionEntity session, SessionContinuation continuation);
}
