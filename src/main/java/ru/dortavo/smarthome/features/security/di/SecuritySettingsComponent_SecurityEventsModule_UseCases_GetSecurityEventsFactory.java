/*
 * Supplies the GetSecurityEvents use case to Dagger. On every get call it resolves a
 * SecurityEventsFeature through the provider and asks the events UseCases module for the matching
 * use case.
 */
package ru.dortavo.smarthome.features.security.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.events.SecurityEventsFeature;
import ru.dortavo.smarthome.features.security.events.usecase.GetSecurityEvents;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecuritySettingsComponent_SecurityEventsModule_UseCases_GetSecurityEventsFactory implements Factory<GetSecurityEvents> {
  private final Provider<SecurityEventsFeature> featureProvider;

  public SecuritySettingsComponent_SecurityEventsModule_UseCases_GetSecurityEventsFactory(
      Provider<SecurityEventsFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  // Nothing is memoised, so repeated calls repeat both the provider lookup and the module call.
  @Override
  public GetSecurityEvents get() {
    return getSecurityEvents(featureProvider.get());
  }

  public static SecuritySettingsComponent_SecurityEventsModule_UseCases_GetSecurityEventsFactory create(
      Provider<SecurityEventsFeature> featureProvider) {
    return new SecuritySettingsComponent_SecurityEventsModule_UseCases_GetSecurityEventsFactory(featureProvider);
  }

  // Can also be called directly with a feature. checkNotNullFromProvides throws a
  // NullPointerException if the module returns null.
  public static GetSecurityEvents getSecurityEvents(SecurityEventsFeature feature) {
    return Preconditions.checkNotNullFromProvides(SecuritySettingsComponent.SecurityEventsModule.UseCases.INSTANCE.getSecurityEvents(feature));
  }
}
