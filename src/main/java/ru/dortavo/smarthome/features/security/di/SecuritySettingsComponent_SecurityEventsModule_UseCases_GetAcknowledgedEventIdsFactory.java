/*
 * Produces the GetAcknowledgedEventIds use case for Dagger. On each get call it fetches a
 * SecurityEventsFeature from its provider and delegates to the events UseCases module, which
 * derives the use case from the feature.
 */
package ru.dortavo.smarthome.features.security.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.events.SecurityEventsFeature;
import ru.dortavo.smarthome.features.security.events.usecase.GetAcknowledgedEventIds;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecuritySettingsComponent_SecurityEventsModule_UseCases_GetAcknowledgedEventIdsFactory implements Factory<GetAcknowledgedEventIds> {
  private final Provider<SecurityEventsFeature> featureProvider;

  public SecuritySettingsComponent_SecurityEventsModule_UseCases_GetAcknowledgedEventIdsFactory(
      Provider<SecurityEventsFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public GetAcknowledgedEventIds get() {
    return getAcknowledgedEventIds(featureProvider.get());
  }

  // Creates a new factory around the given provider on each call. Two factories over one provider
  // still yield whatever that provider returns.
  public static SecuritySettingsComponent_SecurityEventsModule_UseCases_GetAcknowledgedEventIdsFactory create(
      Provider<SecurityEventsFeature> featureProvider) {
    return new SecuritySettingsComponent_SecurityEventsModule_UseCases_GetAcknowledgedEventIdsFactory(featureProvider);
  }

  // A null result from the module causes a NullPointerException here rather than a null injection.
  public static GetAcknowledgedEventIds getAcknowledgedEventIds(SecurityEventsFeature feature) {
    return Preconditions.checkNotNullFromProvides(SecuritySettingsComponent.SecurityEventsModule.UseCases.INSTANCE.getAcknowledgedEventIds(feature));
  }
}
