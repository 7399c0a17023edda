/*
 * Resolves a link Uri to a DeepLinkResult, either through a suspend-style call or by passing the
 * result to a callback.
 */
package ru.telvolin.analytics.sdk;

import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult;

public interface DeepLinkResolver {
    Object resolveLink(Uri uri, Continuation<? super DeepLinkResult> continuation);

    void resolveLink(Uri uri, Function1<? super DeepLinkResult, Unit> function1);
}
