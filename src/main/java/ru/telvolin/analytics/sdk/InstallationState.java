/*
 * Three installation states: new installation, reactivation and already installed.
 */
package ru.telvolin.analytics.sdk;

public enum InstallationState {
    NEW_INSTALLATION,
    REACTIVATION,
    INSTALLED
}
