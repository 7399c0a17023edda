/*
 * Builds NetworkStatusProviderImpl from an Android Context and a coroutine scope, taking each from
 * its provider on every get call.
 */
package ru.dortavo.smarthome.core.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NetworkStatusProviderImpl_Factory implements Factory<NetworkStatusProviderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public NetworkStatusProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public NetworkStatusProviderImpl get() {
    // Resolves the Context before the scope, and builds a new NetworkStatusProviderImpl each time.
    return newInstance(contextProvider.get(), scopeProvider.get());
  }

  public static NetworkStatusProviderImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new NetworkStatusProviderImpl_Factory(contextProvider, scopeProvider);
  }

  /**
   * Lets a caller that already holds both values build the object without providers.
   */
  public static NetworkStatusProviderImpl newInstance(Context context, CoroutineScope scope) {
    return new NetworkStatusProviderImpl(context, scope);
  }
}
