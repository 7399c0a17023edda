/*
 * Builds NotificationsContentHolder from seven constructor dependencies: the notifications and
 * devices repositories, the UI mapper, the Router, the ResourcesProvider, the
 * IsBannerNeededUseCase and the CameraScreenManager. It then sets the LogsManager through
 * BaseContentHolder_MembersInjector. get() reads each provider once and passes the values through
 * newInstance, whose parameter order matches the holder's constructor. The LogsManager provider is
 * kept only for the step after construction.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.root;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.notifications.domain.IsBannerNeededUseCase;
import ru.dortavo.smarthome.features.notifications.domain.NotificationsRepository;
import ru.dortavo.smarthome.features.notifications.ui.screens.root.content.NotificationsUiMapper;

public final class NotificationsContentHolder_Factory implements Factory<NotificationsContentHolder> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<NotificationsUiMapper> mapperProvider;

  private final Provider<Router> routerProvider;

  /**
   * This field is a Provider that yields a ResourcesProvider, even though its name lacks the usual
   * Provider suffix. Do not mix up the wrapper with the object it returns.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * The holder receives a finished use case rather than the repositories and toggle that the use
   * case is built from.
   */
  private final Provider<IsBannerNeededUseCase> isBannerNeededUseCaseProvider;

  private final Provider<CameraScreenManager> cameraScreenManagerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public NotificationsContentHolder_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<NotificationsUiMapper> mapperProvider, Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IsBannerNeededUseCase> isBannerNeededUseCaseProvider,
      Provider<CameraScreenManager> cameraScreenManagerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.isBannerNeededUseCaseProvider = isBannerNeededUseCaseProvider;
    this.cameraScreenManagerProvider = cameraScreenManagerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public NotificationsContentHolder get() {
    // Providers are read in constructor-parameter order. All seven parameter types differ, so
    // passing the arguments in the wrong order would fail to compile rather than silently mix up
    // dependencies.
    NotificationsContentHolder instance = newInstance(notificationsRepositoryProvider.get(), devicesRepositoryProvider.get(), mapperProvider.get(), routerProvider.get(), resourcesProvider.get(), isBannerNeededUseCaseProvider.get(), cameraScreenManagerProvider.get());
    // This runs after construction, so the holder's constructor cannot see this LogsManager. If
    // any provider throws, get() returns nothing.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static NotificationsContentHolder_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<NotificationsUiMapper> mapperProvider, Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IsBannerNeededUseCase> isBannerNeededUseCaseProvider,
      Provider<CameraScreenManager> cameraScreenManagerProvider,
      Provider<LogsManager> logsManagerProvider) {
    // The LogsManager provider is stored here even though newInstance never receives it. Only
    // get() uses it.
    return new NotificationsContentHolder_Factory(notificationsRepositoryProvider, devicesRepositoryProvider, mapperProvider, routerProvider, resourcesProvider, isBannerNeededUseCaseProvider, cameraScreenManagerProvider, logsManagerProvider);
  }

  public static NotificationsContentHolder newInstance(
      NotificationsRepository notificationsRepository, DevicesRepository devicesRepository,
      NotificationsUiMapper mapper, Router router, ResourcesProvider resourcesProvider,
      IsBannerNeededUseCase isBannerNeededUseCase, CameraScreenManager cameraScreenManager) {
    // A holder built only through newInstance gets no LogsManager from this factory. get() and
    // NotificationsContentHolder_MembersInjector are the two paths that set it.
    return new NotificationsContentHolder(notificationsRepository, devicesRepository, mapper, router, resourcesProvider, isBannerNeededUseCase, cameraScreenManager);
  }
}
