/*
 * Supplies MtsCameraLiveViewModel instances to Dagger from fourteen providers. Twelve of them feed
 * the constructor through newInstance, in the constructor's parameter order. The last two, router
 * and logs manager, are set on the new instance afterwards through the base view model's injector.
 * create() only stores the providers, so no value is fetched until get() runs.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.utils.android.ImageSaver;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.domain.live.CameraFirmwareContentHolder;
import ru.dortavo.smarthome.features.camera.domain.live.LiveScreenUseCaseInteractor;
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.sos.ui.SosScreenResolver;

/**
 * Builds a new live view model on every get(), then sets its router and logs manager.
 */
public final class MtsCameraLiveViewModel_Factory implements Factory<MtsCameraLiveViewModel> {
  /**
   * There is one field per dependency, in the constructor's order, with the router and logs
   * providers last because they are used only after construction.
   */
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<PermissionRequester> permissionRequesterProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ImageSaver> imageSaverProvider;

  private final Provider<CameraFirmwareContentHolder> cameraFirmwareContentHolderProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LiveScreenUseCaseInteractor> interactorProvider;

  private final Provider<SosScreenResolver> sosScreenResolverProvider;

  private final Provider<ZentarixRepository> zentarixRepositoryProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  /**
   * Router and logs manager are not constructor arguments; they are set on the base view model
   * after it is built.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores the fourteen providers without calling any of them.
   */
  public MtsCameraLiveViewModel_Factory(Provider<CamerasRepository> camerasRepositoryProvider, Provider<PermissionRequester> permissionRequesterProvider, Provider<ResourcesProvider> resourcesProvider, Provider<ImageSaver> imageSaverProvider, Provider<CameraFirmwareContentHolder> cameraFirmwareContentHolderProvider, Provider<DevicesRepository> devicesRepositoryProvider, Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider, Provider<Context> contextProvider, Provider<LiveScreenUseCaseInteractor> interactorProvider, Provider<SosScreenResolver> sosScreenResolverProvider, Provider<ZentarixRepository> zentarixRepositoryProvider, Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.resourcesProvider = resourcesProvider;
    this.imageSaverProvider = imageSaverProvider;
    this.cameraFirmwareContentHolderProvider = cameraFirmwareContentHolderProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.sosScreenResolverProvider = sosScreenResolverProvider;
    this.zentarixRepositoryProvider = zentarixRepositoryProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Each call builds a separate view model and fetches a value from every provider again, so
   * whether view models share a dependency depends only on how the providers are bound.
   */
  @Override
  public MtsCameraLiveViewModel get() {
    // Providers are called left to right in constructor order, so all twelve dependencies exist
    // before the view model does.
    MtsCameraLiveViewModel instance = newInstance(camerasRepositoryProvider.get(), permissionRequesterProvider.get(), resourcesProvider.get(), imageSaverProvider.get(), cameraFirmwareContentHolderProvider.get(), devicesRepositoryProvider.get(), featuresPreferencesStoreProvider.get(), contextProvider.get(), interactorProvider.get(), sosScreenResolverProvider.get(), zentarixRepositoryProvider.get(), externalScreensProvider.get());
    // These two are set only after the constructor has returned, so the view model's constructor
    // and property initialisers run without a router or logs manager; obtainArguments and every
    // later call see both.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // The instance is returned with all fourteen values in place, and the factory keeps no
    // reference to it.
    return instance;
  }

  /**
   * Wraps the providers without calling them; each later get() does the fetching.
   */
  public static MtsCameraLiveViewModel_Factory create(Provider<CamerasRepository> camerasRepositoryProvider, Provider<PermissionRequester> permissionRequesterProvider, Provider<ResourcesProvider> resourcesProvider, Provider<ImageSaver> imageSaverProvider, Provider<CameraFirmwareContentHolder> cameraFirmwareContentHolderProvider, Provider<DevicesRepository> devicesRepositoryProvider, Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider, Provider<Context> contextProvider, Provider<LiveScreenUseCaseInteractor> interactorProvider, Provider<SosScreenResolver> sosScreenResolverProvider, Provider<ZentarixRepository> zentarixRepositoryProvider, Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new MtsCameraLiveViewModel_Factory(camerasRepositoryProvider, permissionRequesterProvider, resourcesProvider, imageSaverProvider, cameraFirmwareContentHolderProvider, devicesRepositoryProvider, featuresPreferencesStoreProvider, contextProvider, interactorProvider, sosScreenResolverProvider, zentarixRepositoryProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds a view model from ready values but leaves the router and logs manager unset; get() is
   * the path that sets both through the base view model's injector.
   */
  public static MtsCameraLiveViewModel newInstance(CamerasRepository camerasRepository, PermissionRequester permissionRequester, ResourcesProvider resources, ImageSaver imageSaver, CameraFirmwareContentHolder cameraFirmwareContentHolder, DevicesRepository devicesRepository, FeaturesPreferencesStore featuresPreferencesStore, Context context, LiveScreenUseCaseInteractor interactor, SosScreenResolver sosScreenResolver, ZentarixRepository zentarixRepository, CameraDependencies.ExternalScreens externalScreens) {
    return new MtsCameraLiveViewModel(camerasRepository, permissionRequester, resources, imageSaver, cameraFirmwareContentHolder, devicesRepository, featuresPreferencesStore, context, interactor, sosScreenResolver, zentarixRepository, externalScreens);
  }
}
