/*
 * Supplies an existing DoorOpenerTelecomCallService with its controller. injectMembers takes one
 * controller from the provider and writes it into the service's package-visible field through the
 * static helper.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoorOpenerTelecomCallService_MembersInjector implements MembersInjector<DoorOpenerTelecomCallService> {
  private final Provider<DoorOpenerTelecomCallServiceController> callServiceControllerProvider;

  public DoorOpenerTelecomCallService_MembersInjector(
      Provider<DoorOpenerTelecomCallServiceController> callServiceControllerProvider) {
    this.callServiceControllerProvider = callServiceControllerProvider;
  }

  public static MembersInjector<DoorOpenerTelecomCallService> create(
      Provider<DoorOpenerTelecomCallServiceController> callServiceControllerProvider) {
    return new DoorOpenerTelecomCallService_MembersInjector(callServiceControllerProvider);
  }

  @Override
  public void injectMembers(DoorOpenerTelecomCallService instance) {
    // The provider is asked again on every injection, so injecting the same service twice replaces
    // its controller with whatever the provider returns then.
    injectCallServiceController(instance, callServiceControllerProvider.get());
  }

  public static void injectCallServiceController(DoorOpenerTelecomCallService instance,
      DoorOpenerTelecomCallServiceController callServiceController) {
    // Plain field write with no checks; passing null leaves the service without a controller.
    instance.callServiceController = callServiceController;
  }
}
