/*
 * Builds GlideImagePrefetcher objects for dependency injection from two providers, one for a
 * Context and one for a CoroutineScope. Each get call asks both providers for a value, context
 * first, and passes them to a fresh prefetcher; create makes a new factory each time rather than
 * sharing one.
 */
package ru.dortavo.smarthome.core.ui.glide.preload.prefetch;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class GlideImagePrefetcher_Factory implements Factory<GlideImagePrefetcher> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public GlideImagePrefetcher_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public GlideImagePrefetcher get() {
    return newInstance(contextProvider.get(), scopeProvider.get());
  }

  public static GlideImagePrefetcher_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new GlideImagePrefetcher_Factory(contextProvider, scopeProvider);
  }

  public static GlideImagePrefetcher newInstance(Context context, CoroutineScope scope) {
    return new GlideImagePrefetcher(context, scope);
  }
}
