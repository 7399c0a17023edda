/*
 * Answers elapsed-time requests with SystemClock.uptimeMillis, the milliseconds since boot
 * excluding time spent in deep sleep.
 */
package ru.telvolin.analytics.sdk;

import android.os.SystemClock;

public final class UptimeClock implements ElapsedClock {
    @Override
    public final long getElapsedRealtime() {
        return SystemClock.uptimeMillis();
    }
}
