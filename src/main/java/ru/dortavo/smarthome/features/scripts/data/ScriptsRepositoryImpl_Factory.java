/*
 * Builds a ScriptsRepositoryImpl from a ScriptRest, a SocketEventRepository, a FeatureToggle and a
 * CoroutineDispatcher. The four providers are fixed at construction. get() resolves them in that
 * order and hands the results to newInstance, which calls the repository constructor with the same
 * positional order.
 */
package ru.dortavo.smarthome.features.scripts.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.features.scripts.data.remote.ScriptRest;

public final class ScriptsRepositoryImpl_Factory implements Factory<ScriptsRepositoryImpl> {
  private final Provider<ScriptRest> scriptRestProvider;

  private final Provider<SocketEventRepository> socketEventRepositoryProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  /**
   * Supplies the dispatcher that the repository receives as its ioDispatcher argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ScriptsRepositoryImpl_Factory(Provider<ScriptRest> scriptRestProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.scriptRestProvider = scriptRestProvider;
    this.socketEventRepositoryProvider = socketEventRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Every call resolves all four providers and returns a freshly constructed repository. No result
   * is cached in this class.
   */
  @Override
  public ScriptsRepositoryImpl get() {
    return newInstance(scriptRestProvider.get(), socketEventRepositoryProvider.get(), featureToggleProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static creator taking the same four providers in the same order as the constructor. The
   * arguments are matched by position, so the two parameter lists must stay aligned.
   */
  public static ScriptsRepositoryImpl_Factory create(Provider<ScriptRest> scriptRestProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ScriptsRepositoryImpl_Factory(scriptRestProvider, socketEventRepositoryProvider, featureToggleProvider, ioDispatcherProvider);
  }

  /**
   * Static entry point that takes ready-made dependencies instead of providers. get() delegates
   * here, so the repository is always constructed through this one path.
   */
  public static ScriptsRepositoryImpl newInstance(ScriptRest scriptRest,
      SocketEventRepository socketEventRepository, FeatureToggle featureToggle,
      CoroutineDispatcher ioDispatcher) {
    return new ScriptsRepositoryImpl(scriptRest, socketEventRepository, featureToggle, ioDispatcher);
  }
}
