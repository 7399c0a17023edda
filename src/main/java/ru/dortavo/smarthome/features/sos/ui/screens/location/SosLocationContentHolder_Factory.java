/*
 * Builds SosLocationContentHolder objects for Dagger. get() takes a locations repository and an
 * enablement-platform repository from their providers and passes them to the constructor through
 * newInstance. It then sets the logs manager through BaseContentHolder_MembersInjector. The
 * providers are queried afresh on each get(), so whether instances are shared follows their
 * bindings.
 */
package ru.dortavo.smarthome.features.sos.ui.screens.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

/**
 * Фабрика для создания экземпляра {@link SosLocationContentHolder}.
 * Dagger использует этот класс для создания зависимости, когда она запрашивается,
 * например, в конструкторе {@link SosLocationViewModel}.
 */
public final class SosLocationContentHolder_Factory implements Factory<SosLocationContentHolder> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  /**
   * Not a constructor input: it only fills the logs manager field of the base content holder after
   * the object is built.
   */
  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public SosLocationContentHolder_Factory(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SosLocationContentHolder get() {
    SosLocationContentHolder instance = newInstance(locationsRepositoryProvider.get(), enablementPlatformRepositoryProvider.get());
    // Injection must follow construction because it needs the finished instance. Without it, the
    // holder has no logs manager.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static SosLocationContentHolder_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new SosLocationContentHolder_Factory(locationsRepositoryProvider, enablementPlatformRepositoryProvider, logsManagerProvider);
  }

  /**
   * Constructor-only path: callers using this directly get a holder without a logs manager until
   * they inject one, as get() does.
   */
  public static SosLocationContentHolder newInstance(LocationsRepository locationsRepository,
      EnablementPlatformRepository enablementPlatformRepository) {
    return new SosLocationContentHolder(locationsRepository, enablementPlatformRepository);
  }
}
