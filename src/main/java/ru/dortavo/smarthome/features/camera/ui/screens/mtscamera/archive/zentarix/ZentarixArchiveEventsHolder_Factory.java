/*
 * Supplies ZentarixArchiveEventsHolder by taking a repository, mapper, router and resources
 * provider from their providers, constructing the holder, and only then setting LogsManager. The
 * holder's constructor therefore runs without a logger. create wraps the five providers in a new
 * factory. newInstance does the constructor step alone, so a holder built that way has no
 * LogsManager until ZentarixArchiveEventsHolder_MembersInjector or the base injector sets it.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixRepository;

/**
 * Creates ZentarixArchiveEventsHolder in two stages. Four dependencies go to the constructor, and
 * LogsManager is set afterwards through the base content holder's injector, so this factory keeps
 * a provider for it as well.
 */
public final class ZentarixArchiveEventsHolder_Factory implements Factory<ZentarixArchiveEventsHolder> {
  private final Provider<ZentarixRepository> repositoryProvider;

  private final Provider<ZentarixMapper> mapperProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Not a constructor argument; it is read only in get() for the injection step.
   */
  private final Provider<LogsManager> logsManagerProvider;

  public ZentarixArchiveEventsHolder_Factory(Provider<ZentarixRepository> repositoryProvider,
      Provider<ZentarixMapper> mapperProvider, Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ZentarixArchiveEventsHolder get() {
    // Java evaluates arguments left to right, so the four providers are called in the order
    // listed. The constructor cannot use LogsManager because it is set only on the next line.
    ZentarixArchiveEventsHolder instance = newInstance(repositoryProvider.get(), mapperProvider.get(), routerProvider.get(), resourcesProvider.get());
    // Injection has to follow construction because it needs the finished instance. Without this
    // call the base holder's LogsManager would stay unset.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ZentarixArchiveEventsHolder_Factory create(
      Provider<ZentarixRepository> repositoryProvider, Provider<ZentarixMapper> mapperProvider,
      Provider<Router> routerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ZentarixArchiveEventsHolder_Factory(repositoryProvider, mapperProvider, routerProvider, resourcesProvider, logsManagerProvider);
  }

  public static ZentarixArchiveEventsHolder newInstance(ZentarixRepository repository,
      ZentarixMapper mapper, Router router, ResourcesProvider resourcesProvider) {
    return new ZentarixArchiveEventsHolder(repository, mapper, router, resourcesProvider);
  }
}
