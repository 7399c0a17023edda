/*
 * Supplies the SetLastAcknowledgedRecordMillis use case to Dagger, built from a
 * SecurityDashboardFeature in the same way as the getter factory. The get method resolves the
 * feature from the provider, and the dashboard UseCases module turns it into the use case.
 */
package ru.dortavo.smarthome.features.security.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.dashboard.SecurityDashboardFeature;
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.SetLastAcknowledgedRecordMillis;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecuritySettingsComponent_SecurityDashboardModule_UseCases_SetLastAcknowledgedRecordMillisFactory implements Factory<SetLastAcknowledgedRecordMillis> {
  private final Provider<SecurityDashboardFeature> featureProvider;

  public SecuritySettingsComponent_SecurityDashboardModule_UseCases_SetLastAcknowledgedRecordMillisFactory(
      Provider<SecurityDashboardFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public SetLastAcknowledgedRecordMillis get() {
    // Resolves the feature on every call, so each injection reflects whatever instance the
    // provider currently returns.
    return setLastAcknowledgedRecordMillis(featureProvider.get());
  }

  public static SecuritySettingsComponent_SecurityDashboardModule_UseCases_SetLastAcknowledgedRecordMillisFactory create(
      Provider<SecurityDashboardFeature> featureProvider) {
    return new SecuritySettingsComponent_SecurityDashboardModule_UseCases_SetLastAcknowledgedRecordMillisFactory(featureProvider);
  }

  // Static path used by get and by direct callers. A null from the module method makes
  // checkNotNullFromProvides throw a NullPointerException rather than hand out null.
  public static SetLastAcknowledgedRecordMillis setLastAcknowledgedRecordMillis(
      SecurityDashboardFeature feature) {
    return Preconditions.checkNotNullFromProvides(SecuritySettingsComponent.SecurityDashboardModule.UseCases.INSTANCE.setLastAcknowledgedRecordMillis(feature));
  }
}
