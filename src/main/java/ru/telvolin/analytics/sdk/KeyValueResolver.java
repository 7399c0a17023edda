/*
 * Tests a key-value pair with matches and turns it into a string with resolve.
 */
package ru.telvolin.analytics.sdk;

public interface KeyValueResolver {
    boolean matches(String key, String value);

    String resolve(String key, String value);
}
