/*
 * Immutable holder of an int status, a pending flag and an optional payload of type T.
 */
package ru.telvolin.analytics.sdk;

public final class Result<T> {
    public final int status;
    public final boolean pending;
    public final T payload;

    public Result(int status, boolean pending, T payload) {
        this.status = status;
        this.pending = pending;
        this.payload = payload;
    }

    public final T getPayload() {
        return this.payload;
    }

    public final boolean isPending() {
        return this.pending;
    }

    /**
     * The two-argument form leaves the payload null, so getPayload returns null for such results.
     */
    public Result(int status, boolean pending) {
        this(status, pending, null);
    }
}
