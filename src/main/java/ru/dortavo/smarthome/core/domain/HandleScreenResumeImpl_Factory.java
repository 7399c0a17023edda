/*
 * Supplies HandleScreenResumeImpl instances to Dagger, each built around a RequestSecurityCheck
 * obtained from the single stored provider.
 */
package ru.dortavo.smarthome.core.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.usecase.RequestSecurityCheck;

public final class HandleScreenResumeImpl_Factory implements Factory<HandleScreenResumeImpl> {
  private final Provider<RequestSecurityCheck> requestSecurityCheckProvider;

  public HandleScreenResumeImpl_Factory(
      Provider<RequestSecurityCheck> requestSecurityCheckProvider) {
    this.requestSecurityCheckProvider = requestSecurityCheckProvider;
  }

  @Override
  public HandleScreenResumeImpl get() {
    // The provider is asked again on every call, so whether successive instances share one
    // RequestSecurityCheck depends on how that provider is bound.
    return newInstance(requestSecurityCheckProvider.get());
  }

  public static HandleScreenResumeImpl_Factory create(
      Provider<RequestSecurityCheck> requestSecurityCheckProvider) {
    // Each call returns a new factory object, and no HandleScreenResumeImpl is cached here.
    return new HandleScreenResumeImpl_Factory(requestSecurityCheckProvider);
  }

  public static HandleScreenResumeImpl newInstance(
      RequestSecurityCheck requestSecurityCheck) {
    return new HandleScreenResumeImpl(requestSecurityCheck);
  }
}
