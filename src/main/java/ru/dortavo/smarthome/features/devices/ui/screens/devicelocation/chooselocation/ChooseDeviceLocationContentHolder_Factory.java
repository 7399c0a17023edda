/*
 * Builds ChooseDeviceLocationContentHolder objects for Dagger. get resolves the router, locations
 * repository, external screens and coroutine dispatcher, and passes them to the constructor
 * through newInstance. Afterwards it sets the logs manager through
 * BaseContentHolder_MembersInjector. The providers are only stored until get runs, and every get
 * call constructs a new holder.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class ChooseDeviceLocationContentHolder_Factory implements Factory<ChooseDeviceLocationContentHolder> {
  private final Provider<Router> routerProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  /**
   * Supplies the kotlinx CoroutineDispatcher handed to the holder's constructor. This class does
   * not choose the dispatcher; the binding behind this provider does.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ChooseDeviceLocationContentHolder_Factory(Provider<Router> routerProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ChooseDeviceLocationContentHolder get() {
    // Constructor values are requested in parameter order. A provider that throws stops get before
    // any holder exists, and the logs manager is never requested.
    ChooseDeviceLocationContentHolder instance = newInstance(routerProvider.get(), locationsRepositoryProvider.get(), externalScreensProvider.get(), ioDispatcherProvider.get());
    // The logs manager is written only after the constructor returns, so the holder's constructor
    // and initializers run without it.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ChooseDeviceLocationContentHolder_Factory create(Provider<Router> routerProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ChooseDeviceLocationContentHolder_Factory(routerProvider, locationsRepositoryProvider, externalScreensProvider, ioDispatcherProvider, logsManagerProvider);
  }

  /**
   * Needs only the four constructor values. A holder made here directly has no logs manager until
   * one is injected, as ChooseDeviceLocationContentHolder_MembersInjector does.
   */
  public static ChooseDeviceLocationContentHolder newInstance(Router router,
      LocationsRepository locationsRepository,
      DevicesDependencies.ExternalScreens externalScreens, CoroutineDispatcher ioDispatcher) {
    return new ChooseDeviceLocationContentHolder(router, locationsRepository, externalScreens, ioDispatcher);
  }
}
