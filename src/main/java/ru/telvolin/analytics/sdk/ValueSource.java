/*
 * Supplies a single string value on demand through getValue.
 */
package ru.telvolin.analytics.sdk;

public interface ValueSource {
    String getValue();
}
