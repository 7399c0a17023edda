/*
 * Supplies an elapsed-time reading as a long, so callers do not read the system clock directly.
 */
package ru.telvolin.analytics.sdk;

public interface ElapsedClock {
  long getElapsedRealtime();
}
