/*
 * Supplies UpdatePushTokenAtLandedexUseCase objects to Dagger. It holds four dependency providers,
 * and on each get() it pulls one value from each and passes the four values to the use case
 * constructor. The static create() builds the factory from providers, while newInstance() takes
 * ready values, so code that already holds the dependencies can skip the providers. The only state
 * is the four final provider fields, set once in the constructor.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository;
import ru.dortavo.smarthome.features.push.domain.PushRepository;

/**
 * Builds a UpdatePushTokenAtLandedexUseCase from four providers. It keeps no instance, so each
 * get() yields a new use case unless the caller caches it.
 */
public final class UpdatePushTokenAtLandedexUseCase_Factory implements Factory<UpdatePushTokenAtLandedexUseCase> {
  /**
   * Read on every get(); whether the same repository comes back each time depends on how this
   * provider is bound, not on this factory.
   */
  private final Provider<DoorOpenerRepository> doorOpenerRepositoryProvider;

  private final Provider<PushRepository> pushRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<AuthenticationRepository> authRepositoryProvider;

  public UpdatePushTokenAtLandedexUseCase_Factory(
      Provider<DoorOpenerRepository> doorOpenerRepositoryProvider,
      Provider<PushRepository> pushRepositoryProvider,
      Provider<Context> applicationContextProvider,
      Provider<AuthenticationRepository> authRepositoryProvider) {
    this.doorOpenerRepositoryProvider = doorOpenerRepositoryProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public UpdatePushTokenAtLandedexUseCase get() {
    // The four providers are read left to right, so their get() calls run in this order before the
    // use case constructor is entered, and an exception from any of them stops construction.
    return newInstance(doorOpenerRepositoryProvider.get(), pushRepositoryProvider.get(), applicationContextProvider.get(), authRepositoryProvider.get());
  }

  public static UpdatePushTokenAtLandedexUseCase_Factory create(
      Provider<DoorOpenerRepository> doorOpenerRepositoryProvider,
      Provider<PushRepository> pushRepositoryProvider,
      Provider<Context> applicationContextProvider,
      Provider<AuthenticationRepository> authRepositoryProvider) {
    return new UpdatePushTokenAtLandedexUseCase_Factory(doorOpenerRepositoryProvider, pushRepositoryProvider, applicationContextProvider, authRepositoryProvider);
  }

  public static UpdatePushTokenAtLandedexUseCase newInstance(
      DoorOpenerRepository doorOpenerRepository, PushRepository pushRepository, Context applicationContext,
      AuthenticationRepository authRepository) {
    return new UpdatePushTokenAtLandedexUseCase(doorOpenerRepository, pushRepository, applicationContext, authRepository);
  }
}
