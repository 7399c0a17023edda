/*
 * Reads Android's SystemClock.elapsedRealtime, the milliseconds since boot including sleep.
 */
package ru.telvolin.analytics.sdk;

import android.os.SystemClock;

public final class SystemElapsedClock implements ElapsedClock {
  @Override
  public final long getElapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }
}
