/*
 * Contract for handling a TrackerResumeContinuation and returning an untyped result.
 */
package ru.telvolin.analytics.sdk;

public interface RequestHandler {
    Object handle(TrackerResumeContinuation trackerResumeContinuation);
}
