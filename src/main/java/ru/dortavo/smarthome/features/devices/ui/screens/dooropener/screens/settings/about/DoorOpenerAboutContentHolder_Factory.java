/*
 * Builds DoorOpenerAboutContentHolder objects for Dagger. get constructs the holder from a
 * ResourcesProvider and then sets its LogsManager through the base holder's injector, so each
 * returned instance has both values in place. Every get call asks both providers again. Whether
 * two instances share dependencies therefore depends on how those providers are scoped.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class DoorOpenerAboutContentHolder_Factory implements Factory<DoorOpenerAboutContentHolder> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerAboutContentHolder_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DoorOpenerAboutContentHolder get() {
    DoorOpenerAboutContentHolder instance = newInstance(resourcesProvider.get());
    // The LogsManager is set only after the constructor returns, so it is not yet available while
    // the constructor body runs.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DoorOpenerAboutContentHolder_Factory create(
      Provider<ResourcesProvider> resourcesProvider, Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerAboutContentHolder_Factory(resourcesProvider, logsManagerProvider);
  }

  public static DoorOpenerAboutContentHolder newInstance(ResourcesProvider resourcesProvider) {
    return new DoorOpenerAboutContentHolder(resourcesProvider);
  }
}
