/*
 * Sets the getSecurityEvents, eventInteractor and resources fields of an already-built
 * SecurityEventsVmDelegateDiArgsImpl, using one provider per field. The object has to exist before
 * injectMembers runs, and its fields keep their earlier values until it does. The static inject
 * methods assign the fields directly, so those fields must be reachable from this package.
 */
package ru.dortavo.smarthome.features.security.events.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.security.events.usecase.EventInteractor;
import ru.dortavo.smarthome.features.security.events.usecase.GetSecurityEvents;

public final class SecurityEventsVmDelegateDiArgsImpl_MembersInjector implements MembersInjector<SecurityEventsVmDelegateDiArgsImpl> {
  private final Provider<GetSecurityEvents> getSecurityEventsProvider;

  private final Provider<EventInteractor> eventInteractorProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public SecurityEventsVmDelegateDiArgsImpl_MembersInjector(
      Provider<GetSecurityEvents> getSecurityEventsProvider,
      Provider<EventInteractor> eventInteractorProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.getSecurityEventsProvider = getSecurityEventsProvider;
    this.eventInteractorProvider = eventInteractorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<SecurityEventsVmDelegateDiArgsImpl> create(
      Provider<GetSecurityEvents> getSecurityEventsProvider,
      Provider<EventInteractor> eventInteractorProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new SecurityEventsVmDelegateDiArgsImpl_MembersInjector(getSecurityEventsProvider, eventInteractorProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(SecurityEventsVmDelegateDiArgsImpl instance) {
    // Fields are set one after another. Each provider's get() runs just before its own assignment,
    // so if a provider throws, the fields before it are already set and the ones after it stay
    // untouched.
    injectGetSecurityEvents(instance, getSecurityEventsProvider.get());
    injectEventInteractor(instance, eventInteractorProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Each static single-field setter can be called on its own to set one field without reading the
   * other two providers.
   */
  public static void injectGetSecurityEvents(SecurityEventsVmDelegateDiArgsImpl instance,
      GetSecurityEvents getSecurityEvents) {
    instance.getSecurityEvents = getSecurityEvents;
  }

  public static void injectEventInteractor(SecurityEventsVmDelegateDiArgsImpl instance,
      EventInteractor eventInteractor) {
    instance.eventInteractor = eventInteractor;
  }

  public static void injectResources(SecurityEventsVmDelegateDiArgsImpl instance,
      ResourcesProvider resources) {
    instance.resources = resources;
  }
}
