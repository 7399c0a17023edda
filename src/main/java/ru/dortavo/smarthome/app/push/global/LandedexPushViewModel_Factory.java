/*
 * Builds LandedexPushViewModel in two steps. First, newInstance runs the constructor with the push
 * handler, the cameras and devices repositories, the resources provider and the remote-message
 * source. Then get sets the router and logs manager through BaseViewModel_MembersInjector. The
 * seven providers are stored at construction, and each is asked for a value on every get call.
 * Every get returns a new view model, because newInstance always calls the constructor.
 */
package ru.dortavo.smarthome.app.push.global;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;

public final class LandedexPushViewModel_Factory implements Factory<LandedexPushViewModel> {
  /**
   * The fields from pushHandlerProvider through getRemoteMessagesProvider feed the constructor, in
   * this field order.
   */
  private final Provider<PushHandler> pushHandlerProvider;

  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesRepository> deviceRepositoryProvider;

  private final Provider<GetRemoteMessages> getRemoteMessagesProvider;

  /**
   * The router and logs manager are not constructor arguments; get sets them on the instance after
   * it is built.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public LandedexPushViewModel_Factory(Provider<PushHandler> pushHandlerProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesRepository> deviceRepositoryProvider,
      Provider<GetRemoteMessages> getRemoteMessagesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.pushHandlerProvider = pushHandlerProvider;
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.getRemoteMessagesProvider = getRemoteMessagesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public LandedexPushViewModel get() {
    // Resolves the five constructor dependencies left to right and builds the instance. At this
    // point the instance has no router or logs manager yet.
    LandedexPushViewModel instance = newInstance(pushHandlerProvider.get(), camerasRepositoryProvider.get(), resourcesProvider.get(), deviceRepositoryProvider.get(), getRemoteMessagesProvider.get());
    // Injection must follow construction because it writes into the existing instance, so code run
    // by the constructor cannot rely on either value. The router is set before the logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same seven providers in the same
   * order.
   */
  public static LandedexPushViewModel_Factory create(
      Provider<PushHandler> pushHandlerProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesRepository> deviceRepositoryProvider,
      Provider<GetRemoteMessages> getRemoteMessagesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new LandedexPushViewModel_Factory(pushHandlerProvider, camerasRepositoryProvider, resourcesProvider, deviceRepositoryProvider, getRemoteMessagesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds without a router or logs manager. A caller using this directly must inject both itself,
   * for example through LandedexPushViewModel_MembersInjector.
   */
  public static LandedexPushViewModel newInstance(PushHandler pushHandler,
      CamerasRepository camerasRepository, ResourcesProvider resourcesProvider,
      DevicesRepository deviceRepository, GetRemoteMessages getRemoteMessages) {
    return new LandedexPushViewModel(pushHandler, camerasRepository, resourcesProvider, deviceRepository, getRemoteMessages);
  }
}
