/*
 * Three suspending ways to load an Installation: primary, secondary and fallback.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

public interface PrimaryLoader {
    Object loadFallback(Continuation<? super Installation> continuation);

    Object loadPrimary(Continuation<? super Installation> continuation);

    Object loadSecondary(Continuation<? super Installation> continuation);
}
