/*
 * Declares one processing step that turns a request into a result.
 */
package ru.telvolin.analytics.sdk;

public interface EventProcessor2 {
    Object process(ProcessingRequest processingRequest);
}
