/*
 * Read-only settings: boolean feature flags, version, host, endpoint, region, token and key
 * strings, and an integer retry count. The only method that is not a getter is reset, which takes
 * no input and returns nothing.
 */
package ru.telvolin.analytics.sdk;

public interface AppConfig {

    boolean isLocationEnabled();

    boolean isOffline();

    boolean isPushEnabled();

    boolean isTracking();

    String getAppVersion();

    String getBuildNumber();

    boolean isCompressionEnabled();

    boolean isCrashReporting();

    String getEndpoint();

    boolean isBackgroundEnabled();

    boolean isSessionEnabled();

    String getHost();

    int getRetryCount();

    String getToken();

    void reset();

    String getRegion();

    String getUserId();

    String getKey();

    boolean isDebug();

    boolean isEnabled();

    String getVersionName();

    boolean isSecure();
}
