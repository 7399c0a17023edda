/*
 * Binds EventInteractor for Dagger through the events UseCases module's eventAction method. The
 * factory's method name follows that module method, while the produced type is EventInteractor.
 * Each get call reads a SecurityEventsFeature from the provider and forwards it.
 */
package ru.dortavo.smarthome.features.security.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.security.events.SecurityEventsFeature;
import ru.dortavo.smarthome.features.security.events.usecase.EventInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecuritySettingsComponent_SecurityEventsModule_UseCases_EventActionFactory implements Factory<EventInteractor> {
  // Queried on each get call, never in the constructor.
  private final Provider<SecurityEventsFeature> featureProvider;

  public SecuritySettingsComponent_SecurityEventsModule_UseCases_EventActionFactory(
      Provider<SecurityEventsFeature> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public EventInteractor get() {
    return eventAction(featureProvider.get());
  }

  public static SecuritySettingsComponent_SecurityEventsModule_UseCases_EventActionFactory create(
      Provider<SecurityEventsFeature> featureProvider) {
    return new SecuritySettingsComponent_SecurityEventsModule_UseCases_EventActionFactory(featureProvider);
  }

  // Throws a NullPointerException if eventAction returns null, so an injected EventInteractor is
  // never null.
  public static EventInteractor eventAction(SecurityEventsFeature feature) {
    return Preconditions.checkNotNullFromProvides(SecuritySettingsComponent.SecurityEventsModule.UseCases.INSTANCE.eventAction(feature));
  }
}
