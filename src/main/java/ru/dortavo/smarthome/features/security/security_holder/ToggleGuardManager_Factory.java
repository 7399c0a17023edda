/*
 * Supplies ToggleGuardManager objects by constructor injection from a router, a resources
 * provider, a scripts repository and a socket events holder. get reads one value from each
 * provider and passes them to newInstance in that order. The scripts repository and socket events
 * holder types are also constructor arguments of SecurityScriptsTracker, and both classes are
 * passed to SecurityStateHolder, so whether they share one instance depends on how the providers
 * are scoped.
 */
package ru.dortavo.smarthome.features.security.security_holder;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;
import ru.dortavo.smarthome.features.security.data.ScriptSocketEventsHolder;

public final class ToggleGuardManager_Factory implements Factory<ToggleGuardManager> {
  private final Provider<Router> routerProvider;

  /**
   * The field is named resourcesProvider but holds a Provider of ResourcesProvider; get calls get
   * on it to obtain the ResourcesProvider itself.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ScriptsRepository> repositoryProvider;

  private final Provider<ScriptSocketEventsHolder> scriptSocketEventsHolderProvider;

  public ToggleGuardManager_Factory(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<ScriptsRepository> repositoryProvider,
      Provider<ScriptSocketEventsHolder> scriptSocketEventsHolderProvider) {
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.repositoryProvider = repositoryProvider;
    this.scriptSocketEventsHolderProvider = scriptSocketEventsHolderProvider;
  }

  @Override
  public ToggleGuardManager get() {
    return newInstance(routerProvider.get(), resourcesProvider.get(), repositoryProvider.get(), scriptSocketEventsHolderProvider.get());
  }

  public static ToggleGuardManager_Factory create(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<ScriptsRepository> repositoryProvider,
      Provider<ScriptSocketEventsHolder> scriptSocketEventsHolderProvider) {
    return new ToggleGuardManager_Factory(routerProvider, resourcesProvider, repositoryProvider, scriptSocketEventsHolderProvider);
  }

  public static ToggleGuardManager newInstance(Router router, ResourcesProvider resourcesProvider,
      ScriptsRepository repository, ScriptSocketEventsHolder scriptSocketEventsHolder) {
    return new ToggleGuardManager(router, resourcesProvider, repository, scriptSocketEventsHolder);
  }
}
