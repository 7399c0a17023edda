/*
 * Supplies GetSecurityCheckRequestsUseCase instances through Dagger's Factory interface. The
 * factory keeps two providers, one for ManualCheckRequestsRepository and one for
 * GetRemoteMessages. Each get() call resolves both and passes them, in that order, to newInstance,
 * which forwards them to the use case constructor.
 */
package ru.dortavo.smarthome.features.security.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;
import ru.dortavo.smarthome.features.security.data.ManualCheckRequestsRepository;

public final class GetSecurityCheckRequestsUseCase_Factory implements Factory<GetSecurityCheckRequestsUseCase> {
  private final Provider<ManualCheckRequestsRepository> manualCheckRequestsRepositoryProvider;

  /**
   * Despite its name, this provider yields GetRemoteMessages, which becomes the second constructor
   * argument.
   */
  private final Provider<GetRemoteMessages> getRemoteMessageHintsProvider;

  public GetSecurityCheckRequestsUseCase_Factory(
      Provider<ManualCheckRequestsRepository> manualCheckRequestsRepositoryProvider,
      Provider<GetRemoteMessages> getRemoteMessageHintsProvider) {
    this.manualCheckRequestsRepositoryProvider = manualCheckRequestsRepositoryProvider;
    this.getRemoteMessageHintsProvider = getRemoteMessageHintsProvider;
  }

  @Override
  public GetSecurityCheckRequestsUseCase get() {
    // The repository is resolved before the message source, and a new use case is built on every
    // call rather than cached.
    return newInstance(manualCheckRequestsRepositoryProvider.get(), getRemoteMessageHintsProvider.get());
  }

  public static GetSecurityCheckRequestsUseCase_Factory create(
      Provider<ManualCheckRequestsRepository> manualCheckRequestsRepositoryProvider,
      Provider<GetRemoteMessages> getRemoteMessageHintsProvider) {
    return new GetSecurityCheckRequestsUseCase_Factory(manualCheckRequestsRepositoryProvider, getRemoteMessageHintsProvider);
  }

  public static GetSecurityCheckRequestsUseCase newInstance(
      ManualCheckRequestsRepository manualCheckRequestsRepository, GetRemoteMessages getRemoteMessageHints) {
    return new GetSecurityCheckRequestsUseCase(manualCheckRequestsRepository, getRemoteMessageHints);
  }
}
