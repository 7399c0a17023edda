/*
 * An ElapsedClock whose getElapsedRealtime returns System.currentTimeMillis, which is wall-clock
 * epoch time in milliseconds.
 */
package ru.telvolin.analytics.sdk;

public final class WallClock implements ElapsedClock {
    @Override // ru.telvolin.analytics.sdk.ElapsedClock
    public long getElapsedRealtime() {
        return System.currentTimeMillis();
    }
}
