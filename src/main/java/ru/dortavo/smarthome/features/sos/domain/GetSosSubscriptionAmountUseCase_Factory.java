/*
 * Produces GetSosSubscriptionAmountUseCase instances whose only dependency is the enablement
 * platform repository. get() reads the provider on each call and passes the repository to
 * newInstance, so every call constructs a separate use case. create and the public constructor are
 * interchangeable ways to make the factory.
 */
package ru.dortavo.smarthome.features.sos.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;

public final class GetSosSubscriptionAmountUseCase_Factory implements Factory<GetSosSubscriptionAmountUseCase> {
  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  public GetSosSubscriptionAmountUseCase_Factory(
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider) {
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
  }

  @Override
  public GetSosSubscriptionAmountUseCase get() {
    // The repository is looked up here, at call time, so the factory can be built before the
    // repository's provider can supply a value.
    return newInstance(enablementPlatformRepositoryProvider.get());
  }

  public static GetSosSubscriptionAmountUseCase_Factory create(
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider) {
    return new GetSosSubscriptionAmountUseCase_Factory(enablementPlatformRepositoryProvider);
  }

  public static GetSosSubscriptionAmountUseCase newInstance(
      EnablementPlatformRepository enablementPlatformRepository) {
    return new GetSosSubscriptionAmountUseCase(enablementPlatformRepository);
  }
}
