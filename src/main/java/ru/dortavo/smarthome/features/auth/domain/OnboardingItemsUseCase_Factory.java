/*
 * Builds OnboardingItemsUseCase for Dagger by taking one ResourcesProvider from its provider on
 * every get call and passing it to newInstance.
 */
package ru.dortavo.smarthome.features.auth.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class OnboardingItemsUseCase_Factory implements Factory<OnboardingItemsUseCase> {
  /**
   * Named resourcesProvider, but it holds a Provider that wraps a ResourcesProvider; calling get
   * on it yields the ResourcesProvider instance.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public OnboardingItemsUseCase_Factory(Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public OnboardingItemsUseCase get() {
    return newInstance(resourcesProvider.get());
  }

  public static OnboardingItemsUseCase_Factory create(
      Provider<ResourcesProvider> resourcesProvider) {
    return new OnboardingItemsUseCase_Factory(resourcesProvider);
  }

  public static OnboardingItemsUseCase newInstance(ResourcesProvider resourcesProvider) {
    return new OnboardingItemsUseCase(resourcesProvider);
  }
}
