/*
 * Supplies SecurityLogRepositoryImpl to Dagger: get asks the stored provider for a SecurityLogRest
 * and hands it to newInstance, which calls the constructor, so each get yields a new repository
 * object.
 */
package ru.dortavo.smarthome.features.security.dashboard.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityLogRepositoryImpl_Factory implements Factory<SecurityLogRepositoryImpl> {
  private final Provider<SecurityLogRest> securityLogRestProvider;

  public SecurityLogRepositoryImpl_Factory(Provider<SecurityLogRest> securityLogRestProvider) {
    this.securityLogRestProvider = securityLogRestProvider;
  }

  @Override
  public SecurityLogRepositoryImpl get() {
    // The REST dependency is resolved at get time, not when the factory is created.
    return newInstance(securityLogRestProvider.get());
  }

  public static SecurityLogRepositoryImpl_Factory create(
      Provider<SecurityLogRest> securityLogRestProvider) {
    return new SecurityLogRepositoryImpl_Factory(securityLogRestProvider);
  }

  public static SecurityLogRepositoryImpl newInstance(SecurityLogRest securityLogRest) {
    return new SecurityLogRepositoryImpl(securityLogRest);
  }
}
