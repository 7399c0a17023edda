/*
 * Provides the ClearAcknowledgedEventIds use case to Dagger from a SecurityEventsFeature. The get
 * method pulls the feature from the provider and passes it to the events UseCases module
 * singleton, and the returned object is checked for null before it is handed out.
 */
package ru.dortavo.smarthome.features.security.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.events.SecurityEventsFeature;
import ru.dortavo.smarthome.features.security.events.usecase.ClearAcknowledgedEventIds;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecuritySettingsComponent_SecurityEventsModule_UseCases_ClearAcknowledgedEventIdsFactory implements Factory<ClearAcknowledgedEventIds> {
  // Supplies the feature lazily: it is read only inside get, never in the constructor.
  private final Provider<SecurityEventsFeature> featureProvider;

  public SecuritySettingsComponent_SecurityEventsModule_UseCases_ClearAcknowledgedEventIdsFactory(
      Provider<SecurityEventsFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public ClearAcknowledgedEventIds get() {
    return clearAcknowledgedEventIds(featureProvider.get());
  }

  public static SecuritySettingsComponent_SecurityEventsModule_UseCases_ClearAcknowledgedEventIdsFactory create(
      Provider<SecurityEventsFeature> featureProvider) {
    return new SecuritySettingsComponent_SecurityEventsModule_UseCases_ClearAcknowledgedEventIdsFactory(featureProvider);
  }

  // Static path that skips the provider. It throws a NullPointerException when the module yields
  // null, so callers never receive a null use case.
  public static ClearAcknowledgedEventIds clearAcknowledgedEventIds(SecurityEventsFeature feature) {
    return Preconditions.checkNotNullFromProvides(SecuritySettingsComponent.SecurityEventsModule.UseCases.INSTANCE.clearAcknowledgedEventIds(feature));
  }
}
