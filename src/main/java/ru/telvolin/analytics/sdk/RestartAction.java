/*
 * A choice between restarting and skipping, as RESTART or SKIP.
 */
package ru.telvolin.analytics.sdk;

public enum RestartAction {
    RESTART,
    SKIP
}
