/*
 * Declares the public SDK surface: several track overloads for events, names, maps, pairs and
 * URIs, plus deep-link resolution, error reporting, an authentication event and start. Each track
 * overload takes a different shape of the same event data, so callers pick whichever form they
 * hold.
 */
package ru.telvolin.analytics.sdk;

import android.net.Uri;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult;
import ru.telvolin.analytics.sdk.publicapi.event.Event;
import ru.telvolin.analytics.sdk.publicapi.event2.Event2;

public interface AnalyticsApi {
  void track(Event event);

  void track(Event2 event2);

  void track(String eventName);

  void track(String eventName, Map<String, ? extends Object> map);

  void track(String eventName, String key, Object value);

  void track(String eventName, Pair<String, ? extends Object>... pair);

  void track(Uri uri, Map<String, ? extends Object> map);

  void handleEvent(TrackerHandler trackerHandler);

  /**
   * Callback form: the handler receives the DeepLinkResult once resolution finishes.
   */
  void resolveLink(Uri uri, Function1<? super DeepLinkResult, Unit> handler);

  /**
   * Suspend form of the same lookup, which returns the DeepLinkResult through the continuation
   * instead of a callback.
   */
  Object resolveLink(Uri uri, Continuation<? super DeepLinkResult> continuation);

  void reportError(Throwable throwable);

  void sendAuthenticationEvent(String ssoState, String providerCode);

  void start();
}
