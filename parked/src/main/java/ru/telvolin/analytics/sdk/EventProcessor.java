/*
 * Contract for processing a LocationWrapper with a ProcessingCallback, returning an untyped
 * result.
 */
package ru.telvolin.analytics.sdk;

public interface EventProcessor {
    Object process(LocationWrapper locationWrapper, ProcessingCallback processingCallback);
}
