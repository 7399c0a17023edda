/*
 * Returns (hash of str + i) * i2, with int arithmetic wrapping on overflow.
 */
package ru.telvolin.analytics.sdk;

public final class StringHashUtils {
    public static int combineHash(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }
}
