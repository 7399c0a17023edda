/*
 * Builds EventInteractorImpl from three repositories: acknowledged event ids, scripts and devices.
 * get() reads the three providers in that order and hands the results to newInstance, which passes
 * them to the constructor in the same order. create wraps the providers, and newInstance serves
 * callers that already hold the repositories.
 */
package ru.dortavo.smarthome.features.security.events.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;
import ru.dortavo.smarthome.features.security.events.repository.AcknowledgedEventIdsRepository;

public final class EventInteractorImpl_Factory implements Factory<EventInteractorImpl> {
  private final Provider<AcknowledgedEventIdsRepository> acknowledgedEventIdsRepositoryProvider;

  private final Provider<ScriptsRepository> scriptsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  /**
   * The providers are only stored here, not called, so no repository is obtained until the first
   * get().
   */
  public EventInteractorImpl_Factory(
      Provider<AcknowledgedEventIdsRepository> acknowledgedEventIdsRepositoryProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.acknowledgedEventIdsRepositoryProvider = acknowledgedEventIdsRepositoryProvider;
    this.scriptsRepositoryProvider = scriptsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public EventInteractorImpl get() {
    // The argument order must match the EventInteractorImpl constructor: acknowledged ids, then
    // scripts, then devices. The three parameter types differ, so putting them in the wrong order
    // fails to compile instead of silently swapping values.
    return newInstance(acknowledgedEventIdsRepositoryProvider.get(), scriptsRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static EventInteractorImpl_Factory create(
      Provider<AcknowledgedEventIdsRepository> acknowledgedEventIdsRepositoryProvider,
      Provider<ScriptsRepository> scriptsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new EventInteractorImpl_Factory(acknowledgedEventIdsRepositoryProvider, scriptsRepositoryProvider, devicesRepositoryProvider);
  }

  public static EventInteractorImpl newInstance(
      AcknowledgedEventIdsRepository acknowledgedEventIdsRepository,
      ScriptsRepository scriptsRepository, DevicesRepository devicesRepository) {
    return new EventInteractorImpl(acknowledgedEventIdsRepository, scriptsRepository, devicesRepository);
  }
}
