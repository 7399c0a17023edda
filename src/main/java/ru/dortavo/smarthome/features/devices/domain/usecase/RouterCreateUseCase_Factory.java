/*
 * Builds RouterCreateUseCase objects from the devices repository and a coroutine dispatcher that
 * the fields name as the IO dispatcher. get() resolves both providers and passes them to
 * newInstance in that order.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class RouterCreateUseCase_Factory implements Factory<RouterCreateUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  /**
   * Any CoroutineDispatcher binding is accepted here; which dispatcher arrives depends on how the
   * provider was bound, as the type alone does not distinguish IO from other dispatchers.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RouterCreateUseCase_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RouterCreateUseCase get() {
    return newInstance(devicesRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static RouterCreateUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RouterCreateUseCase_Factory(devicesRepositoryProvider, ioDispatcherProvider);
  }

  public static RouterCreateUseCase newInstance(DevicesRepository devicesRepository,
      CoroutineDispatcher ioDispatcher) {
    return new RouterCreateUseCase(devicesRepository, ioDispatcher);
  }
}
