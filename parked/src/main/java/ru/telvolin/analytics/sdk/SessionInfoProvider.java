/*
 * Supplies a session id string and a SessionSettings value.
 */
package ru.telvolin.analytics.sdk;

public interface SessionInfoProvider {
    String getId();

    SessionSettings getSettings();
}
