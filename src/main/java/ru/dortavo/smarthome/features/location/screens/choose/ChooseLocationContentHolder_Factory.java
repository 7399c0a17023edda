/*
 * Builds ChooseLocationContentHolder objects in two steps. get() first pulls a LocationsRepository
 * from its provider and runs the constructor. It then sets the logs manager on the new holder
 * through the BaseContentHolder member injector. Each get() call constructs a new holder. The
 * static create and newInstance methods build the factory, or the bare holder, straight from their
 * arguments.
 */
package ru.dortavo.smarthome.features.location.screens.choose;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class ChooseLocationContentHolder_Factory implements Factory<ChooseLocationContentHolder> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores the two providers and calls neither, so no repository or logger is resolved until
   * get() runs.
   */
  public ChooseLocationContentHolder_Factory(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ChooseLocationContentHolder get() {
    // The logs manager is set only after this constructor call returns, so code in the
    // ChooseLocationContentHolder constructor runs before it is in place.
    ChooseLocationContentHolder instance = newInstance(locationsRepositoryProvider.get());
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ChooseLocationContentHolder_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ChooseLocationContentHolder_Factory(locationsRepositoryProvider, logsManagerProvider);
  }

  /**
   * Runs only the constructor, so a holder made here has no logs manager until something injects
   * it.
   */
  public static ChooseLocationContentHolder newInstance(LocationsRepository locationsRepository) {
    return new ChooseLocationContentHolder(locationsRepository);
  }
}
