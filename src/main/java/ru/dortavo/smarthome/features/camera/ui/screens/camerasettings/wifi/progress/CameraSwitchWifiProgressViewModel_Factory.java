/*
 * Builds a CameraSwitchWifiProgressViewModel from a cameras repository, a check that the camera's
 * Wi-Fi changed, a check that the camera is online, and an external-screens object. It then sets
 * the router and logs manager inherited from the base view model. The six providers are stored
 * once. get reads each of them on every call and hands the first four to newInstance, which calls
 * the constructor. The two member injections then run on the finished instance.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.progress;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain.VerifyCameraIsOnline;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain.VerifyCameraWifiChanged;

public final class CameraSwitchWifiProgressViewModel_Factory implements Factory<CameraSwitchWifiProgressViewModel> {
  private final Provider<CamerasRepository> repositoryProvider;

  private final Provider<VerifyCameraWifiChanged> verifyCameraWifiChangedProvider;

  private final Provider<VerifyCameraIsOnline> verifyCameraIsOnlineProvider;

  private final Provider<CameraDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSwitchWifiProgressViewModel_Factory(Provider<CamerasRepository> repositoryProvider,
      Provider<VerifyCameraWifiChanged> verifyCameraWifiChangedProvider,
      Provider<VerifyCameraIsOnline> verifyCameraIsOnlineProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.verifyCameraWifiChangedProvider = verifyCameraWifiChangedProvider;
    this.verifyCameraIsOnlineProvider = verifyCameraIsOnlineProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSwitchWifiProgressViewModel get() {
    // Providers are read in constructor-argument order: repository, Wi-Fi change check, online
    // check, external screens. A new constructor parameter must be added here, in newInstance, and
    // in the constructor and create signatures at the same position.
    CameraSwitchWifiProgressViewModel instance = newInstance(repositoryProvider.get(), verifyCameraWifiChangedProvider.get(), verifyCameraIsOnlineProvider.get(), externalScreensProvider.get());
    // Base members are set only after the constructor returns, so the view model cannot use the
    // router or logs manager during construction.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; the arguments keep the same order as the fields.
   */
  public static CameraSwitchWifiProgressViewModel_Factory create(
      Provider<CamerasRepository> repositoryProvider,
      Provider<VerifyCameraWifiChanged> verifyCameraWifiChangedProvider,
      Provider<VerifyCameraIsOnline> verifyCameraIsOnlineProvider,
      Provider<CameraDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSwitchWifiProgressViewModel_Factory(repositoryProvider, verifyCameraWifiChangedProvider, verifyCameraIsOnlineProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  public static CameraSwitchWifiProgressViewModel newInstance(
      CamerasRepository repository, VerifyCameraWifiChanged verifyCameraWifiChanged,
      VerifyCameraIsOnline verifyCameraIsOnline, CameraDependencies.ExternalScreens externalScreens) {
    return new CameraSwitchWifiProgressViewModel(repository, verifyCameraWifiChanged, verifyCameraIsOnline, externalScreens);
  }
}
