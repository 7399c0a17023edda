/*
 * Sets NotificationReceiver's door opener repository from a provider. injectMembers takes one
 * value for each receiver instance it is given, and injectDoorOpenerRepository writes the field
 * directly, so the receiver's field must be reachable from this package.
 */
package ru.dortavo.smarthome.features.push.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository;

/**
 * Field injection for NotificationReceiver, which the system creates through its no-arg
 * constructor.
 */
public final class NotificationReceiver_MembersInjector implements MembersInjector<NotificationReceiver> {
  private final Provider<DoorOpenerRepository> doorOpenerRepositoryProvider;

  public NotificationReceiver_MembersInjector(
      Provider<DoorOpenerRepository> doorOpenerRepositoryProvider) {
    this.doorOpenerRepositoryProvider = doorOpenerRepositoryProvider;
  }

  public static MembersInjector<NotificationReceiver> create(
      Provider<DoorOpenerRepository> doorOpenerRepositoryProvider) {
    return new NotificationReceiver_MembersInjector(doorOpenerRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationReceiver instance) {
    // The field stays unset until this call, so the receiver must be injected before it uses the
    // repository.
    injectDoorOpenerRepository(instance, doorOpenerRepositoryProvider.get());
  }

  public static void injectDoorOpenerRepository(NotificationReceiver instance,
      DoorOpenerRepository doorOpenerRepository) {
    instance.doorOpenerRepository = doorOpenerRepository;
  }
}
