/*
 * Creates GuestsViewModel objects. get() builds the view model from a GuestsRepository and a
 * ResourcesProvider taken from their providers. It then sets the router and logs manager through
 * the BaseViewModel member injector, in that order. Each get() call produces a new view model and
 * reads every provider once.
 */
package ru.dortavo.smarthome.features.location.screens.guests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.location.domain.GuestsRepository;

public final class GuestsViewModel_Factory implements Factory<GuestsViewModel> {
  private final Provider<GuestsRepository> guestsRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores the four providers; nothing is resolved until get().
   */
  public GuestsViewModel_Factory(Provider<GuestsRepository> guestsRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.guestsRepositoryProvider = guestsRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public GuestsViewModel get() {
    // Only the repository and resources are constructor arguments; the router and logger are set
    // afterwards, so the GuestsViewModel constructor runs without them.
    GuestsViewModel instance = newInstance(guestsRepositoryProvider.get(), resourcesProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static GuestsViewModel_Factory create(
      Provider<GuestsRepository> guestsRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new GuestsViewModel_Factory(guestsRepositoryProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Calls the constructor alone, leaving the router and logs manager unset until
   * GuestsViewModel_MembersInjector or the factory's get() supplies them.
   */
  public static GuestsViewModel newInstance(GuestsRepository guestsRepository,
      ResourcesProvider resourcesProvider) {
    return new GuestsViewModel(guestsRepository, resourcesProvider);
  }
}
