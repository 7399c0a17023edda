/*
 * Hands out the ShowSecurityEvent use case for Dagger. The get method reads a
 * SecurityEventsFeature from the provider and passes it to the events UseCases module singleton,
 * and the non-null result is returned.
 */
package ru.dortavo.smarthome.features.security.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.events.SecurityEventsFeature;
import ru.dortavo.smarthome.features.security.events.usecase.ShowSecurityEvent;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecuritySettingsComponent_SecurityEventsModule_UseCases_ShowSecurityEventFactory implements Factory<ShowSecurityEvent> {
  private final Provider<SecurityEventsFeature> featureProvider;

  // Stores only the provider, so building the factory does not resolve the feature; that happens
  // when get runs.
  public SecuritySettingsComponent_SecurityEventsModule_UseCases_ShowSecurityEventFactory(
      Provider<SecurityEventsFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public ShowSecurityEvent get() {
    return showSecurityEvent(featureProvider.get());
  }

  public static SecuritySettingsComponent_SecurityEventsModule_UseCases_ShowSecurityEventFactory create(
      Provider<SecurityEventsFeature> featureProvider) {
    return new SecuritySettingsComponent_SecurityEventsModule_UseCases_ShowSecurityEventFactory(featureProvider);
  }

  // Raises a NullPointerException through checkNotNullFromProvides when the module returns null,
  // so a null ShowSecurityEvent is never injected.
  public static ShowSecurityEvent showSecurityEvent(SecurityEventsFeature feature) {
    return Preconditions.checkNotNullFromProvides(SecuritySettingsComponent.SecurityEventsModule.UseCases.INSTANCE.showSecurityEvent(feature));
  }
}
