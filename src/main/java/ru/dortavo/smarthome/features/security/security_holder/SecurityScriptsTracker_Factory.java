/*
 * Supplies SecurityScriptsTracker objects built by constructor injection from a locations
 * repository, a scripts repository and a socket events holder. create wraps the three providers,
 * and get pulls one value from each, in that order, and hands them to newInstance. Every get call
 * constructs a fresh tracker, so any sharing between callers has to come from scoping outside this
 * class.
 */
package ru.dortavo.smarthome.features.security.security_holder;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;
import ru.dortavo.smarthome.features.security.data.ScriptSocketEventsHolder;

public final class SecurityScriptsTracker_Factory implements Factory<SecurityScriptsTracker> {
  private final Provider<LocationsRepository> locationRepositoryProvider;

  private final Provider<ScriptsRepository> scriptsRepositoryProvider;

  private final Provider<ScriptSocketEventsHolder> scriptSocketEventsHolderProvider;

  public SecurityScriptsTracker_Factory(Provider<LocationsRepository> locationRepositoryProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider,
      Provider<ScriptSocketEventsHolder> scriptSocketEventsHolderProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.scriptsRepositoryProvider = scriptsRepositoryProvider;
    this.scriptSocketEventsHolderProvider = scriptSocketEventsHolderProvider;
  }

  @Override
  public SecurityScriptsTracker get() {
    // Arguments follow the SecurityScriptsTracker constructor order: locations repository, scripts
    // repository, events holder. The three types differ, so swapping them would not compile.
    return newInstance(locationRepositoryProvider.get(), scriptsRepositoryProvider.get(), scriptSocketEventsHolderProvider.get());
  }

  public static SecurityScriptsTracker_Factory create(
      Provider<LocationsRepository> locationRepositoryProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider,
      Provider<ScriptSocketEventsHolder> scriptSocketEventsHolderProvider) {
    return new SecurityScriptsTracker_Factory(locationRepositoryProvider, scriptsRepositoryProvider, scriptSocketEventsHolderProvider);
  }

  /**
   * Builds the tracker directly from ready values, with no providers involved.
   */
  public static SecurityScriptsTracker newInstance(LocationsRepository locationRepository,
      ScriptsRepository scriptsRepository, ScriptSocketEventsHolder scriptSocketEventsHolder) {
    return new SecurityScriptsTracker(locationRepository, scriptsRepository, scriptSocketEventsHolder);
  }
}
