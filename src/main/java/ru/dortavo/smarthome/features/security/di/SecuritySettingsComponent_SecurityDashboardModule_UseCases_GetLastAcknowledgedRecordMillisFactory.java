/*
 * Provides the GetLastAcknowledgedRecordMillis use case to Dagger. It resolves a
 * SecurityDashboardFeature through its Provider and delegates to the dashboard UseCases module,
 * which maps the feature to the use case.
 */
package ru.dortavo.smarthome.features.security.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.dashboard.SecurityDashboardFeature;
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetLastAcknowledgedRecordMillis;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecuritySettingsComponent_SecurityDashboardModule_UseCases_GetLastAcknowledgedRecordMillisFactory implements Factory<GetLastAcknowledgedRecordMillis> {
  // Holds the provider rather than the feature itself, so the feature is looked up anew on each
  // get call and never while the factory is constructed.
  private final Provider<SecurityDashboardFeature> featureProvider;

  public SecuritySettingsComponent_SecurityDashboardModule_UseCases_GetLastAcknowledgedRecordMillisFactory(
      Provider<SecurityDashboardFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public GetLastAcknowledgedRecordMillis get() {
    return getLastAcknowledgedRecordMillis(featureProvider.get());
  }

  public static SecuritySettingsComponent_SecurityDashboardModule_UseCases_GetLastAcknowledgedRecordMillisFactory create(
      Provider<SecurityDashboardFeature> featureProvider) {
    return new SecuritySettingsComponent_SecurityDashboardModule_UseCases_GetLastAcknowledgedRecordMillisFactory(featureProvider);
  }

  // Throws NullPointerException when the module returns null, so callers never receive a null use
  // case. The same call path backs both get and direct static use.
  public static GetLastAcknowledgedRecordMillis getLastAcknowledgedRecordMillis(
      SecurityDashboardFeature feature) {
    return Preconditions.checkNotNullFromProvides(SecuritySettingsComponent.SecurityDashboardModule.UseCases.INSTANCE.getLastAcknowledgedRecordMillis(feature));
  }
}
