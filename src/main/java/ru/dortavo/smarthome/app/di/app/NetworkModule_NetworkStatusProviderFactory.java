/*
 * Supplies a NetworkStatusProvider by resolving a Context and a CoroutineScope from their
 * providers and handing both to NetworkModule.networkStatusProvider. The factory stores no result,
 * so every get() resolves both providers again and makes a fresh call into the module.
 */
package ru.dortavo.smarthome.app.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.core.network.NetworkStatusProvider;

public final class NetworkModule_NetworkStatusProviderFactory implements Factory<NetworkStatusProvider> {
  /**
   * Module instance whose networkStatusProvider method does the real construction. It is fixed
   * when the factory is built.
   */
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public NetworkModule_NetworkStatusProviderFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public NetworkStatusProvider get() {
    // Java evaluates arguments left to right, so the Context provider is resolved before the scope
    // provider.
    return networkStatusProvider(module, contextProvider.get(), scopeProvider.get());
  }

  public static NetworkModule_NetworkStatusProviderFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider) {
    return new NetworkModule_NetworkStatusProviderFactory(module, contextProvider, scopeProvider);
  }

  public static NetworkStatusProvider networkStatusProvider(NetworkModule instance, Context context,
      CoroutineScope scope) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so the result handed back is never null.
    return Preconditions.checkNotNullFromProvides(instance.networkStatusProvider(context, scope));
  }
}
