/*
 * A coroutine exception handler that reports uncaught coroutine failures. It is registered under
 * the key given to the constructor. It obtains AnalyticsApi from the DependencyHolder's
 * analyticsApiLazy when a failure arrives.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionLoggingHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final DependencyHolder loggerLazy;

    public ExceptionLoggingHandler(CoroutineExceptionHandler.Key key, DependencyHolder dependencyHolder) {
        super(key);
        this.loggerLazy = dependencyHolder;
    }

    /**
     * The coroutine context is ignored, and the throwable goes to reportError unchanged.
     */
    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable th) {
        ((AnalyticsApi) this.loggerLazy.analyticsApiLazy.getValue()).reportError(th);
    }
}
