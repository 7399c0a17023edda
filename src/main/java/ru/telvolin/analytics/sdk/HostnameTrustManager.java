/*
 * Adds a hostname check on top of a standard X509 trust manager.
 */
package ru.telvolin.analytics.sdk;

import javax.net.ssl.X509TrustManager;

public interface HostnameTrustManager extends X509TrustManager {
    void checkHostname(String hostname);
}
