/*
 * Assembles HandleSocketEvents from four collaborators: a SocketEventRepository, the devices
 * repository, a toast event holder and a resources provider. Each get() resolves all four
 * providers in that order and passes them by position to the constructor. Any change to the
 * constructor's parameter order must be matched in newInstance and in get().
 */
package ru.dortavo.smarthome.core.socket;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class HandleSocketEvents_Factory implements Factory<HandleSocketEvents> {
  /**
   * Supplies the SocketEventRepository, which is passed on as the manager argument.
   */
  private final Provider<SocketEventRepository> managerProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ToastEventsHolder> toastEventsHolderProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public HandleSocketEvents_Factory(Provider<SocketEventRepository> managerProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ToastEventsHolder> toastEventsHolderProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.managerProvider = managerProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.toastEventsHolderProvider = toastEventsHolderProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HandleSocketEvents get() {
    // All four providers are resolved at each call, so every new HandleSocketEvents gets a fresh
    // set of dependencies unless the providers themselves return shared instances.
    return newInstance(managerProvider.get(), devicesRepositoryProvider.get(), toastEventsHolderProvider.get(), resourcesProvider.get());
  }

  public static HandleSocketEvents_Factory create(
      Provider<SocketEventRepository> managerProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ToastEventsHolder> toastEventsHolderProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new HandleSocketEvents_Factory(managerProvider, devicesRepositoryProvider, toastEventsHolderProvider, resourcesProvider);
  }

  /**
   * Static path that takes already-resolved dependencies in the same order as the constructor.
   */
  public static HandleSocketEvents newInstance(SocketEventRepository manager,
      DevicesRepository devicesRepository, ToastEventsHolder toastEventsHolder,
      ResourcesProvider resourcesProvider) {
    return new HandleSocketEvents(manager, devicesRepository, toastEventsHolder, resourcesProvider);
  }
}
