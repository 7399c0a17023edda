/*
 * Immutable pair of timeout values that the only constructor fixes at 10000 each, compared, hashed
 * and printed by value, so two instances with equal timeouts count as the same config.
 */
package ru.telvolin.profile.core.http;

public final class HttpClientConfig {
    public final int connectTimeout;
    public final int readTimeout;

    public HttpClientConfig() {
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HttpClientConfig)) {
            return false;
        }
        HttpClientConfig that = (HttpClientConfig) other;
        return this.connectTimeout == that.connectTimeout && this.readTimeout == that.readTimeout;
    }

    @Override
    public final int hashCode() {
        // Equals connectTimeout * 31 + readTimeout; with both at 10000 that gives 310000 + 10000 =
        // 320000.
        return Integer.hashCode(this.readTimeout) + (Integer.hashCode(this.connectTimeout) * 31);
    }

    @Override
    public final String toString() {
        return "HttpClientConfig(connectTimeout=" + this.connectTimeout + ", readTimeout=" + this.readTimeout + ')';
    }
}
