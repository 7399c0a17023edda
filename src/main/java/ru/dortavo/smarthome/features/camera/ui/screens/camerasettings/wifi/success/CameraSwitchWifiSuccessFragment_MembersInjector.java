/*
 * Fills in a CameraSwitchWifiSuccessFragment after it has been created. The view model factory and
 * logs manager declared by the base fragment are set first, then the fragment's own
 * wifiChangedObserver field. Each injectMembers call reads all three providers once. The view
 * model factory is typed to BaseCameraConnectionViewModel rather than to a type specific to this
 * screen.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.success;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel;

public final class CameraSwitchWifiSuccessFragment_MembersInjector implements MembersInjector<CameraSwitchWifiSuccessFragment> {
  private final Provider<ProviderViewModelFactory<BaseCameraConnectionViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Although named as an observer, this provider yields a CamerasRepository, and that repository
   * is what is stored in the fragment's wifiChangedObserver field.
   */
  private final Provider<CamerasRepository> wifiChangedObserverProvider;

  public CameraSwitchWifiSuccessFragment_MembersInjector(
      Provider<ProviderViewModelFactory<BaseCameraConnectionViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<CamerasRepository> wifiChangedObserverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.wifiChangedObserverProvider = wifiChangedObserverProvider;
  }

  public static MembersInjector<CameraSwitchWifiSuccessFragment> create(
      Provider<ProviderViewModelFactory<BaseCameraConnectionViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<CamerasRepository> wifiChangedObserverProvider) {
    return new CameraSwitchWifiSuccessFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, wifiChangedObserverProvider);
  }

  @Override
  public void injectMembers(CameraSwitchWifiSuccessFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // The fragment's own field is set last, so by the time it is assigned the fragment already
    // holds its view model factory and logs manager.
    injectWifiChangedObserver(instance, wifiChangedObserverProvider.get());
  }

  /**
   * Writes the field directly, so wifiChangedObserver must stay visible to this package; making it
   * private would break this method.
   */
  public static void injectWifiChangedObserver(CameraSwitchWifiSuccessFragment instance,
      CamerasRepository wifiChangedObserver) {
    instance.wifiChangedObserver = wifiChangedObserver;
  }
}
