/*
 * Returns the absolute difference of two nullable longs, or null when either is missing.
 */
package ru.telvolin.analytics.sdk;

public final class LongMath {
    public static final Long absDifference(Long l, Long l2) {
        if (l == null || l2 == null) {
            return null;
        }
        return Long.valueOf(Math.abs(l2.longValue() - l.longValue()));
    }
}
