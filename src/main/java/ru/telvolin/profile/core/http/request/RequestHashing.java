/*
 * Static helper returning (value.hashCode() + offset) * multiplier, wrapping on int overflow.
 */
package ru.telvolin.profile.core.http.request;

public abstract class RequestHashing {
    public static int combineHash(String value, int offset, int multiplier) {
        return (value.hashCode() + offset) * multiplier;
    }
}
