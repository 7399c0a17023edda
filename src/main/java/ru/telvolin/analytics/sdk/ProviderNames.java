/*
 * Maps provider codes 1 to 4 to their name strings.
 */
package ru.telvolin.analytics.sdk;

public final class ProviderNames {
    public static String getProviderName(int providerName) {
        if (providerName == 1) {
            return "GOOGLE";
        }
        if (providerName == 2) {
            return "HUAWEI";
        }
        if (providerName == 3) {
            return "ALLSERV";
        }
        if (providerName == 4) {
            return "NOSERV";
        }
        // Any other code, such as 0, reaches throw null, which raises NullPointerException.
        throw null;
    }
}
