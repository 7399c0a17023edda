/*
 * Hands the GetSecurityLog use case to Dagger. It takes a SecurityDashboardFeature from its
 * provider and asks the dashboard UseCases module for the use case that the feature yields.
 */
package ru.dortavo.smarthome.features.security.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.dashboard.GetSecurityLog;
import ru.dortavo.smarthome.features.security.dashboard.SecurityDashboardFeature;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecuritySettingsComponent_SecurityDashboardModule_UseCases_GetSecurityLogFactory implements Factory<GetSecurityLog> {
  private final Provider<SecurityDashboardFeature> featureProvider;

  public SecuritySettingsComponent_SecurityDashboardModule_UseCases_GetSecurityLogFactory(
      Provider<SecurityDashboardFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public GetSecurityLog get() {
    return getSecurityLog(featureProvider.get());
  }

  // Wraps the given provider in a new factory on each call. Unlike a dependency-free factory,
  // there is no shared instance to return.
  public static SecuritySettingsComponent_SecurityDashboardModule_UseCases_GetSecurityLogFactory create(
      Provider<SecurityDashboardFeature> featureProvider) {
    return new SecuritySettingsComponent_SecurityDashboardModule_UseCases_GetSecurityLogFactory(featureProvider);
  }

  // Can also be called directly with an existing feature. It fails with a NullPointerException if
  // the module returns null, so a null GetSecurityLog is never produced.
  public static GetSecurityLog getSecurityLog(SecurityDashboardFeature feature) {
    return Preconditions.checkNotNullFromProvides(SecuritySettingsComponent.SecurityDashboardModule.UseCases.INSTANCE.getSecurityLog(feature));
  }
}
