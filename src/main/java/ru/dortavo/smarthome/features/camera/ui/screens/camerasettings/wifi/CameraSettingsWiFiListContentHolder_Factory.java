/*
 * Builds CameraSettingsWiFiListContentHolder objects for Dagger. The constructor keeps four
 * providers. Each get() call takes a camera repository, a router and a resources provider from
 * three of them, builds a new holder through newInstance, and then passes in a LogsManager through
 * the base content holder's injector. The static create method wires a factory from providers, and
 * newInstance builds a holder from plain values without any providers.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;

public final class CameraSettingsWiFiListContentHolder_Factory implements Factory<CameraSettingsWiFiListContentHolder> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsWiFiListContentHolder_Factory(
      Provider<CamerasRepository> camerasRepositoryProvider, Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<LogsManager> logsManagerProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsWiFiListContentHolder get() {
    // The three constructor values are pulled from their providers on every get() call. Whether
    // two holders share a repository or router depends on how each provider is scoped, but the
    // holder itself is always a new object.
    CameraSettingsWiFiListContentHolder instance = newInstance(camerasRepositoryProvider.get(), routerProvider.get(), resourcesProvider.get());
    // The logger is set only after the constructor has returned, so the holder's constructor
    // cannot use it. Removing this call would leave the holder without its LogsManager.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsWiFiListContentHolder_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider, Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsWiFiListContentHolder_Factory(camerasRepositoryProvider, routerProvider, resourcesProvider, logsManagerProvider);
  }

  /**
   * Only the constructor dependencies are supplied here. A holder made this way gets no
   * LogsManager until the members injector, or the base injector, is applied to it.
   */
  public static CameraSettingsWiFiListContentHolder newInstance(CamerasRepository camerasRepository,
      Router router, ResourcesProvider resourcesProvider) {
    return new CameraSettingsWiFiListContentHolder(camerasRepository, router, resourcesProvider);
  }
}
