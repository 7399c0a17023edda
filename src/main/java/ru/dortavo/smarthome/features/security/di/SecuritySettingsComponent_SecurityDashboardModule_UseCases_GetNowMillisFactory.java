/*
 * Creates the GetNowMillis use case for Dagger. Each get call obtains a SecurityDashboardFeature
 * from the provider and passes it to the dashboard UseCases module, whose result becomes the
 * injected value.
 */
package ru.dortavo.smarthome.features.security.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis;
import ru.dortavo.smarthome.features.security.dashboard.SecurityDashboardFeature;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecuritySettingsComponent_SecurityDashboardModule_UseCases_GetNowMillisFactory implements Factory<GetNowMillis> {
  private final Provider<SecurityDashboardFeature> featureProvider;

  public SecuritySettingsComponent_SecurityDashboardModule_UseCases_GetNowMillisFactory(
      Provider<SecurityDashboardFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  // No caching happens here, so repeated get calls repeat both the provider lookup and the module
  // call.
  @Override
  public GetNowMillis get() {
    return getNowMillis(featureProvider.get());
  }

  public static SecuritySettingsComponent_SecurityDashboardModule_UseCases_GetNowMillisFactory create(
      Provider<SecurityDashboardFeature> featureProvider) {
    return new SecuritySettingsComponent_SecurityDashboardModule_UseCases_GetNowMillisFactory(featureProvider);
  }

  // Shared by get and by direct callers. A null from the module method causes
  // checkNotNullFromProvides to throw a NullPointerException instead of injecting null.
  public static GetNowMillis getNowMillis(SecurityDashboardFeature feature) {
    return Preconditions.checkNotNullFromProvides(SecuritySettingsComponent.SecurityDashboardModule.UseCases.INSTANCE.getNowMillis(feature));
  }
}
