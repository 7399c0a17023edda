/*
 * Exposes the host app id, the app name and the SDK version as strings.
 */
package ru.telvolin.analytics.sdk;

public interface HostAppInfo {
    String getAppId();

    String getAppName();

    String getSdkVersion();
}
