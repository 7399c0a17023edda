/*
 * Builds a CameraSettingsNotificationsContentHolder on each request. get() pulls one value from
 * each of six providers and passes them to the holder's constructor through newInstance. It then
 * supplies the seventh value, a LogsManager, to the finished object through
 * BaseContentHolder_MembersInjector. The providers are fixed at construction and only read
 * afterwards, so one factory can serve any number of get() calls. The LogsManager is never a
 * constructor argument, so it can only be set once the object exists, which is why injection
 * follows construction.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraNotificationOnEventsUseCase;
import ru.dortavo.smarthome.features.camera.domain.usecase.NotificationOnCameraOfflineUseCase;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraSettingsNotificationsContentHolder_Factory implements Factory<CameraSettingsNotificationsContentHolder> {
  private final Provider<Router> routerProvider;

  private final Provider<CamerasRepository> cameraRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<CameraNotificationOnEventsUseCase> cameraNotificationOnEventsUseCaseProvider;

  private final Provider<NotificationOnCameraOfflineUseCase> notificationOnCameraOfflineUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Read only in get(), after the holder is constructed; newInstance never uses it.
   */
  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores the providers without calling them or checking for null; a null provider shows up as a
   * NullPointerException only when get() reaches it.
   */
  public CameraSettingsNotificationsContentHolder_Factory(
      Provider<Router> routerProvider, Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CameraNotificationOnEventsUseCase> cameraNotificationOnEventsUseCaseProvider,
      Provider<NotificationOnCameraOfflineUseCase> notificationOnCameraOfflineUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.cameraNotificationOnEventsUseCaseProvider = cameraNotificationOnEventsUseCaseProvider;
    this.notificationOnCameraOfflineUseCaseProvider = notificationOnCameraOfflineUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsNotificationsContentHolder get() {
    // Every get() resolves each provider again and calls the constructor, so two calls give two
    // distinct holders even when the providers return shared dependencies.
    CameraSettingsNotificationsContentHolder instance = newInstance(routerProvider.get(), cameraRepositoryProvider.get(), devicesRepositoryProvider.get(), cameraNotificationOnEventsUseCaseProvider.get(), notificationOnCameraOfflineUseCaseProvider.get(), resourcesProvider.get());
    // Must come after newInstance, because the logs manager is set on an existing holder rather
    // than handed to its constructor.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point taking the same providers in the same order as the constructor.
   */
  public static CameraSettingsNotificationsContentHolder_Factory create(
      Provider<Router> routerProvider, Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CameraNotificationOnEventsUseCase> cameraNotificationOnEventsUseCaseProvider,
      Provider<NotificationOnCameraOfflineUseCase> notificationOnCameraOfflineUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsNotificationsContentHolder_Factory(routerProvider, cameraRepositoryProvider, devicesRepositoryProvider, cameraNotificationOnEventsUseCaseProvider, notificationOnCameraOfflineUseCaseProvider, resourcesProvider, logsManagerProvider);
  }

  /**
   * Argument order mirrors the holder's constructor. A holder made only through this method has
   * not had its logs manager injected, so callers other than get() must inject it separately, for
   * example with CameraSettingsNotificationsContentHolder_MembersInjector.
   */
  public static CameraSettingsNotificationsContentHolder newInstance(Router router,
      CamerasRepository cameraRepository, DevicesRepository devicesRepository,
      CameraNotificationOnEventsUseCase cameraNotificationOnEventsUseCase,
      NotificationOnCameraOfflineUseCase notificationOnCameraOfflineUseCase,
      ResourcesProvider resourcesProvider) {
    return new CameraSettingsNotificationsContentHolder(router, cameraRepository, devicesRepository, cameraNotificationOnEventsUseCase, notificationOnCameraOfflineUseCase, resourcesProvider);
  }
}
