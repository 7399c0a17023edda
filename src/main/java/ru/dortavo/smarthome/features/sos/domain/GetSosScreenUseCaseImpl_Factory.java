/*
 * Supplies GetSosScreenUseCaseImpl instances for Dagger by pairing a feature toggle with the
 * onboarding repository. Both providers are kept from construction and read only inside get(),
 * which hands their values to newInstance and so yields a fresh use case on each call. newInstance
 * can also be called directly with dependencies that are already resolved.
 */
package ru.dortavo.smarthome.features.sos.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;

public final class GetSosScreenUseCaseImpl_Factory implements Factory<GetSosScreenUseCaseImpl> {
  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  public GetSosScreenUseCaseImpl_Factory(Provider<FeatureToggle> featureToggleProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public GetSosScreenUseCaseImpl get() {
    // Neither provider is null-checked, so a null provider fails with a NullPointerException only
    // here, when get() runs, and not when the factory is built.
    return newInstance(featureToggleProvider.get(), onboardingRepositoryProvider.get());
  }

  public static GetSosScreenUseCaseImpl_Factory create(
      Provider<FeatureToggle> featureToggleProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new GetSosScreenUseCaseImpl_Factory(featureToggleProvider, onboardingRepositoryProvider);
  }

  public static GetSosScreenUseCaseImpl newInstance(FeatureToggle featureToggle,
      OnboardingRepository onboardingRepository) {
    return new GetSosScreenUseCaseImpl(featureToggle, onboardingRepository);
  }
}
