/*
 * Callback that takes an analytics config object and applies it.
 */
package ru.telvolin.analytics.sdk;

import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2;

public interface ConfigListener {
    void applyConfig(MtsAnalyticsConfig2 config);
}
