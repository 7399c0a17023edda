/*
 * Creates WebCacheCleaner objects from a Context. The Context provider is stored at construction,
 * and each get() fetches a Context then and passes it to newInstance to build a new cleaner.
 */
package ru.dortavo.smarthome.core.ui.webview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebCacheCleaner_Factory implements Factory<WebCacheCleaner> {
  private final Provider<Context> contextProvider;

  public WebCacheCleaner_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WebCacheCleaner get() {
    // The Context is looked up per call, so each cleaner gets whatever the provider returns at
    // that time.
    return newInstance(contextProvider.get());
  }

  public static WebCacheCleaner_Factory create(Provider<Context> contextProvider) {
    // Each call wraps the given provider in a new factory rather than returning a shared one.
    return new WebCacheCleaner_Factory(contextProvider);
  }

  public static WebCacheCleaner newInstance(Context context) {
    return new WebCacheCleaner(context);
  }
}
