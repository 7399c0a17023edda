/*
 * Creates LocationSettingsContentHolder objects from three constructor dependencies, the locations
 * repository, the guests repository and the GetActiveConfiguredScripts object, then sets the logs
 * manager through BaseContentHolder_MembersInjector. Every get() call builds a new holder and
 * pulls one value from each of the four providers. The static newInstance skips the logs manager
 * step, so only get() returns a holder with all four dependencies in place.
 */
package ru.dortavo.smarthome.features.location.screens.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.features.location.domain.GetActiveConfiguredScripts;
import ru.dortavo.smarthome.features.location.domain.GuestsRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class LocationSettingsContentHolder_Factory implements Factory<LocationSettingsContentHolder> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<GuestsRepository> guestsRepositoryProvider;

  /**
   * Supplies the third constructor argument; newInstance takes its arguments by position, so this
   * must stay third.
   */
  private final Provider<GetActiveConfiguredScripts> getActiveConfiguredScriptsProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public LocationSettingsContentHolder_Factory(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<GuestsRepository> guestsRepositoryProvider,
      Provider<GetActiveConfiguredScripts> getActiveConfiguredScriptsProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.guestsRepositoryProvider = guestsRepositoryProvider;
    this.getActiveConfiguredScriptsProvider = getActiveConfiguredScriptsProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public LocationSettingsContentHolder get() {
    // Java evaluates arguments left to right, so the providers are asked in the order locations,
    // guests, scripts, and the logs manager provider only after the holder exists.
    LocationSettingsContentHolder instance = newInstance(locationsRepositoryProvider.get(), guestsRepositoryProvider.get(), getActiveConfiguredScriptsProvider.get());
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static LocationSettingsContentHolder_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<GuestsRepository> guestsRepositoryProvider,
      Provider<GetActiveConfiguredScripts> getActiveConfiguredScriptsProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new LocationSettingsContentHolder_Factory(locationsRepositoryProvider, guestsRepositoryProvider, getActiveConfiguredScriptsProvider, logsManagerProvider);
  }

  /**
   * Constructor call only; the logs manager is left for get() or
   * LocationSettingsContentHolder_MembersInjector to set.
   */
  public static LocationSettingsContentHolder newInstance(LocationsRepository locationsRepository,
      GuestsRepository guestsRepository, GetActiveConfiguredScripts getActiveConfiguredScripts) {
    return new LocationSettingsContentHolder(locationsRepository, guestsRepository, getActiveConfiguredScripts);
  }
}
