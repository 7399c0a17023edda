/*
 * Returns (i + i2) * i3. For example, combineHash(2, 31, 31) gives (2 + 31) * 31 = 1023.
 */
package ru.telvolin.analytics.sdk;

public final class HashUtils {
    public static int combineHash(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }
}
