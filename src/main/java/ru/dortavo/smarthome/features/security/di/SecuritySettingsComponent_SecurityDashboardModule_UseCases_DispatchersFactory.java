/*
 * Exposes the Dispatchers object obtained from a SecurityDashboardFeature as a Dagger Factory. The
 * get method fetches the feature from its Provider, hands it to the dashboard UseCases module's
 * dispatchers method, and rejects a null result.
 */
package ru.dortavo.smarthome.features.security.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.dashboard.SecurityDashboardFeature;
import ru.dortavo.smarthome.features.security.dashboard.ui.Dispatchers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecuritySettingsComponent_SecurityDashboardModule_UseCases_DispatchersFactory implements Factory<Dispatchers> {
  private final Provider<SecurityDashboardFeature> featureProvider;

  public SecuritySettingsComponent_SecurityDashboardModule_UseCases_DispatchersFactory(
      Provider<SecurityDashboardFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public Dispatchers get() {
    return dispatchers(featureProvider.get());
  }

  public static SecuritySettingsComponent_SecurityDashboardModule_UseCases_DispatchersFactory create(
      Provider<SecurityDashboardFeature> featureProvider) {
    return new SecuritySettingsComponent_SecurityDashboardModule_UseCases_DispatchersFactory(featureProvider);
  }

  // Static entry point that works without a factory instance and is also the path get uses.
  // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
  // null Dispatchers is never injected.
  public static Dispatchers dispatchers(SecurityDashboardFeature feature) {
    return Preconditions.checkNotNullFromProvides(SecuritySettingsComponent.SecurityDashboardModule.UseCases.INSTANCE.dispatchers(feature));
  }
}
