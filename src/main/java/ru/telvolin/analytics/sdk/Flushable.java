/*
 * Anything that can be told to flush, with no arguments or result.
 */
package ru.telvolin.analytics.sdk;

public interface Flushable {
    void flush();
}
