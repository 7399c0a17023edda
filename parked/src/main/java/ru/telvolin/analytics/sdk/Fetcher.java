/*
 * Declares a single fetch call that takes a FetchContinuation and returns an Object.
 */
package ru.telvolin.analytics.sdk;

public interface Fetcher {
    Object fetch(FetchContinuation continuation);
}
