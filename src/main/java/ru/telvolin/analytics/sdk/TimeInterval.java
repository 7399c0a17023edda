/*
 * Names three intervals of 60, 180 and 300 seconds, which is 1, 3 and 5 minutes.
 */
package ru.telvolin.analytics.sdk;

public enum TimeInterval {
  SMALL(60),
  MEDIUM(180),
  HIGH(300);

  public final long seconds;

  TimeInterval(long seconds) {
    this.seconds = seconds;
  }

  public final long getSeconds() {
    return seconds;
  }
}
