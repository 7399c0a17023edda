/*
 * Declares a suspend-style token request taking a string and parameters.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;

public interface TokenRequester {
    Object requestToken(String str, TokenRequestParams tokenRequestParams, Continuation continuation);
}
