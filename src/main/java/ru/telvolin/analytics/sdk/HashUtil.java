/*
 * Mixes a long's hash with a seed, then multiplies by a factor.
 */
package ru.telvolin.analytics.sdk;

public final class HashUtil {

  public static int combineHash(long value, int seed, int factor) {
    return (Long.hashCode(value) + seed) * factor;
  }
}
